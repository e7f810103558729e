/*
 * Shorthand creating a WeakRef delegate, optionally seeded with a value.
 */
package com.garvedex.abook.presentation.common

fun <T> weak(obj: T? = null): WeakRef<T> = WeakRef(obj)
