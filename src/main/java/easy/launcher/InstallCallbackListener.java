/*
 * Forwards a Play install-state update to the handler only when the update has finished
 * downloading; every other status is ignored.
 */
package easy.launcher;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallCallbackListener implements InstallStateUpdatedListener {
   public final AppUpdateHandler callback;

   public InstallCallbackListener(AppUpdateHandler callback) {
      this.callback = callback;
   }

   @Override
   public final void onStateUpdate(InstallState state) {
      // 11: the update has been downloaded
      if (((InstallState)state).installStatus() == 11) {
         this.callback.onDownloaded();
      }

   }
}
