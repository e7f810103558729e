package com.garvedex.core.presentation.fragment.argumented

import android.os.Parcelable

/** The arguments an ArgumentedFragment receives under its KEY_ARGS. */
interface BaseArguments : Parcelable

/** A screen that receives arguments of type [A]. */
interface Argumented<A : BaseArguments>
