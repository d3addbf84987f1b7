/*
 * Sets the checked state of a compound button inside RemoteViews by view id, through a shared
 * singleton.
 */
package easy.launcher;

import android.widget.RemoteViews;

public final class CheckedStateSetter {
    public static final CheckedStateSetter INSTANCE = new CheckedStateSetter();

    public final void setChecked(RemoteViews remoteViews, int i, boolean z) {
        remoteViews.setCompoundButtonChecked(i, z);
    }
}
