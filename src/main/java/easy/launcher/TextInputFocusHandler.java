/*
 * Input service adapter that shows and hides the software keyboard through the KeyboardController
 * read from the currently attached text input node. Each call does nothing when no node is
 * attached or the node yields no controller. The node is set from outside and released through
 * detachNode.
 */
package easy.launcher;

public abstract class TextInputFocusHandler implements InputServiceAdapter {
    public TextInputModifierNode modifierNode;

    @Override
    public final void startInput() {
        TextInputModifierNode node = this.modifierNode;
        if (node != null) {
            // The controller is read as the node's current value for that composition key, so it
            // reflects where the node sits now.
            KeyboardController keyboardController = (KeyboardController) DefaultLauncherChecker.currentValueOf(node, androidx.compose.ui.platform.o.p);
            if (keyboardController != null) {
                ((KeyboardControllerImpl) keyboardController).show();
            }
        }
    }

    @Override
    public final void stopInput() {
        TextInputModifierNode node = this.modifierNode;
        if (node != null) {
            KeyboardController keyboardController = (KeyboardController) DefaultLauncherChecker.currentValueOf(node, androidx.compose.ui.platform.o.p);
            if (keyboardController != null) {
                ((KeyboardControllerImpl) keyboardController).hide();
            }
        }
    }

    /**
     * Expects the caller to pass the node that is currently attached. A mismatch is reported
     * through Invariants.fail, and the field is cleared whenever that call returns.
     */
    public final void detachNode(TextInputModifierNode node) {
        if (this.modifierNode != node) {
            Invariants.fail("Expected textInputModifierNode to be " + node + " but was " + ((Object) this.modifierNode));
        }
        this.modifierNode = null;
    }
}
