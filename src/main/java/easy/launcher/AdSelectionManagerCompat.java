/*
 * Adapts a platform AdSelectionManager to the privacy sandbox AdSelectionManagerImplCommon by
 * handing it unchanged to the superclass constructor, adding nothing else.
 */
package easy.launcher;

import android.adservices.adselection.AdSelectionManager;

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon;

public final class AdSelectionManagerCompat extends AdSelectionManagerImplCommon
{
    public AdSelectionManagerCompat(final AdSelectionManager adSelectionManager) {
        super(adSelectionManager);
    }
}
