/*
 * Null fallbacks that turn a missing Long or Int into -1 or 0.
 */
package com.garvedex.core.gateway

fun Long?.orMinusOne(): Long = this ?: -1L

fun Long?.orZero(): Long = this ?: 0L

fun Int?.orMinusOne(): Int = this ?: -1

fun Int?.orZero(): Int = this ?: 0
