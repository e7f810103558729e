/*
 * Fragment extensions that create the argument delegates, used as property delegates with the by
 * keyword; each read looks up the arguments Bundle again under the key.
 */
@file:JvmName("ArgumentFieldKt")

package com.garvedex.abook.presentation.common

import android.os.Parcelable

import androidx.fragment.app.Fragment

fun Fragment.stringArg(key: String) = StringArgumentField.NotNullable(this, key)

fun Fragment.nullableStringArg(key: String) = StringArgumentField.Nullable(this, key)

fun Fragment.booleanArg(key: String) = BooleanArgumentField(this, key)

fun <T: Parcelable> Fragment.parcelableArg(key: String) = ParcelableArgumentField<T>(this, key)
