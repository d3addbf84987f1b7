/*
 * Gives the launcher settings screen one listener class whose behaviour is picked by type and that
 * always acts through the same settings fragment. onPreferenceChange asks for the notification
 * permission when a switch is turned on. onActivityResult logs the answer and refreshes the
 * notifications_enabled analytics property. onPreferenceClick opens screens, links, dialogs or the
 * default-home picker, or restarts the app. Its ad-inspector branch passes a new type-7 instance
 * so that onAdInspectorClosed reports the result; no state besides type and fragment is kept.
 */
package easy.launcher;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import com.ralvolia.core.analytics.Analytics;
import com.ralvolia.core.crash.reports.ui.CrashReporterActivity;
import com.ralvolia.feature.review.debug.DebugAppReviewActivity;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mikepenz.aboutlibraries.LibsBuilder;

import easy.launcher.allapps.hiddenapps.HiddenAppsActivity;
import easy.launcher.settings.SettingsActivity;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener, ActivityResultCallback, OnAdInspectorClosedListener, Preference.OnPreferenceChangeListener {
    /**
     * Selects the onPreferenceClick branch: 0 to 5 and 9 to 12 have their own cases, and every
     * other value, such as 6, 7, 8 or 13, takes the default home-app branch.
     */
    public final int type;
    public final SettingsActivity.LauncherSettingsFragment fragment;

    public SettingsPreferenceListener(SettingsActivity.LauncherSettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue must be a non-null Boolean; turning the setting off does nothing here.
        if ((Boolean) newValue) {
            final SettingsActivity.LauncherSettingsFragment settingsFragment = fragment;
            int i = Build.VERSION.SDK_INT;
            // Below API 33 notifications need no runtime permission, so nothing is checked or
            // logged.
            if (i >= Build.VERSION_CODES.TIRAMISU) {
                FragmentActivity activity = settingsFragment.requireActivity();
                // Inside this branch the version test is always false, so hasPermission equals the
                // permission check alone.
                boolean hasPermission = i < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
                AnalyticsLogger.getAnalytics().setUserProperty("notifications_enabled", String.valueOf(hasPermission));
                if (!hasPermission) {
                    // The user's answer comes back through the launcher's registered callback, not
                    // as a return value.
                    settingsFragment.notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
                    AnalyticsLogger.logEvent("notification_permission_prompted");
                }
            }
        }
        // Returns true so the new value is saved whether or not permission was granted.
        return true;
    }

    @Override
    public final void onActivityResult(Object isGranted) {
        Boolean isGranted1 = (Boolean) isGranted;
        Timber.Forest.d("onActivityResult: " + isGranted1);
        // The event follows the launcher's reported answer, while the user property below is read
        // afresh from the system.
        AnalyticsLogger.logEvent(isGranted1 ? "notification_permission_granted" : "notification_permission_denied");
        FragmentActivity activity = fragment.requireActivity();
        // Below API 33 this counts as granted, so the property becomes true.
        boolean granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        AnalyticsLogger.getAnalytics().setUserProperty("notifications_enabled", String.valueOf(granted));
    }

    @Override
    public final void onAdInspectorClosed(AdInspectorError adInspectorError) {
        // The Mobile Ads SDK calls this after openAdInspector in case 2; it logs the error and
        // shows a toast on the fragment's activity.
        Timber.Forest.e("Failed to open Ad Inspector, error: " + adInspectorError);
        PermissionChecker.showToast(fragment.requireActivity(), "Failed to open Ad Inspector");
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        final SettingsActivity.LauncherSettingsFragment fragment = this.fragment;
        switch (type) {
            case 0:
                // Opens the open-source library list with the about icon, version, loading
                // progress and search enabled.
                new LibsBuilder().withAboutIconShown(true).withAboutVersionShown(true).withShowLoadingProgress(true).withSearchEnabled(true).start(fragment.requireActivity());
                break;
            case 1:
                ActivityNavigator.start(Reflection.getOrCreateKotlinClass(HiddenAppsActivity.class), fragment.requireActivity());
                break;
            case 2:
                // A new instance with type 7 serves only as the close listener, so
                // onAdInspectorClosed above runs for this fragment.
                MobileAds.openAdInspector(fragment.requireActivity(), new SettingsPreferenceListener(fragment, 7));
                break;
            case 3:
                fragment.startActivity(new Intent(fragment.requireActivity(), CrashReporterActivity.class));
                break;
            case 4:
                fragment.startActivity(new Intent(fragment.requireActivity(), DebugAppReviewActivity.class));
                break;
            case 5: {
                final FragmentActivity activity = fragment.requireActivity();
                // Relaunches this app's own entry activity in a new task, clearing any activities
                // above it.
                Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // startActivitySafely returns a Kotlin result value; a failure is only logged and
                // the app keeps running.
                Object obj = PermissionChecker.startActivitySafely(activity, launchIntentForPackage);
                Throwable exceptionOrNull = KotlinResults.exceptionOrNull(obj);
                if (exceptionOrNull != null) {
                    Timber.Forest.e(exceptionOrNull, CommonUtils.concat("restartApplication: ", exceptionOrNull.getMessage()));
                }
                // Only after a successful start does it finish this activity and end the process
                // with status 0, so the app comes back from the relaunched activity.
                if (KotlinResults.isSuccess(obj)) {
                    final Unit unit = (Unit) obj;
                    activity.finish();
                    Runtime.getRuntime().exit(0);
                    break;
                }
                break;
            }
            case 9: {
                // Tries the privacy policy page in a custom tab, turning any throwable into a
                // failed result instead of letting it escape.
                Uri parse = Uri.parse(fragment.getString(StringRes2.privacy_policy_url));
                Object result;
                try {
                    new CustomTabsIntent.Builder().build().launchUrl(fragment.requireActivity(), parse);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // Fall back to a browser chooser when the custom tab cannot be opened
                if (KotlinResults.exceptionOrNull(result) != null) {
                    fragment.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", parse), fragment.getString(StringRes2.action_open_with)));
                }
                break;
            }
            case 10: {
                final FeedbackDialog feedbackDialog = new FeedbackDialog();
                final FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                // Shown through the fragment's child fragment manager under the tag feedback.
                feedbackDialog.show(childFragmentManager, "feedback");
                break;
            }
            case 11: {
                // Same open-with-fallback steps as case 9, for the FAQ address.
                Uri parse2 = Uri.parse(fragment.getString(StringRes2.faq_url));
                Object result;
                try {
                    new CustomTabsIntent.Builder().build().launchUrl(fragment.requireActivity(), parse2);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                if (KotlinResults.exceptionOrNull(result) != null) {
                    fragment.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", parse2), fragment.getString(StringRes2.action_open_with)));
                }
                break;
            }
            // Saves state before showing the default-home picker; the result returns through
            // homeSettingsLauncher.
            case 12: {
                // Each getValue call returns the value the Lazy holds, so both calls below reach
                // the same helper object.
                Lazy lazyHelper = fragment.homeRoleHelper;
                ((HomeRoleHelper) lazyHelper.getValue()).saveLastState();
                Intent homeIntent = ((HomeRoleHelper) lazyHelper.getValue()).createHomeIntent(true);
                fragment.homeSettingsLauncher.launch(homeIntent);
                AnalyticsLogger.logEvent("select_default_dialog_shown");
                break;
            }
            // Shows the picker directly only when the home role is available but this app is not the
            // default home. Otherwise a dialog explains the choice, and its positive button
            // continues through DialogClickListener with type 7.
            default: {
                Lazy lazyHelper = fragment.homeRoleHelper;
                // Example: if the role is available and another app is the default home, the
                // picker opens at once; if the role is unavailable or this app is already default,
                // the dialog shows instead.
                if (((HomeRoleHelper) lazyHelper.getValue()).isHomeRoleAvailable() && !((HomeRoleHelper) lazyHelper.getValue()).isDefaultHome()) {
                    HomeRoleHelper homeRoleHelper = (HomeRoleHelper) lazyHelper.getValue();
                    homeRoleHelper.saveLastState();
                    Intent homeIntent = homeRoleHelper.createHomeIntent(true);
                    fragment.homeSettingsLauncher.launch(homeIntent);
                    AnalyticsLogger.logEvent("select_default_dialog_shown");
                    break;
                } else {
                    // The cancel button has no listener and only dismisses the dialog; the title
                    // and message are fixed English text.
                    new MaterialAlertDialogBuilder(fragment.requireActivity())
                            .setTitle("Leaving Easy Homescreen")
                            .setMessage("Please select your default home app.")
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(StringRes2.settings, new DialogClickListener(fragment, 7))
                            .show();
                    break;
                }
            }
        }
        // Always reports the click as handled, including when the custom tab or the restart
        // failed.
        return true;
    }
}
