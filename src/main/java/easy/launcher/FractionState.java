/*
 * setProgress casts the state to DraggableFractionState, stores fraction in its anchored state,
 * and sets the second value to 0.
 */
package easy.launcher;

public interface FractionState {
    static void setProgress(FractionState state, float fraction) {
        androidx.compose.material3.internal.f draggableState = ((DraggableFractionState) state).anchoredState;
        draggableState.j.k(fraction);
        draggableState.k.k(0.0F);
    }
}
