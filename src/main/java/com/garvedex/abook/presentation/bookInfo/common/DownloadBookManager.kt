/*
 * Wires the download button to billing, DownloadService and its completion broadcast. setActivity
 * must come before downloadBook, which does nothing without an activity or a loaded book.
 * setActivity also creates the BillingManager and registers the receiver, which the ON_DESTROY
 * callback unregisters once this object observes the activity's lifecycle.
 */
package com.garvedex.abook.presentation.bookInfo.common

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.abook.presentation.bookInfo.DownloadService

/**
 * The download button of both book screens. Downloads need the subscription: without it
 * [onNeedSubscription] runs; with it DownloadService fetches every track of [book] and
 * [onDownloaded] runs once all of them are saved.
 */
class DownloadBookManager(
    private val onNeedSubscription: () -> Unit,
    private val book: LiveData<out Book?>,
    private val onDownloaded: () -> Unit
) : LifecycleObserver {

    private var activity: Activity? = null
    private var billingManager: BillingManager? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts carry the id of whatever book finished; only one matching the book shown
            // now triggers onDownloaded.
            if (intent.getLongExtra(DownloadService.EXTRA_BOOK_ID, -1L) == book.value?.id) onDownloaded()
        }
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
        billingManager = BillingManager(activity)
        activity.registerReceiver(receiver, IntentFilter(DownloadService.ACTION_BOOK_DOWNLOADED))
    }

    fun downloadBook() {
        val activity = activity ?: return
        val book = book.value ?: return
        // A missing billing manager also counts as no subscription.
        if (billingManager?.isProductPurchased() != true) {
            onNeedSubscription()
            return
        }
        DownloadService.download(activity, book)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroyed() {
        // Clearing the activity turns later downloadBook calls into no-ops.
        activity?.unregisterReceiver(receiver)
        activity = null
    }
}
