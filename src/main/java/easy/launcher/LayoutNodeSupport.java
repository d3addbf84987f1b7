package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/**
 * Starts an inlined layout node for lowered Kotlin (ScreenContentLambda 1), which can reach
 * neither the library's node interface nor its Updater: the caller composes the node's content and
 * then calls endNode.
 */
public final class LayoutNodeSupport {
    private LayoutNodeSupport() {}

    public static void startNode(Composer composer, MeasurePolicy measurePolicy, Modifier modifier) {
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
    }

    /** Sets value on the current node through block when it is new or the node is being inserted. */
    private static <V> void set(Composer composer, V value, Function2<ComposeUiNode, V, kotlin.Unit> block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
