/*
 * Builds, during composition, the modifier that lets one list item be dragged to reorder it. It
 * keeps an offset state, a size state, a coroutine scope and a positioning callback in composer
 * slots, each created only when the value read back equals ComposerSlots.empty. It then decides
 * whether the drag handle is active and creates move, drag-start and state callbacks, recreating a
 * callback when its checks report true. The incoming modifier, the positioning callback and a
 * handle modifier fed with those callbacks make up the returned modifier.
 */
package easy.launcher;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ReorderableModifierFactory implements Function3 {
    /**
     * state, onMove and onDragStart each pass through a composer check that feeds the decision to
     * rebuild the callback capturing them.
     */
    public final Function0 onDragStart;
    public final Function1 onMove;
    public final ReorderableState state;
    public final boolean enabled;
    public final ScrollConfig scrollConfig;

    public ReorderableModifierFactory(ReorderableState state, boolean enabled, ScrollConfig scrollConfig, Function1 onMove, Function0 onDragStart) {
        this.state = state;
        this.enabled = enabled;
        this.scrollConfig = scrollConfig;
        this.onMove = onMove;
        this.onDragStart = onDragStart;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier2 modifier = (Modifier2) modifierArg;
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Number) changedArg).intValue();
        androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
        composerImpl.W(-20911298);
        composerImpl.W(-707224972);
        Object rememberedOffset = composerImpl.J();
        ArrangementTag empty = ComposerSlots.empty;
        // A new offset state starting at OffsetValue(0L) is made only when the slot holds the
        // empty marker; otherwise the object read back is used as is.
        if (rememberedOffset == empty) {
            rememberedOffset = androidx.compose.runtime.d.j(new OffsetValue(0L));
            composerImpl.h0(rememberedOffset);
        }
        MutableStateHolder offsetState = (MutableStateHolder) rememberedOffset;
        // The size slot is read through ComposerGroups.nextRememberedValue and follows the same
        // empty-marker rule, starting at SizeValue(0L).
        Object rememberedSize = ComposerGroups.nextRememberedValue(composerImpl, false, -707222827);
        if (rememberedSize == empty) {
            rememberedSize = androidx.compose.runtime.d.j(new SizeValue(0L));
            composerImpl.h0(rememberedSize);
        }
        MutableStateHolder sizeState = (MutableStateHolder) rememberedSize;
        composerImpl.p(false);
        Object rememberedScope = composerImpl.J();
        // The scope holder is the slot value when present; on empty it is built around
        // rememberCoroutineScope with EmptyCoroutineContext.
        CoroutineScope scope = ((androidx.compose.runtime.e) (rememberedScope == empty ? AnalyticsParamsFactory.rememberScopeHolder(RememberEffects.rememberCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl), composerImpl) : rememberedScope)).a;
        composerImpl.W(-707218713);
        Object rememberedPositionCallback = composerImpl.J();
        // Unlike the later callbacks this one has no checks, since it captures only offsetState
        // and sizeState, which are themselves kept in slots.
        if (rememberedPositionCallback == empty) {
            rememberedPositionCallback = new SwitchLambda2(0, offsetState, sizeState);
            composerImpl.h0(rememberedPositionCallback);
        }
        Function1 onPositioned = (Function1) rememberedPositionCallback;
        composerImpl.p(false);
        // positionedModifier wraps the incoming modifier with onPositioned, which shares the
        // offset and size states the move callback also captures.
        Modifier2 positionedModifier = androidx.compose.ui.layout.d.j(modifier, onPositioned);
        ReorderableState reorderableState = this.state;
        DragState dragState = reorderableState.dragState;
        // The handle stays active for the dragged item itself, or while no item is being dragged.
        boolean handleEnabled;
        // With enabled false the handle is off whatever the drag state; otherwise it is on
        // whenever anyItemDragging holds false, and the derived value from this item's key matters
        // only while some item is dragging.
        if (this.enabled) {
            String key = reorderableState.key;
            dragState.getClass();
            handleEnabled = (Boolean) androidx.compose.runtime.d.h(new DispatchingFunction0(26, key, dragState)).getValue() || !(Boolean) reorderableState.dragState.anyItemDragging.getValue();
        } else {
            handleEnabled = false;
        }
        composerImpl.W(-707205882);
        // The non-short-circuit | runs all three checks on every call, even after one has returned
        // true.
        boolean moveChanged = composerImpl.i(scope) | composerImpl.g(reorderableState) | composerImpl.g(this.onMove);
        Object rememberedMove = composerImpl.J();
        if (moveChanged || rememberedMove == empty) {
            // Rebuilt when moveChanged is true or the slot is empty; it captures scope, onMove,
            // state and both the offset and size states.
            rememberedMove = new sh.calvin.reorderable.a(scope, this.onMove, this.state, offsetState, sizeState);
            composerImpl.h0(rememberedMove);
        }
        Function1 function1 = (Function1) rememberedMove;
        composerImpl.p(false);
        composerImpl.W(-707189129);
        // Same pattern as the move callback, checked on state and onDragStart only.
        boolean dragStartChanged = composerImpl.g(reorderableState) | composerImpl.g(this.onDragStart);
        Object rememberedDragStart = composerImpl.J();
        if (dragStartChanged || rememberedDragStart == empty) {
            rememberedDragStart = new sh.calvin.reorderable.e(reorderableState, this.onDragStart);
            composerImpl.h0(rememberedDragStart);
        }
        Function0 function0 = (Function0) rememberedDragStart;
        composerImpl.p(false);
        composerImpl.W(-707184940);
        // The state callback captures only the reorderable state, so one check suffices.
        boolean stateChanged = composerImpl.g(reorderableState);
        Object rememberedStateCallback = composerImpl.J();
        if (stateChanged || rememberedStateCallback == empty) {
            rememberedStateCallback = new sh.calvin.reorderable.f(reorderableState);
            composerImpl.h0(rememberedStateCallback);
        }
        Function2 function2 = (Function2) rememberedStateCallback;
        composerImpl.p(false);
        // The handle modifier receives dragState, scrollConfig, the three callbacks and
        // handleEnabled.
        sh.calvin.reorderable.d handleModifier = new sh.calvin.reorderable.d(dragState, this.scrollConfig, function0, handleEnabled, function1, function2);
        Modifier2 result = androidx.compose.ui.b.a(positionedModifier, androidx.compose.ui.platform.q.a, handleModifier);
        composerImpl.p(false);
        return result;
    }
}
