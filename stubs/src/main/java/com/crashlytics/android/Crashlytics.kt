/*
 * Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, published only on Fabric's
 * own repository): a Fabric kit that reports nothing; crashes stay with the default handler.
 */
package com.crashlytics.android

import io.fabric.sdk.android.Kit

/**
 * No logging methods here.
 */
class Crashlytics : Kit()
