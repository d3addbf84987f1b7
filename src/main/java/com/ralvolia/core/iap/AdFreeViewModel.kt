package com.ralvolia.core.iap

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

/** Whether ads are hidden: they are for premium users. */
class AdFreeViewModel(billingService: BillingService) : ViewModel() {
    val isAdFree: LiveData<Boolean> = billingService.isPremium.asLiveData()
}
