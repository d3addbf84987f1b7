/*
 * Binds the activity_ime_promo layout: inflate builds the view tree and passes it to bind, which
 * looks up three views by id once and keeps them in final fields for the caller.
 */
package com.android.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.viewbinding.ViewBinding;

import easy.launcher.R;

/** View binding of layout activity_ime_promo. */
public final class ActivityImePromoBinding implements ViewBinding {
    private final View rootView;
    public final Button enableKeyboard;
    public final View voiceKeyOption;
    public final CheckBox showVoiceKeyOption;

    private ActivityImePromoBinding(View rootView, Button enableKeyboard, View voiceKeyOption, CheckBox showVoiceKeyOption) {
        this.rootView = rootView;
        this.enableKeyboard = enableKeyboard;
        this.voiceKeyOption = voiceKeyOption;
        this.showVoiceKeyOption = showVoiceKeyOption;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityImePromoBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, so the caller
        // adds it itself, such as with setContentView(getRoot()).
        return bind(inflater.inflate(R.layout.activity_ime_promo, null, false));
    }

    public static ActivityImePromoBinding bind(View root) {
        // Each lookup takes the type of the field it fills, and an id missing from the layout
        // leaves that field null.
        return new ActivityImePromoBinding(root, root.findViewById(R.id.enable_keyboard),
                root.findViewById(R.id.voice_key_option), root.findViewById(R.id.show_voice_key_option));
    }
}
