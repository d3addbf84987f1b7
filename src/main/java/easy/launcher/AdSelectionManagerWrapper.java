/*
 * Hands the platform AdSelectionManager to the shared ad-selection implementation from the privacy
 * sandbox library and adds no behaviour.
 */
package easy.launcher;

import android.adservices.adselection.AdSelectionManager;

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon;

public final class AdSelectionManagerWrapper extends AdSelectionManagerImplCommon {

    public AdSelectionManagerWrapper(AdSelectionManager adSelectionManager) {
        super(adSelectionManager);
    }
}
