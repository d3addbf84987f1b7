/*
 * Holds a tint color list and a blend mode, each paired with a boolean flag.
 */
package easy.launcher;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintMode;
    public boolean hasTintList;
}
