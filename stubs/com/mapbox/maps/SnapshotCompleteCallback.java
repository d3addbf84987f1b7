// Stand-in for the Mapbox SDK's snapshot callback (com.mapbox.maps.SnapshotCompleteCallback), which
// no registry here serves.
package com.mapbox.maps;

import android.graphics.Bitmap;

import com.mapbox.bindgen.Expected;

public interface SnapshotCompleteCallback {
    void run(Expected<String, Bitmap> result);
}
