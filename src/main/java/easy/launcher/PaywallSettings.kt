package easy.launcher

import android.content.Context

/**
 * True when the wizard's end offers Google sign-in for the trial paywall, as set under
 * "paywall_with_trial" in the launcher's settings (off unless set).
 */
fun Context.shouldEnablePaywallWithTrial(): Boolean =
    workspacePreferences().get("paywall_with_trial", false)
