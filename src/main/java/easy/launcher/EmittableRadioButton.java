/*
 * A radio button node that holds its colors, modifier and enabled flag along with the inherited
 * checked, text, style and maxLines values, and can copy and print itself.
 */
package easy.launcher;

public final class EmittableRadioButton extends EmittableWidget {

    public ColorScheme colors;
    public ModifierChain modifier;
    public boolean enabled;

    /**
     * New buttons start with the empty modifier and enabled set to true; checked, text, style and
     * maxLines are not set here.
     */
    public EmittableRadioButton(ColorScheme colorScheme) {
        this.colors = colorScheme;
        this.modifier = EmptyModifier.INSTANCE;
        this.enabled = true;
    }

    @Override
    public final void setModifier(ModifierChain modifierChain) {
        this.modifier = modifierChain;
    }

    @Override
    public final ModifierChain getModifier() {
        return this.modifier;
    }

    @Override
    public final EmittableCopy copy() {
        // The copy gets the same field values, but colors, modifier, text and style are shared
        // references rather than duplicates, so changing one of those objects affects both
        // buttons.
        EmittableRadioButton emittableRadioButton = new EmittableRadioButton(this.colors);
        emittableRadioButton.modifier = this.modifier;
        emittableRadioButton.checked = this.checked;
        emittableRadioButton.enabled = this.enabled;
        emittableRadioButton.text = this.text;
        emittableRadioButton.style = this.style;
        emittableRadioButton.maxLines = this.maxLines;
        return emittableRadioButton;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EmittableRadioButton(");
        sb.append(this.text);
        sb.append(", modifier=");
        sb.append(this.modifier);
        sb.append(", checked=");
        sb.append(this.checked);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", colors=");
        sb.append(this.colors);
        sb.append(", maxLines=");
        return MathUtils.appendToString(sb, this.maxLines, ", )");
    }
}
