// Stand-in for Android 16's android.app.wallpaper.WallpaperDescription, for tests only:
// Robolectric 4.18.1's WallpaperManager shadow names the class in its fields and method
// signatures, so the shadow can't load on SDK 35 (android-all 35 lacks it). No test uses it.
package android.app.wallpaper;

public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
