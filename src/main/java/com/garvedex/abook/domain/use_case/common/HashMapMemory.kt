/*
 * Implements MutableMap<String, Any?> by forwarding every member to one private ConcurrentHashMap,
 * so subclasses get a concurrently accessible store without managing the map.
 */
package com.garvedex.abook.domain.use_case.common

import java.util.concurrent.ConcurrentHashMap

/**
 * [MutableMap] with [String] keys that delegates to a [ConcurrentHashMap].
 */
abstract class HashMapMemory : MutableMap<String, Any?> {

    /**
     * ConcurrentHashMap rejects null values, so put or putAll with a null value throws
     * NullPointerException despite the Any? type.
     */
    private val delegate = ConcurrentHashMap<String, Any?>()

    override fun clear() = delegate.clear()

    override fun containsKey(key: String) = delegate.containsKey(key)

    override fun containsValue(value: Any?) = delegate.containsValue(value)

    override fun get(key: String) = delegate[key]

    /**
     * Live views of the delegate, so removals through them change the map.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() = delegate.entries

    override val keys: MutableSet<String>
        get() = delegate.keys

    override val size: Int
        get() = delegate.size

    override val values: MutableCollection<Any?>
        get() = delegate.values

    override fun isEmpty() = delegate.isEmpty()

    override fun put(key: String, value: Any?) = delegate.put(key, value)

    override fun putAll(from: Map<out String, Any?>) = delegate.putAll(from)

    override fun remove(key: String) = delegate.remove(key)
}
