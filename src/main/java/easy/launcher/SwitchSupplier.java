/*
 * Returns a value chosen by id each time invoke runs. Ids 0 and 19 return provider.get() from
 * AdsManager.provider, and 7 returns a new Compose state holding a fresh CalculatorState. Id 20
 * returns EetNewsListActivity.initialValue(), and 21 loads a Koin module before returning Unit.
 * Every other id returns Unit with no further effect.
 */
package easy.launcher;


import androidx.compose.runtime.SnapshotStateKt;

import com.ralvolia.core.ads.activity.AdsManager;
import com.ralvolia.core.ads.activity.AdsProvider;
import com.ralvolia.core.ads.activity.AppOpenAdActivity;
import com.ralvolia.core.deeplink.DeeplinkActivity;
import com.ralvolia.feature.notes.ui.EetNotesListActivity;

import easy.launcher.news.ui.EetNewsListActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import org.koin.core.context.DefaultContextExtKt;
import org.koin.dsl.ModuleDSLKt;

public final class SwitchSupplier implements Function0 {
    public final int id;

    public SwitchSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // The provider is read before the switch for every id, including ids that never use it.
        AdsProvider provider = AdsManager.provider;
        switch (this.id) {
            case 0:
                int appOpenStable = AppOpenAdActivity.stable;
                return provider.get();
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Each call creates a separate state; with structural equality, writing a value
                // that is equal by equals() does not count as a change.
                return SnapshotStateKt.mutableStateOf(new CalculatorState(), SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 19:
                int deeplinkStable = DeeplinkActivity.stable;
                return provider.get();
            case 20:
                return EetNewsListActivity.initialValue();
            case 21:
                int notesStable = EetNotesListActivity.stable;
                // The module is loaded again on every call with id 21.
                DefaultContextExtKt.loadKoinModules(ModuleDSLKt.module(false, new KoinModuleDispatcher(2)));
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            // Ids 8, 18 and 22, and any id not listed, end up here.
            default:
                return Unit.INSTANCE;
        }
    }
}
