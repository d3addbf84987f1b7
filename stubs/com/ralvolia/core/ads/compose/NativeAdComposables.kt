// Part of the stand-in for the app's ad module over Google Mobile Ads (not served here): the
// composable native ad slot. No ad is ever loaded, so it shows nothing.
@file:JvmName("NativeAdComposables")

package com.ralvolia.core.ads.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvolia.core.ads.view.EetNativeAdSize

@Suppress("UNUSED_PARAMETER")
@Composable
fun NativeAd(
    modifier: Modifier?,
    size: EetNativeAdSize,
    adUnitId: String,
    styleHash: String,
    defaultIcon: Int,
    backgroundColor: Int?,
    timeout: Long,
    updateIntervalDays: Long,
    dark: Boolean,
) {
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun NativeAd(
    modifier: Modifier? = null,
    adUnitId: String,
    screenName: String,
    key: Int,
    layoutId: Int? = null,
    timeout: Long = 0L,
    updateIntervalDays: Long = 0L,
    dark: Boolean = false,
) {
}
