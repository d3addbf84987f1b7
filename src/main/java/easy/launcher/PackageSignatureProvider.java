/*
 * Returns a package's signatures by requesting its package info with flag 64, GET_SIGNATURES; an
 * unknown package name throws NameNotFoundException.
 */
package easy.launcher;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureProvider extends BackDrawPageTransformer {
    public PackageSignatureProvider(int i) {
        super(i);
    }

    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;
    }
}
