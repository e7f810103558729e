/*
 * Opens SubscriptionActivity through Launcher, where the boolean "type" extra picks subscription
 * (false) or donation (true), and checks its labels, its buttons and when it finishes. Purchases
 * are recorded through BillingClient's test hooks, and tearDown clears them so a purchase made in
 * one test does not count as bought in the next.
 */
package com.garvedex.abook.presentation.subscription

import android.content.Intent
import androidx.appcompat.widget.AppCompatTextView
import com.android.billingclient.api.BillingClient
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.abook.presentation.main.R
import com.garvedex.abookpro.Launcher
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {
    @After
    fun tearDown() = BillingClient.clearPurchasesForTest()

    /**
     * The idle after opening runs the work the activity posted, such as filling in prices, before
     * the views are read.
     */
    private fun open(donate: Boolean) = Launcher.open(SubscriptionActivity::class.java,
        Intent(Launcher.app, SubscriptionActivity::class.java).putExtra("type", donate)).get().also { Launcher.idle() }

    @Test
    fun subscriptionStaysUnpaidUntilBought() { // S10
        val a = open(false)
        val month = a.findViewById<MaterialButton>(R.id.btSubscribePerMonth)
        assertEquals("$1.99 per month", month.text.toString())
        month.performClick()
        // With no purchase recorded, the click leaves the activity open and the product unbought.
        assertFalse(a.isFinishing)
        assertFalse(BillingManager(a).isProductPurchased())
        // A recorded yearly purchase makes the yearly button finish the activity.
        BillingClient.recordPurchaseForTest(BillingManager.SKU_YEAR)
        a.findViewById<MaterialButton>(R.id.btSubscribePerYear).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun donationInLandscape() { // S10
        // The landscape qualifier is set before the activity is built, so the landscape layout is
        // the one inflated.
        RuntimeEnvironment.setQualifiers("+land")
        val a = open(true)
        assertEquals(a.getString(R.string.settings_donate_title), a.findViewById<AppCompatTextView>(R.id.toolbarTitle).text.toString())
        // In donation mode the yearly button carries the monthly donation label.
        assertEquals("Monthly donation, $0.99", a.findViewById<MaterialButton>(R.id.btSubscribePerYear).text.toString())
        assertNull(a.findViewById<android.view.View>(R.id.ivHeadset))
    }
}
