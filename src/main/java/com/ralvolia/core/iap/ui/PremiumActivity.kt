package com.ralvolia.core.iap.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import com.ralvolia.core.iap.BillingViewModel
import easy.launcher.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The premium offer: the headline of the feature that led here, the premium features, and the
 * subscription state. Subscribing needs the store's products; while none are offered the button
 * stays disabled.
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
            status.setText(if (premium) R.string.premium_status_active else R.string.premium_status_unavailable)
            subscribe.isEnabled = false
        }
        findViewById<Button>(R.id.premium_close).setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_PLACEMENT = "placement"
        const val EXTRA_HEADLINE = "headline"
        const val EXTRA_HERO = "hero"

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
