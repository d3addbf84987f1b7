/*
 * Mutable holder of one ModifierChain that starts as EmptyModifier. copy returns a new holder
 * sharing the same chain reference. After that, setModifier on either holder leaves the other
 * unchanged.
 */
package easy.launcher;

public final class StateHolder2 implements EmittableCopy {
    public ModifierChain value;

    public StateHolder2() {
        EmptyModifier empty = EmptyModifier.INSTANCE;
        this.value = empty;
    }

    @Override
    public final void setModifier(ModifierChain modifierChain) {
        this.value = modifierChain;
    }

    @Override
    public final ModifierChain getModifier() {
        return this.value;
    }

    @Override
    public final EmittableCopy copy() {
        StateHolder2 stateHolder2 = new StateHolder2();
        stateHolder2.value = this.value;
        return stateHolder2;
    }
}
