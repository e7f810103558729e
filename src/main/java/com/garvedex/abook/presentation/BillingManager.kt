/*
 * Connects to Play Billing as soon as it is built, then asks the store for the four products'
 * details and caches them by SKU. The price getters and the launch methods read only this cache,
 * so until the store has answered they give an empty price or do nothing. Purchase state is never
 * cached: isProductPurchased asks the client on every call.
 */
package com.garvedex.abook.presentation

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import java.util.concurrent.ConcurrentHashMap

/**
 * The subscription (monthly or yearly) and the donations (one-time or monthly), bought through
 * Play Billing from [activity].
 */
class BillingManager(private val activity: Activity) : PurchasesUpdatedListener {
    companion object {
        const val SKU_MONTH = "subscription_month"
        const val SKU_YEAR = "subscription_year"
        const val SKU_DONATE = "donate_one_time"
        const val SKU_DONATE_MONTH = "donate_month"
    }

    /**
     * Written by the query callbacks and read by launch and price; an SKU stays absent for as long
     * as the store has not described it.
     */
    private val details = ConcurrentHashMap<String, SkuDetails>()

    /** The products' details by SKU, posted each time the store answered a query. */
    val skuDetails = MutableLiveData<Map<String, SkuDetails>>()

    private val client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()

    init {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // If setup fails no details are queried, so every price stays empty and every
                // launch does nothing.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return
                // Subscriptions and the one-time donation are different SKU types and need
                // separate queries; both answers merge into the same map.
                query(BillingClient.SkuType.SUBS, listOf(SKU_MONTH, SKU_YEAR, SKU_DONATE_MONTH))
                query(BillingClient.SkuType.INAPP, listOf(SKU_DONATE))
            }

            override fun onBillingServiceDisconnected() = Unit
        })
    }

    private fun query(type: String, skus: List<String>) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build()
        client.querySkuDetailsAsync(params) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                list.forEach { details[it.sku] = it }
                // A copy of the map is posted, so observers get a snapshot; after both queries
                // have answered, the latest post holds all four products.
                skuDetails.postValue(HashMap(details))
            }
        }
    }

    /** True only while the store reports the monthly or yearly subscription as bought. */
    fun isProductPurchased(): Boolean {
        // Before the connection is ready this reports no subscription, which DownloadBookManager
        // treats as needing one.
        if (!client.isReady) return false
        val result = client.queryPurchases(BillingClient.SkuType.SUBS)
        return result.responseCode == BillingClient.BillingResponseCode.OK && result.purchasesList.orEmpty().any {
            (it.sku == SKU_MONTH || it.sku == SKU_YEAR) && it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
    }

    fun startMonthlySubscription() = launch(SKU_MONTH)
    fun startAnnualSubscription() = launch(SKU_YEAR)
    fun startDonate() = launch(SKU_DONATE)
    fun startDonateMonth() = launch(SKU_DONATE_MONTH)

    /** A product the store has not described yet cannot be bought. */
    private fun launch(sku: String) {
        val product = details[sku] ?: return
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(product).build())
    }

    fun subscriptionMonthPrice() = price(SKU_MONTH)
    fun subscriptionYearPrice() = price(SKU_YEAR)
    fun donateOneTimePrice() = price(SKU_DONATE)
    fun donateMonthPrice() = price(SKU_DONATE_MONTH)

    /**
     * An SKU the store has not described gives an empty string, not null.
     */
    private fun price(sku: String): String = details[sku]?.price.orEmpty()

    /** A bought product shows up in [isProductPurchased]; nothing else is kept here. */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) = Unit
}
