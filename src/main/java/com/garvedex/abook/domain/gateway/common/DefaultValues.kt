/*
 * Null-fallback extensions that give a nullable Long or Int a plain value.
 */
package com.garvedex.abook.domain.gateway.common

/**
 * A missing id, count or time becomes -1, the value the entities use for "not set".
 */
fun Long?.orDefault(): Long = this ?: -1L

fun Int?.orDefault(): Int = this ?: -1
