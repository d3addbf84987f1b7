// Stand-in for LatinIME's com.android.inputmethod.latin.utils.UncachedInputMethodManagerUtils,
// which no registry serves: the checks asked of it, on the app's own input method.
package com.android.inputmethod.latin.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

public final class UncachedInputMethodManagerUtils {

    private UncachedInputMethodManagerUtils() {
    }

    /** True when an input method of this app is enabled in the system settings. */
    public static boolean isThisImeEnabled(Context context, InputMethodManager imm) {
        String packageName = context.getPackageName();
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (packageName.equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** True when the current input method belongs to this app. */
    public static boolean isThisImeCurrent(Context context, InputMethodManager imm) {
        String currentIme = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (currentIme == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (packageName.equals(info.getPackageName()) && info.getId().equals(currentIme)) {
                return true;
            }
        }
        return false;
    }

    /** True when the input method with this id is enabled in the system settings. */
    public static boolean isThisImeEnabled(Context context, String imeId) {
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (info.getId().equals(imeId)) {
                return true;
            }
        }
        return false;
    }

    /** True when the input method with this id is the current one. */
    public static boolean isThisImeCurrent(Context context, String imeId) {
        return imeId.equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
    }
}
