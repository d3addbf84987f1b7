/*
 * Collects guideline settings (orientation, begin offset, end offset, percent) and writes them
 * onto a Guideline widget when apply runs. The widget comes from setConstraintWidget or is created
 * on the first getConstraintWidget call, and apply needs one to be present. Apply picks one
 * positioning mode by priority: begin, then end, then percent.
 */
package easy.launcher;

public final class ConstraintBuilder implements ApplyAction, Reference {

    public final LayoutState layoutState;
    public String key;
    public Guideline widget;
    public int dimension = 0;
    public int startTargetId = -1;
    public int endTargetId = -1;
    public float horizontalBias = 0.0f;

    public ConstraintBuilder(LayoutState layoutState) {
        this.layoutState = layoutState;
    }

    @Override
    public final void setConstraintWidget(ConstraintWidget constraintWidget) {
        // A widget that is not a Guideline is stored as null, so the next getConstraintWidget call
        // creates a fresh Guideline.
        this.widget = constraintWidget instanceof Guideline ? (Guideline) constraintWidget : null;
    }

    @Override
    public final void apply() {
        Guideline widget = this.widget;
        int i = this.dimension;
        widget.setOrientation(i);
        int i3 = this.startTargetId;
        // startTargetId wins over endTargetId. For example, start 24 and end 10 set relativeBegin
        // 24 and reset the end and percent to -1.
        if (i3 != -1) {
            Guideline guideline = this.widget;
            if (i3 > -1) {
                guideline.relativePercent = -1.0f;
                guideline.relativeBegin = i3;
                guideline.relativeEnd = -1;
            } else {
                // A value below -1 leaves the guideline's position unchanged.
                guideline.getClass();
            }
        } else {
            int i5 = this.endTargetId;
            if (i5 != -1) {
                Guideline guideline = this.widget;
                if (i5 > -1) {
                    guideline.relativePercent = -1.0f;
                    guideline.relativeBegin = -1;
                    guideline.relativeEnd = i5;
                } else {
                    guideline.getClass();
                }
            } else {
                // With both targets at -1, the percent mode is used. The default horizontalBias of
                // 0 places the guideline at 0 percent.
                Guideline guideline = this.widget;
                float f2 = this.horizontalBias;
                if (f2 > -1.0f) {
                    guideline.relativePercent = f2;
                    guideline.relativeBegin = -1;
                    guideline.relativeEnd = -1;
                } else {
                    guideline.getClass();
                }
            }
        }
    }

    @Override
    public final ConstraintWidget getConstraintWidget() {
        if (this.widget == null) {
            this.widget = new Guideline();
        }
        return this.widget;
    }

    @Override
    public final ApplyAction getFacade() {
        return null;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }
}
