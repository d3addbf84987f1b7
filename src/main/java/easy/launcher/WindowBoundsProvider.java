/*
 * Stateless singleton that returns the bounds rectangle reported by the given WindowMetrics.
 */
package easy.launcher;

import android.graphics.Rect;
import android.view.WindowMetrics;

public final class WindowBoundsProvider {
	
	public static final WindowBoundsProvider INSTANCE = new WindowBoundsProvider();

    public final Rect bounds(WindowMetrics windowMetrics) {
        return windowMetrics.getBounds();
    }
}
