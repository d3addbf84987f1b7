/*
 * Reports the vendor API level of the window extensions, or 0 when they are unavailable.
 */
package easy.launcher;

import android.util.Log;

import androidx.window.core.VerificationMode;
import androidx.window.extensions.WindowExtensionsProvider;

import kotlin.jvm.internal.Reflection;

public abstract class WindowExtensionsChecker {
    public static final String TAG = Reflection.getOrCreateKotlinClass(WindowExtensionsChecker.class).getSimpleName();

    public static int getExtensionVersion() {
        int version = 0;
        // A missing extensions class raises NoClassDefFoundError and a stub implementation throws
        // UnsupportedOperationException. Both leave the version at 0 and are logged at debug level
        // only when the verification mode is LOG.
        try {
            version = WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError e) {
            if (VerificationConfig.getVerificationMode() == VerificationMode.LOG) {
                Log.d(TAG, "Embedding extension version not found");
            }
        } catch (UnsupportedOperationException e2) {
            if (VerificationConfig.getVerificationMode() == VerificationMode.LOG) {
                Log.d(TAG, "Stub Extension");
            }
        }
        return version;
    }
}
