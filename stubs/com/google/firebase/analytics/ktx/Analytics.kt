// Stand-in for the Firebase Analytics Kotlin extensions (firebase-analytics-ktx): the same
// in-memory FirebaseAnalytics as FirebaseAnalytics.getInstance.
@file:JvmName("AnalyticsKt")
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instanceForKtx()
