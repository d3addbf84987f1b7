package easy.launcher.workspace;

import easy.launcher.ComposerRef;
import easy.launcher.EmptyMarker3;
import easy.launcher.ResourceStrings;
import easy.launcher.data.potd.PotdRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/**
 * Builds the refresh button whose click action is a function reference made from the stored
 * repository.
 */
public final class PotdRefreshButton implements Function2 {
    public final PotdRepository $potdRepository;

    public PotdRefreshButton(PotdRepository potdRepository) {
        this.$potdRepository = potdRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerRef composer = (ComposerRef) obj;
        androidx.compose.runtime.c skipComposer;
        // Only a flag value whose low two bits equal 2 can take the early branch, and then only
        // when x() also returns true. In that case no button is built.
        if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (androidx.compose.runtime.c) composer).x()) {
            skipComposer.P();
        } else {
            androidx.compose.runtime.c cVar = (androidx.compose.runtime.c) composer;
            cVar.W(-2074810071);
            PotdRepository potdRepository = this.$potdRepository;
            boolean changed = cVar.i(potdRepository);
            Object remembered = cVar.J();
            // The reference is rebuilt and stored when changed is true or the slot holds
            // EmptyMarker3.EMPTY. Otherwise the stored one is reused, so repeated runs with the
            // same repository keep the same click action.
            if (changed || remembered == EmptyMarker3.EMPTY) {
                remembered = new NegativeOne$NegativeOneContent$6$1$1(potdRepository);
                cVar.h0(remembered);
            }
            KFunction refresh = (KFunction) remembered;
            cVar.p(false);
            androidx.compose.material3.c.p((Function0) refresh, null, false, null, null, null, null, null, null, ResourceStrings.refresh, cVar, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
