/*
 * Looks up InputConnection.requestCursorUpdates(int) by reflection once, at class load, and keeps
 * it in a TaggedHolder with 8.
 */
package easy.launcher;

import android.view.inputmethod.InputConnection;

public abstract class CursorUpdateConstants {
    public static final TaggedHolder REQUEST_CURSOR_UPDATES;
    public static final int CURSOR_UPDATE_IMMEDIATE;
    public static final int CURSOR_UPDATE_MONITOR;

    static {
        REQUEST_CURSOR_UPDATES = new TaggedHolder(ReflectUtils.findMethod(InputConnection.class, "requestCursorUpdates", new Class[]{Integer.TYPE}), 8);
        // These match the platform's CURSOR_UPDATE_IMMEDIATE and CURSOR_UPDATE_MONITOR flag
        // values.
        CURSOR_UPDATE_IMMEDIATE = 1;
        CURSOR_UPDATE_MONITOR = 2;
    }
}
