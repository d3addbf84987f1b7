package com.ralvolia.core.iap

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

/** The premium state for the premium screens. */
class BillingViewModel(billingService: BillingService) : ViewModel() {
    val isPremium: LiveData<Boolean> = billingService.isPremium.asLiveData()
}
