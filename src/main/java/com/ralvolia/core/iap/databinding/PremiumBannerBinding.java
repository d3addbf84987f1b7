/*
 * Keeps direct references to the views of the premium_banner layout, so callers reach them as
 * fields instead of looking each one up. inflate builds the layout, attaches it to the parent when
 * asked, and passes the root to bind. bind finds the icon, title and two subtitle views by id and
 * stores them with the root that getRoot returns.
 */
package com.ralvolia.core.iap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import easy.launcher.R;

/** View binding of layout premium_banner. */
public final class PremiumBannerBinding implements ViewBinding {
    private final View rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle1;
    public final TextView subtitle2;

    private PremiumBannerBinding(View rootView, ImageView icon, TextView title, TextView subtitle1, TextView subtitle2) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PremiumBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand makes inflate return the
        // layout's own root, so bind searches for ids under that view and not under parent.
        View root = inflater.inflate(R.layout.premium_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PremiumBannerBinding bind(View root) {
        return new PremiumBannerBinding(root, root.findViewById(R.id.icon), root.findViewById(R.id.title),
                root.findViewById(R.id.subtitle1), root.findViewById(R.id.subtitle2));
    }
}
