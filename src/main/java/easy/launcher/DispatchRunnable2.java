/*
 * Runs one of two library calls on whatever thread executes it. The constructor captures a target,
 * an object argument, an int and an extra object, and run() casts them to the parameter types of
 * the chosen call.
 */
package easy.launcher;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache;

import java.util.Map;

/**
 * Runnable that forwards its stored arguments to one of two library callbacks, chosen by {@code kind}.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final int argumentInt;
    public final Object extra;

    public DispatchRunnable2(Object target, Object argument, int argumentInt, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.argumentInt = argumentInt;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Kind 0 goes to the overlay-cache call and any other kind goes to the uploader call. The
        // casts happen only here, so arguments that do not match the kind fail with a
        // ClassCastException when the runnable runs, not when it is built.
        switch (kind) {
            case 0:
                SQLiteDocumentOverlayCache.a((SQLiteDocumentOverlayCache) target, (byte[]) argument, argumentInt, (Map) extra);
                break;
            default:
                Uploader.i((Uploader) target, (TransportContext) argument, argumentInt, (Runnable) extra);
                break;
        }
    }

}
