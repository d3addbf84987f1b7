// Stand-in for Google Maps' map view (com.google.android.gms.maps.MapView), whose renderer is a
// module of Google Play services that can't be had here. It draws nothing and holds its map; the
// whole world shows across the view (Web Mercator), so a tap gives the map the point under it.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            double longitude = event.getX() / getWidth() * 360 - 180;
            double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2.0 * event.getY() / getHeight()))));
            map.click(new LatLng(latitude, longitude));
        }
        return true;
    }
}
