/*
 * A widget node that adds colors and a replaceable modifier, starting at EmptyModifier.INSTANCE,
 * to the checked, label, style and maxLines fields it inherits.
 */
package easy.launcher;

public final class EmittableSwitch extends EmittableWidget {
    public SwitchColors colors;
    public ModifierChain modifier;

    public EmittableSwitch(SwitchColors switchColors) {
        this.colors = switchColors;
        this.modifier = EmptyModifier.INSTANCE;
    }

    @Override
    public final EmittableCopy copy() {
        EmittableSwitch emittableSwitch = new EmittableSwitch(this.colors);
        emittableSwitch.modifier = this.modifier;
        emittableSwitch.checked = this.checked;
        emittableSwitch.label = this.label;
        emittableSwitch.style = this.style;
        emittableSwitch.maxLines = this.maxLines;
        return emittableSwitch;
    }

    @Override
    public final ModifierChain getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(ModifierChain value) {
        this.modifier = value;
    }

    @Override
    public final String toString() {
        // The label is printed first without a key. The builder, maxLines and ')' are then handed
        // to ActivityFactoryImpl.appendAndClose to finish the text.
        StringBuilder sb = new StringBuilder("EmittableSwitch(");
        sb.append(this.label);
        sb.append(", modifier=");
        sb.append(this.modifier);
        sb.append(", checked=");
        sb.append(this.checked);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", colors=");
        sb.append(this.colors);
        sb.append(", maxLines=");
        return ActivityFactoryImpl.appendAndClose(sb, this.maxLines, ')');
    }
}
