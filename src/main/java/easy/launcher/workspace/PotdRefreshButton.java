/*
 * Draws a text button that refreshes the photo of the day through the given repository, keeping
 * the click action in the composer's remembered slot so recompositions reuse it.
 */
package easy.launcher.workspace;

import androidx.compose.runtime.Composer;

import easy.launcher.ResourceStrings;
import easy.launcher.data.potd.PotdRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class PotdRefreshButton implements Function2 {
    public final PotdRepository $potdRepository;

    public PotdRefreshButton(PotdRepository potdRepository) {
        this.$potdRepository = potdRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer skipComposer;
        // The body is skipped when the low two bits of the changed-flags argument equal 2 and the
        // composer reports skipping. For example, flags 6 give 6 & 3 = 2, so a skipping composer
        // jumps to the group end without rebuilding the button.
        if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            Composer cVar = composer;
            // This group key opens a replaceable group that must be closed by endReplaceableGroup
            // before the button is emitted; unbalanced start and end calls corrupt the slot table.
            cVar.startReplaceableGroup(-2074810071);
            PotdRepository potdRepository = this.$potdRepository;
            boolean changed = cVar.changed(potdRepository);
            Object remembered = cVar.rememberedValue();
            // The reference is rebuilt and stored when changed is true or the slot holds
            // Composer.Empty. Otherwise the stored one is reused, so repeated runs with the
            // same repository keep the same click action.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new NegativeOne$NegativeOneContent$6$1$1(potdRepository);
                cVar.updateRememberedValue(remembered);
            }
            KFunction refresh = (KFunction) remembered;
            cVar.endReplaceableGroup();
            // The remembered reference is cast to Function0 and passed in the click-action
            // position of TextButton, and ResourceStrings.refresh fills the content position.
            androidx.compose.material3.ButtonKt.TextButton((Function0) refresh, null, false, null, null, null, null, null, null, ResourceStrings.refresh, cVar, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
