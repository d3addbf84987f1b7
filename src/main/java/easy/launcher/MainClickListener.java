/*
 * Click listener for the main scanner fragment. Both modes give the same haptic feedback first.
 * Mode 0 then asks the system to pick any image through the fragment's picker launcher, and the
 * other mode calls the fragment's action handler.
 */
package easy.launcher;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import easy.launcher.qrscanner.fragment.main.MainFragment;

public final class MainClickListener implements View.OnClickListener {

    // 0 opens the image picker, any other value forwards the click to the fragment
    public final int mode;
    public final MainFragment fragment;

    public MainClickListener(MainFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                v.performHapticFeedback(3);
                // The fragment's imagePickerLauncher must already be set when the click arrives,
                // or this branch fails on a null launcher.
                ActivityResultLauncher activityLauncher = this.fragment.imagePickerLauncher;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                activityLauncher.launch(intent);
                return;
            default:
                v.performHapticFeedback(3);
                this.fragment.onActionButtonClick();
                return;
        }
    }
}
