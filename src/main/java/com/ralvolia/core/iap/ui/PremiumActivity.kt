package com.ralvolia.core.iap.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import com.ralvolia.core.iap.BillingService
import com.ralvolia.core.iap.BillingViewModel
import easy.launcher.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The premium offer: the headline of the feature that led here, the premium features, and the
 * subscription state. It asks the store for the subscriptions; Subscribe starts the purchase, and
 * the store's answer (item or billing unavailable, no service) shows under the features.
 */
class PremiumActivity : AppCompatActivity() {

    private val billingViewModel: BillingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        intent.getStringExtra(EXTRA_HEADLINE)?.let { findViewById<TextView>(R.id.premium_headline).text = it }
        val subscribe = findViewById<Button>(R.id.premium_subscribe)
        val status = findViewById<TextView>(R.id.premium_status)
        billingViewModel.isPremium.observe(this) { premium ->
            if (premium) status.setText(R.string.premium_status_active)
            subscribe.isEnabled = !premium
        }
        billingViewModel.billingResponse.observe(this) { code ->
            val message = BillingService.messageOf(code)
            if (message != null && billingViewModel.isPremium.value != true) {
                status.setText(message)
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
        billingViewModel.queryProducts()
        subscribe.setOnClickListener { billingViewModel.startPurchase(this) }
        findViewById<Button>(R.id.premium_close).setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_PLACEMENT = "placement"
        const val EXTRA_HEADLINE = "headline"

        /** A finished purchase step closes the offer with its result. */
        @JvmStatic
        fun handleActivityResult(activity: PremiumActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
