// Stand-in for the Mapbox SDK's map snapshotter (com.mapbox.maps.Snapshotter), which no registry
// here serves. There is no map renderer here: every snapshot ends with an error.
package com.mapbox.maps;

import android.graphics.Bitmap;

import com.mapbox.bindgen.Expected;

public class Snapshotter {
    private SnapshotCompleteCallback pending;

    /** Takes a snapshot and hands the result to the callback. */
    public void start(SnapshotCompleteCallback callback) {
        pending = callback;
        b(this, Expected.error("no map renderer in this build"));
    }

    /** Hands a finished snapshot's result to the snapshotter's waiting callback, once. */
    public static void b(Snapshotter snapshotter, Expected<String, Bitmap> result) {
        SnapshotCompleteCallback callback = snapshotter.pending;
        snapshotter.pending = null;
        if (callback != null) {
            callback.run(result);
        }
    }
}
