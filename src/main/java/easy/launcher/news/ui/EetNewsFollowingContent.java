package easy.launcher.news.ui;

import androidx.compose.runtime.Composer;

import easy.launcher.AppTheme;
import easy.launcher.ComposableLambdas;
import easy.launcher.Composer;
import easy.launcher.EmptyMarker3;
import easy.launcher.EmptySlot;
import easy.launcher.MutableState;
import easy.launcher.NewsFollowingBody;
import easy.launcher.RememberEffects;
import easy.launcher.Strings;
import easy.launcher.Utils2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class EetNewsFollowingContent implements Function2 {

    public final EetNewsFollowingActivity activity;

    public EetNewsFollowingContent(EetNewsFollowingActivity eetNewsFollowingActivity) {
        this.activity = eetNewsFollowingActivity;
    }

    /**
     * Composable body of the following screen. It keeps the list and the selection in remembered
     * state and starts a load effect.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed since the last composition: skip this group
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
            if (composerImpl.x()) {
                composerImpl.P();
                return Unit.INSTANCE;
            }
        }
        androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
        composerImpl.W(490907019);
        Object listValue = composerImpl.J();
        EmptySlot emptySlot = EmptyMarker3.EMPTY;
        // The list state is created once with an empty list, so the first frame shows no entries
        // until the effect fills it.
        if (listValue == emptySlot) {
            listValue = androidx.compose.runtime.d.j(CollectionsKt.emptyList());
            composerImpl.h0(listValue);
        }
        MutableState listState = (MutableState) listValue;
        Object selectionValue = Strings.nextGroup(composerImpl, false, 490913016);
        // The selection starts as null until the effect or the body sets it.
        if (selectionValue == emptySlot) {
            selectionValue = androidx.compose.runtime.d.j(null);
            composerImpl.h0(selectionValue);
        }
        MutableState selectedState = (MutableState) selectionValue;
        composerImpl.p(false);
        Unit unit = Unit.INSTANCE;
        composerImpl.W(490918784);
        boolean activityChanged = composerImpl.i(this.activity);
        Object effectValue = composerImpl.J();
        // The effect lambda is rebuilt when the activity instance changes, so it never captures a
        // stale activity.
        if (activityChanged || effectValue == emptySlot) {
            effectValue = new EetNewsFollowingActivity$onCreate$1$1$1(this.activity, listState, selectedState, null);
            composerImpl.h0(effectValue);
        }
        Function2 function2 = (Function2) effectValue;
        composerImpl.p(false);
        // The key is Unit, a constant, so only the lambda's identity can differ between passes.
        RememberEffects.rememberSuspendLambda(composerImpl, unit, function2);
        EetNewsFollowingActivity eetNewsFollowingActivity = this.activity;
        // The body receives the same two state objects the effect writes to, so the effect's
        // updates show up there.
        AppTheme.apply(Utils2.themeOf(eetNewsFollowingActivity), null, null, ComposableLambdas.remember(1805241436, composerImpl, new NewsFollowingBody(eetNewsFollowingActivity, selectedState, listState, 2)), composerImpl, 3072);
        return Unit.INSTANCE;
    }
}
