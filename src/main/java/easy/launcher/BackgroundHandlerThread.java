/*
 * A named Android HandlerThread carrying public dispatcher and helper fields that stay null until
 * a caller assigns them.
 */
package easy.launcher;

import android.os.HandlerThread;

public final class BackgroundHandlerThread extends HandlerThread {
    public ThreadDispatcher dispatcher;
    public ThreadHelper helper;

    public BackgroundHandlerThread(String str) {
        super(str);
    }
}
