/*
 * Compose body that opens a single web games page through CustomTabsManager and reacts to the
 * outcome. A remembered state holds the Result reported through the manager's callback. Each time
 * that Result changes, LaunchedEffect restarts a LaunchWebGamesEffect built from that state, the
 * activity and the two states passed in.
 */
package com.ralvolia.feature.games;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.ralvolia.core.customtabs.compose.CustomTabsManagerKt;

import easy.launcher.PhotoClickHandler;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebGamesContent implements Function2 {
    public final GamesLauncherActivity activity;
    public final MutableState pendingUrlState;
    public final MutableState resultState;

    public WebGamesContent(GamesLauncherActivity gamesLauncherActivity, MutableState pendingUrlState, MutableState resultState) {
        this.activity = gamesLauncherActivity;
        this.pendingUrlState = pendingUrlState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A value of 2 in the low two bits of the change mask means no parameter changed. If the
        // composer also allows skipping, the previous output is kept and nothing below runs.
        if ((((Number)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-781329182);
            // Each remembered slot is filled only on first composition and reused afterwards, so
            // resultHolder keeps its Result across recompositions.
            Object stateSlot = composer.rememberedValue();
            if (stateSlot == Composer.Companion.getEmpty()) {
                stateSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(stateSlot);
            }

            MutableState resultHolder = (MutableState) stateSlot;
            composer.endReplaceableGroup();
            List<String> list = CollectionsKt.listOf("https://getjar.com/games/daily-games?source=app");
            composer.startReplaceableGroup(-781320457);
            Object callbackSlot = composer.rememberedValue();
            if (callbackSlot == Composer.Companion.getEmpty()) {
                // The callback is remembered so the manager receives the same instance on every
                // recomposition. It is built around resultHolder, whose value is read below.
                callbackSlot = new PhotoClickHandler(7, resultHolder);
                composer.updateRememberedValue(callbackSlot);
            }

            composer.endReplaceableGroup();
            CustomTabsManagerKt.CustomTabsManager(list, (Function1) callbackSlot, (Composer) composer, 54);
            Result result = (Result)resultHolder.getValue();

            composer.startReplaceableGroup(-781312840);
            // The effect lambda is rebuilt when the activity or either state compares unequal to
            // its previous value, so the launched effect does not keep stale references.
            boolean changed = composer.changed(this.activity) | composer.changed(this.pendingUrlState) | composer.changed(this.resultState);
            Object effectSlot = composer.rememberedValue();
            if (changed || effectSlot == Composer.Companion.getEmpty()) {
                effectSlot = (Function2) ((new LaunchWebGamesEffect(resultHolder, this.activity, this.pendingUrlState, this.resultState, null)));
                composer.updateRememberedValue(effectSlot);
            }

            composer.endReplaceableGroup();
            // Keyed on result. A new Result cancels the running effect and starts the current
            // lambda, and the first composition launches it once even while the result is still
            // null.
            EffectsKt.LaunchedEffect(result, (Function2) effectSlot, composer, 0);
        }

        return Unit.INSTANCE;
    }
}
