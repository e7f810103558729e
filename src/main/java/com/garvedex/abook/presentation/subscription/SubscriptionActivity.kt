/*
 * Shows a paywall screen in one of two modes, chosen by a boolean intent extra: subscription
 * (monthly or yearly) or donation (one-time or monthly). Both modes use the same two buttons and
 * toolbar. initViews relabels them, wires their clicks to the matching BillingManager start call,
 * and in donation mode hides the headset image and the second title. In either mode an observer on
 * BillingManager.skuDetails rewrites the button labels with prices once details arrive. The layout
 * is bound to a view model resolved from Kodein.
 */
package com.garvedex.abook.presentation.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.garvedex.abook.core.utils.setupTheme
import com.garvedex.abook.core.utils.setupUIOrientation
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ActivitySubscriptionBinding
import com.garvedex.abook.presentation.utils.extensions.gone
import com.garvedex.core.presentation.activity.BaseActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class SubscriptionActivity : BaseActivity() {

    companion object {
        /**
         * Extra key holding the donate flag; true selects donation mode.
         */
        private const val ARG_TYPE = "type"

        /**
         * Leaving out donate opens the subscription mode.
         */
        fun start(context: Context, donate: Boolean = false) = context.startActivity(newIntent(context, donate))

        private fun newIntent(context: Context, donate: Boolean = false) =
            Intent(context, SubscriptionActivity::class.java).putExtra(ARG_TYPE, donate)
    }

    override fun diModule() = Kodein.Module("SubscriptionActivityModule") {
        import(subscriptionActivityDiModule)
    }

    /**
     * Resolved through Kodein from the module built in diModule, which imports
     * subscriptionActivityDiModule.
     */
    val viewModel: SubscriptionContract.ViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both calls run before super.onCreate and setContentView, so whatever they configure is
        // in place before the layout is inflated.
        setupTheme()
        setupUIOrientation()
        super.onCreate(savedInstanceState)
        val dataBinding = DataBindingUtil.setContentView<ActivitySubscriptionBinding>(
            this,
            R.layout.activity_subscription
        )
        dataBinding.viewModel = viewModel
        // Lets LiveData referenced by the layout's bindings update the views while this activity
        // is active.
        dataBinding.lifecycleOwner = this
        // A missing extra falls back to false, which is the subscription mode.
        val isDonate = intent.getBooleanExtra(ARG_TYPE, false)
        findViewById<AppCompatImageButton>(R.id.btBack).setOnClickListener { finish() }
        initViews(isDonate)
    }

    private fun initViews(donate: Boolean) {
        // One manager serves every click handler and observer set up below, so prices and purchase
        // state all come from the same instance.
        val purchaseManager = BillingManager(this)

        if (donate) {
            findViewById<AppCompatTextView>(R.id.toolbarTitle).setText(R.string.settings_donate_title)
            findViewById<MaterialButton>(R.id.btSubscribePerMonth).setText(R.string.donate_one_time)
            findViewById<MaterialButton>(R.id.btSubscribePerYear).setText(R.string.donate_monthly)
            findViewById<TextView>(R.id.tvMainTitle).setText(R.string.donate_description)
            // The ?.let skips hiding when the layout has no ivHeadset view.
            findViewById<AppCompatImageView>(R.id.ivHeadset)?.let {
                it.gone()
            }
            findViewById<TextView>(R.id.tvSecondTitle).apply {
                gone()
            }
            findViewById<MaterialButton>(R.id.btSubscribePerMonth).apply {
                setOnClickListener {
                    purchaseManager.startDonate()
                }
            }
            findViewById<MaterialButton>(R.id.btSubscribePerYear).apply {
                setOnClickListener {
                    purchaseManager.startDonateMonth()
                }
            }
            // The buttons keep the plain labels set above until details arrive; after that, each
            // change replaces them with formatted prices.
            purchaseManager.skuDetails.observe(this, Observer {
                findViewById<MaterialButton>(R.id.btSubscribePerMonth)
                    .setText("${getString(R.string.donate_one_time_s, purchaseManager.donateOneTimePrice())}")
                findViewById<MaterialButton>(R.id.btSubscribePerYear)
                    .setText("${getString(R.string.donate_monthly_s, purchaseManager.donateMonthPrice())}")
            })
        } else {
            purchaseManager.skuDetails.observe(this, Observer {
                findViewById<MaterialButton>(R.id.btSubscribePerMonth)
                    .setText("${getString(R.string.subscribe_per_month_s, purchaseManager.subscriptionMonthPrice())}")
                findViewById<MaterialButton>(R.id.btSubscribePerYear)
                    .setText("${getString(R.string.subscribe_per_year_s, purchaseManager.subscriptionYearPrice())}")
            })
            findViewById<MaterialButton>(R.id.btSubscribePerMonth)
                .setOnClickListener {
                    // A user who already owns the product just closes the screen instead of
                    // starting another purchase flow; the yearly button does the same.
                    if (purchaseManager.isProductPurchased())
                        finish()
                    else
                        purchaseManager.startMonthlySubscription()
                }
            findViewById<MaterialButton>(R.id.btSubscribePerYear)
                .setOnClickListener {
                    if (purchaseManager.isProductPurchased())
                        finish()
                    else
                        purchaseManager.startAnnualSubscription()
                }
        }
    }

}
