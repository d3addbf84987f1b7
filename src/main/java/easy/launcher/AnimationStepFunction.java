/*
 * Implements Function1: invoke casts its argument to m81 and, depending on kind, passes that
 * scope's fields and anchors to Database.linkTo or DrawHelper.linkTo, always with 0.0f and 6.
 * Anchors come from the stored transitionState or from scope.c, a BaselineReference, and every
 * branch returns Unit.INSTANCE.
 */
package easy.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationStepFunction implements Function1 {
    public final int kind;
    public final BaselineReference transitionState;

    public AnimationStepFunction(BaselineReference transitionState, int kind) {
        this.kind = kind;
        this.transitionState = transitionState;
    }

    @Override
    public final Object invoke(Object containerState) {
        switch (this.kind) {
            case 0: {
                m81 scope = (m81) containerState;
                // Kind 0 ties e to transitionState.bottom, and ties d and f to the start and end
                // of scope.c.
                Database.linkTo(scope.e, this.transitionState.bottom, 0.0f, 6);
                BaselineReference parent = scope.c;
                DrawHelper.linkTo(scope.d, parent.start, 0.0f, 6);
                DrawColor endAnchor = parent.end;
                DrawHelper.linkTo(scope.f, endAnchor, 0.0f, 6);
                break;
            }
            case 1: {
                m81 scope = (m81) containerState;
                // Kind 1 ties e to the top of scope.c and also ties g to transitionState.top.
                Database.linkTo(scope.e, scope.c.top, 0.0f, 6);
                BaselineReference parent = scope.c;
                DrawHelper.linkTo(scope.d, parent.start, 0.0f, 6);
                DrawColor endAnchor = parent.end;
                DrawHelper.linkTo(scope.f, endAnchor, 0.0f, 6);
                Database.linkTo(scope.g, this.transitionState.top, 0.0f, 6);
                break;
            }
            case 2: {
                m81 scope = (m81) containerState;
                // Kind 2 uses transitionState the other way round from kind 1: e goes to its top
                // and g goes to its bottom.
                Database.linkTo(scope.e, this.transitionState.top, 0.0f, 6);
                BaselineReference parent = scope.c;
                DrawHelper.linkTo(scope.d, parent.start, 0.0f, 6);
                DrawColor endAnchor = parent.end;
                DrawHelper.linkTo(scope.f, endAnchor, 0.0f, 6);
                Database.linkTo(scope.g, this.transitionState.bottom, 0.0f, 6);
                break;
            }
            case 3: {
                m81 scope = (m81) containerState;
                Database.linkTo(scope.e, scope.c.top, 0.0f, 6);
                BaselineReference parent = scope.c;
                DrawHelper.linkTo(scope.d, parent.start, 0.0f, 6);
                // Kind 3 differs from kind 1 only by tying f to transitionState.start instead of
                // the end of scope.c, and it never touches g.
                DrawColor startAnchor = this.transitionState.start;
                DrawHelper.linkTo(scope.f, startAnchor, 0.0f, 6);
                break;
            }
            default: {
                m81 scope = (m81) containerState;
                // Any kind other than 0 to 3 lands here: scope.h goes to ur6.p with
                // transitionState.baseline, d goes to transitionState.end, and f goes to the end
                // of scope.c.
                ur6.p(scope.h, this.transitionState.baseline);
                DrawColor endAnchor = this.transitionState.end;
                DrawHelper.linkTo(scope.d, endAnchor, 0.0f, 6);
                DrawColor parentEndAnchor = scope.c.end;
                DrawHelper.linkTo(scope.f, parentEndAnchor, 0.0f, 6);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
