/*
 * Function that takes a Pair of MruMode and Integer and builds the entries result for them from
 * the MruViewModel and the application.
 */
package easy.launcher.data.mru;

import android.app.Application;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class MruEntriesFactory implements Function1 {
    public final MruViewModel repository;
    public final Application application;

    public MruEntriesFactory(MruViewModel mruViewModel, Application application) {
        this.repository = mruViewModel;
        this.application = application;
    }

    @Override
    public final Object invoke(Object obj) {
        // The pair must hold a MruMode first and an Integer second, or these casts throw
        // ClassCastException.
        Pair pair = (Pair) obj;
        MruMode mode = (MruMode) pair.component1();
        Integer integer = (Integer) pair.component2();
        return androidx.lifecycle.c.h(null, new MruViewModel$entries$1$1(mode, integer, this.repository, this.application, null), 3);
    }
}
