/*
 * Composable body of the followed-news screen. It remembers a list state that starts empty and a
 * selection state that starts null, then launches a one-time load effect that fills both from the
 * activity. It renders the tracked screen, whose body reads those same two states. The states live
 * in the composition, so they survive recomposition but start over when the screen leaves
 * composition.
 */
package easy.launcher.news.ui;

import androidx.compose.runtime.Composer;

import easy.launcher.ActivityNavigator;
import easy.launcher.ComposableLambdas;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import easy.launcher.NewsFollowingBody;
import easy.launcher.TrackedScreenKt;
import easy.launcher.Strings;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class EetNewsFollowingContent implements Function2 {

    public final EetNewsFollowingActivity activity;

    public EetNewsFollowingContent(EetNewsFollowingActivity eetNewsFollowingActivity) {
        this.activity = eetNewsFollowingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed since the last composition: skip this group
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Composer composerImpl = composer;
        composerImpl.startReplaceableGroup(490907019);
        Object listValue = composerImpl.rememberedValue();
        Object emptySlot = Composer.Companion.getEmpty();
        if (listValue == emptySlot) {
            // Uses structural equality, so writing a list equal to the current one does not
            // trigger recomposition.
            listValue = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(listValue);
        }
        MutableState listState = (MutableState) listValue;
        Object selectionValue = Strings.nextGroup(composerImpl, false, 490913016);
        if (selectionValue == emptySlot) {
            selectionValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(selectionValue);
        }
        MutableState selectedState = (MutableState) selectionValue;
        composerImpl.endReplaceableGroup();
        Unit unit = Unit.INSTANCE;
        composerImpl.startReplaceableGroup(490918784);
        boolean activityChanged = composerImpl.changedInstance(this.activity);
        Object effectValue = composerImpl.rememberedValue();
        // The effect lambda is rebuilt only when a different activity instance arrives.
        if (activityChanged || effectValue == emptySlot) {
            effectValue = new FollowingLoadEffect(this.activity, listState, selectedState, null);
            composerImpl.updateRememberedValue(effectValue);
        }
        Function2 function2 = (Function2) effectValue;
        composerImpl.endReplaceableGroup();
        // Keyed on Unit, so the load starts once on entering composition and is not restarted when
        // the lambda above is rebuilt.
        EffectsKt.LaunchedEffect(unit, function2, composerImpl, 6);
        EetNewsFollowingActivity eetNewsFollowingActivity = this.activity;
        // The body gets the same selection and list states that the effect writes, so loaded data
        // shows up on the next recomposition.
        TrackedScreenKt.TrackedScreen(ActivityNavigator.getScreenName(eetNewsFollowingActivity), null, null, ComposableLambdas.remember(1805241436, composerImpl, new NewsFollowingBody(eetNewsFollowingActivity, selectedState, listState, 2)), composerImpl, 3072);
        return Unit.INSTANCE;
    }
}
