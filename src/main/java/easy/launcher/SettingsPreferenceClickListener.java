/*
 * Handles a click on a settings preference by sharing a stored id string and then copying it to
 * the clipboard, both through the fragment's hosting SettingsActivity. The kind, fixed at
 * construction, only picks the clipboard label, and every branch returns true so the click counts
 * as handled. The fragment must be attached when the click arrives, since requireActivity throws
 * IllegalStateException otherwise.
 */
package easy.launcher;

import androidx.preference.Preference;

import easy.launcher.settings.SettingsActivity;

public final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final int kind;

    public final String id;

    public final SettingsActivity.LauncherSettingsFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference clicked) {

        boolean result = true;

        // Kind 0 labels the copy "User ID" and kind 1 "Advertising ID"; in each branch the share
        // call runs before the copy.
        switch (kind) {

            case 0 -> {

                SettingsActivity.shareText((SettingsActivity) fragment.requireActivity(), id);

                SettingsActivity.copyToClipboard((SettingsActivity) fragment.requireActivity(), "User ID", id);

                return result;
            }

            case 1 -> {

                SettingsActivity.shareText((SettingsActivity) fragment.requireActivity(), id);

                SettingsActivity.copyToClipboard((SettingsActivity) fragment.requireActivity(), "Advertising ID", id);

                return result;
            }

            // Any other kind, for example 2 or -1, lands here and gets the third label.
            default -> {

                SettingsActivity.shareText((SettingsActivity) fragment.requireActivity(), id);

                SettingsActivity.copyToClipboard((SettingsActivity) fragment.requireActivity(), "Braze Device ID", id);

                return result;
            }
        }
    }

    public SettingsPreferenceClickListener(SettingsActivity.LauncherSettingsFragment fragment, String id, int kind) {

        this.kind = kind;

        this.fragment = fragment;

        this.id = id;
    }
}
