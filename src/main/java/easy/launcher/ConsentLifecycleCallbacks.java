/*
 * Application-wide activity listener that acts only on resume. On each resume it asks the User
 * Messaging Platform to refresh consent information for that activity and stores the
 * ConsentInformation in ConsentManager's static field. It then starts ConsentManager once ads may
 * be requested. The other five lifecycle callbacks are empty.
 */
package easy.launcher;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralvolia.core.ads.consent.ConsentManager;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

public final class ConsentLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityResumed(Activity activity) {
        Timber.Forest forest = Timber.Forest;
        forest.d(CommonUtils.concat("onActivityResumed: activity=", Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName()));
        ConsentManager consentManager = ConsentManager.instance;
        forest.d(CommonUtils.concat("requestConsentInfoUpdate: activity=", Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName()));
        // The debug settings are rebuilt on every resume and attached to the request parameters.
        ConsentDebugSettings build = new ConsentDebugSettings.Builder(activity).setDebugGeography(1).addTestDeviceHashedId("your_test_device_hashed_id").build();
        ConsentRequestParameters build2 = new ConsentRequestParameters.Builder().setConsentDebugSettings(build).build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // Each resume replaces whatever was stored before, so the field reflects the most recently
        // resumed activity.
        ConsentManager.consentInformation = consentInformation;
        if (consentInformation != null) {
            // requestConsentInfoUpdate reports its outcome asynchronously to the success and
            // failure listeners passed here.
            consentInformation.requestConsentInfoUpdate(activity, build2, new MultiCallback(activity, 23), new SizedHolder(2));
        }
        ConsentInformation consentInformation2 = ConsentManager.consentInformation;
        // canRequestAds is read right after the update is started, so it reflects consent already
        // stored on the device, not the result of this update.
        if (consentInformation2 != null && consentInformation2.canRequestAds()) {
            ConsentManager.initialize(activity);
        }
    }
}
