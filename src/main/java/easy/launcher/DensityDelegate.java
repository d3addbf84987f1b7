/*
 * Adapts the wrapped node to ScreenDensity by forwarding each density and font-scale read to it,
 * with nothing cached, so every call returns whatever the node reports at that moment.
 */
package easy.launcher;

public final class DensityDelegate implements ScreenDensity {
    public final androidx.compose.ui.node.l node;

    public DensityDelegate(androidx.compose.ui.node.l node) {
        this.node = node;
    }

    @Override
    public final float getDensity() {
        float density;
        density = this.node.getDensity();
        return density;
    }

    @Override
    public final float getFontScale() {
        float fontScale;
        fontScale = this.node.u0();
        return fontScale;
    }
}
