/*
 * Adapts a platform AdIdManager to the privacy sandbox AdIdManagerImplCommon by handing it to the
 * superclass constructor.
 */
package easy.launcher;

import android.adservices.adid.AdIdManager;

import androidx.privacysandbox.ads.adservices.adid.AdIdManagerImplCommon;

public final class AdIdManagerCompat extends AdIdManagerImplCommon
{
    public AdIdManagerCompat(final AdIdManager adIdManager) {
        super(adIdManager);
    }
}
