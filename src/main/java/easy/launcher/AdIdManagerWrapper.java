/*
 * Passes the platform AdIdManager to the library's common ad-ID implementation and adds nothing
 * else.
 */
package easy.launcher;

import android.adservices.adid.AdIdManager;

import androidx.privacysandbox.ads.adservices.adid.AdIdManagerImplCommon;

public final class AdIdManagerWrapper extends AdIdManagerImplCommon {
    public AdIdManagerWrapper(AdIdManager adIdManager) {
        super(adIdManager);
    }
}
