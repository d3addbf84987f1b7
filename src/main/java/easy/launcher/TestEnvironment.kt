/*
 * Holds a stub that exists only when the device fingerprint is robolectric, ignoring case.
 */
package easy.launcher

import android.os.Build

abstract class TestEnvironment {
    companion object {
        @JvmField
        val FINGERPRINT_ROBOLECTRIC: RobolectricStub? =
            if (Build.FINGERPRINT.lowercase() == "robolectric") RobolectricStub(2) else null
    }
}
