/*
 * Runs when the consent form closes, whether or not it was shown. A form error is only logged as a
 * warning and does not stop the check that follows. Ads are then set up with the held activity.
 */
package easy.launcher;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.ralvolia.core.ads.consent.ConsentManager;

import timber.log.Timber;

/** After the consent form (if any) is dismissed, sets up ads when consent allows them. */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;

    public ConsentFormDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Timber.Forest.w("loadAndShowConsentFormIfRequired: " + error.getErrorCode() + ", " + error.getMessage());
        }
        // consentInformation is shared static state, and while it is null ads are not initialized.
        if (ConsentManager.consentInformation != null && ConsentManager.consentInformation.canRequestAds()) {
            ConsentManager.initialize(activity);
        }
    }
}
