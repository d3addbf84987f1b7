/*
 * Mutable spacer element whose only state is its modifier, which starts as EmptyModifier.
 */
package easy.launcher;

public final class EmittableSpacer implements EmittableCopy {
    public ModifierChain modifier;

    @Override
    public final void setModifier(ModifierChain modifier) {
        this.modifier = modifier;
    }

    @Override
    public final ModifierChain getModifier() {
        return modifier;
    }

    @Override
    public final EmittableCopy copy() {
        EmittableSpacer emittableSpacer = new EmittableSpacer();
        // The copy holds the same modifier reference, because setModifier here just stores what it
        // is given.
        emittableSpacer.setModifier(getModifier());
        return emittableSpacer;
    }

    public EmittableSpacer() {
        modifier = EmptyModifier.INSTANCE;
    }

    @Override
    public final String toString() {
        return "EmittableSpacer(modifier=" + getModifier() + ")";
    }
}
