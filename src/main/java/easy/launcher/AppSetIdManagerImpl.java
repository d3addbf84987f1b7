/*
 * Wraps a platform AppSetIdManager by handing it to AppSetIdManagerImplCommon and adds no behavior
 * of its own.
 */
package easy.launcher;

import android.adservices.appsetid.AppSetIdManager;

import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManagerImplCommon;

public final class AppSetIdManagerImpl extends AppSetIdManagerImplCommon {
    public AppSetIdManagerImpl(AppSetIdManager manager) {
        super(manager);
    }
}
