/*
 * Groups two platform paths and one platform path measure, all created in the constructor and held
 * in final fields, so each instance owns its own set.
 */
package easy.launcher;

import android.graphics.PathMeasure;

public final class PathMeasureState {
    public final GraphicsPath stateA;
    public final GraphicsPathMeasure pathMeasure;
    public final GraphicsPath stateB;

    public PathMeasureState() {
        PlatformPath firstPath = PlatformPaths.create();
        PlatformPathMeasure measure = new PlatformPathMeasure(new PathMeasure());
        PlatformPath secondPath = PlatformPaths.create();

        stateA = firstPath;
        pathMeasure = measure;
        stateB = secondPath;
    }
}
