package easy.launcher;

import androidx.compose.ui.node.g;

/**
 * Empty base that only combines ItemFilter with the listed interfaces.
 */
public abstract class SurfaceModifierNode extends ItemFilter implements ModifierNodeContract, g, SurfaceNodeContract {
}
