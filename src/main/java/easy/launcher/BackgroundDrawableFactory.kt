/*
 * Builds a MaterialShapeDrawable whose two top corners are rounded and whose fill is the given
 * colour state list, so the fill follows the view's state.
 */
package easy.launcher

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/** A sheet background with rounded top corners in the given colour. */
object BackgroundDrawableFactory {
    @JvmStatic
    fun create(context: Context, color: ColorStateList): Drawable {
        // 24 dp in pixels: on a screen of density 2.0 the radius is 48 px. The bottom corners are
        // left unset.
        val radius = 24 * context.resources.displayMetrics.density
        val shape = ShapeAppearanceModel.builder().setTopLeftCornerSize(radius).setTopRightCornerSize(radius).build()
        return MaterialShapeDrawable(shape).apply { fillColor = color }
    }
}
