package com.ralvolia.core.iap

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

/** The premium state and the store's last answer, for the premium screens. */
class BillingViewModel(private val billingService: BillingService) : ViewModel() {
    val isPremium: LiveData<Boolean> = billingService.isPremium.asLiveData()

    val billingResponse: LiveData<Int> = billingService.billingResponse.asLiveData()

    fun queryProducts() = billingService.queryProducts()

    /** Buys the first offered subscription, or the first premium product when none is offered yet. */
    fun startPurchase(activity: Activity) = billingService.startPurchase(
        activity,
        billingService.products.value.firstOrNull()?.productId ?: BillingService.PREMIUM_PRODUCT_IDS.first(),
    )
}
