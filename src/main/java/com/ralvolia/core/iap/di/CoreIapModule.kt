package com.ralvolia.core.iap.di

/**
 * Marks the premium module. Its definitions (BillingService, AdFreeViewModel, BillingViewModel)
 * are declared with the app's other Koin modules.
 */
class CoreIapModule
