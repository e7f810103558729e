/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, served only from Google's
 * own repository), with the members BillingManager calls. No store is reached: the products come
 * from billing-catalog.properties, a purchase flow answers BILLING_UNAVAILABLE, and a product is
 * owned only after a test's own call to BillingClient.recordPurchaseForTest.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import java.util.Properties

/**
 * Holds only the code; the library's result also has a debug message.
 */
class BillingResult(val responseCode: Int)

class SkuDetails(val sku: String, val type: String, val price: String)

class Purchase(val sku: String, val purchaseState: Int) {
    object PurchaseState {
        const val PURCHASED = 1
    }

    class PurchasesResult(val responseCode: Int, val purchasesList: List<Purchase>?)
}

class SkuDetailsParams(val skusList: List<String>, val skuType: String) {
    class Builder {
        private var skus = listOf<String>()
        private var type = BillingClient.SkuType.INAPP
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams(val skuDetails: SkuDetails) {
    class Builder {
        private var details: SkuDetails? = null
        fun setSkuDetails(details: SkuDetails) = apply { this.details = details }
        fun build() = BillingFlowParams(details!!)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(result: BillingResult, details: MutableList<SkuDetails>?)
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val SERVICE_DISCONNECTED = -1
        const val BILLING_UNAVAILABLE = 3
    }

    class Builder(@Suppress("unused") private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Does nothing here.
         */
        fun enablePendingPurchases() = this
        /**
         * Without setListener this throws NullPointerException; the library throws
         * IllegalArgumentException.
         */
        fun build() = BillingClient(listener!!)
    }

    var isReady = false
        private set

    /**
     * Calls back at once on the caller's thread, always with OK; the library connects
     * asynchronously.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    /**
     * Answers synchronously on the caller's thread; the library calls back later.
     */
    fun querySkuDetailsAsync(params: SkuDetailsParams, responseListener: SkuDetailsResponseListener) {
        if (!isReady) {
            responseListener.onSkuDetailsResponse(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null)
            return
        }
        val found = params.skusList.mapNotNull { sku ->
            catalog.getProperty(sku)?.split('|')?.takeIf { it[0] == params.skuType }?.let { SkuDetails(sku, it[0], it[1]) }
        }
        responseListener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), found.toMutableList())
    }

    /** There is no store to pay in: the flow ends at once, unpaid. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = BillingResult(BillingResponseCode.BILLING_UNAVAILABLE)
        listener.onPurchasesUpdated(result, null)
        return result
    }

    /**
     * Lists only SKUs recorded by recordPurchaseForTest whose catalog type matches, not the
     * store's purchases.
     */
    fun queryPurchases(skuType: String): Purchase.PurchasesResult {
        if (!isReady) return Purchase.PurchasesResult(BillingResponseCode.SERVICE_DISCONNECTED, null)
        val owned = synchronized(purchased) { purchased.filter { catalog.getProperty(it)?.startsWith("$skuType|") == true } }
        return Purchase.PurchasesResult(BillingResponseCode.OK, owned.map { Purchase(it, Purchase.PurchaseState.PURCHASED) })
    }

    companion object {
        private val purchased = mutableSetOf<String>()
        private val catalog = Properties().apply {
            BillingClient::class.java.getResourceAsStream("/billing-catalog.properties")?.use { load(it) }
        }

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /** For tests only: records [sku] as bought. */
        @JvmStatic
        fun recordPurchaseForTest(sku: String) = synchronized(purchased) { purchased.add(sku) }

        /** For tests only: forgets every recorded purchase. */
        @JvmStatic
        fun clearPurchasesForTest() = synchronized(purchased) { purchased.clear() }
    }
}
