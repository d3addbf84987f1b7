/*
 * Exposes Glance's colour composition local as a static field, so Java code can read the current
 * theme colours through a composer.
 */
package easy.launcher;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.color.ColorProviders;

/** Glance's colour providers in the composition (GlanceTheme.colors). */
public final class GlanceColors {
    private GlanceColors() {}

    public static final ProvidableCompositionLocal<ColorProviders> local = CompositionLocalsKt.getLocalColors();
}
