package easy.launcher;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import timber.log.Timber;

/** A callback chosen by kind: 2 logs a failed consent information update. */
public final class SizedHolder implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public SizedHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Timber.Forest.w("requestConsentInfoUpdate: " + error.getErrorCode() + ", " + error.getMessage());
    }
}
