package com.garvedex.core.presentation.fragment

/** The view model a screen binds to. */
interface BaseViewModel
