package com.ralvolia.feature.games;

import androidx.compose.runtime.MutableState;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The web games screen's effect: once the custom tabs connection reports (a session or a failure),
 * the pending games page opens once and the screen closes.
 */
public final class LaunchWebGamesEffect implements Function2 {
    private final MutableState resultHolder;
    private final GamesLauncherActivity activity;
    private final MutableState pendingUrlState;
    private final MutableState resultState;

    public LaunchWebGamesEffect(MutableState resultHolder, GamesLauncherActivity activity, MutableState pendingUrlState, MutableState resultState, Object continuation) {
        this.resultHolder = resultHolder;
        this.activity = activity;
        this.pendingUrlState = pendingUrlState;
        this.resultState = resultState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Result result = (Result) resultHolder.getValue();
        String url = (String) pendingUrlState.getValue();
        if (result == null || url == null) {
            return Unit.INSTANCE;
        }
        pendingUrlState.setValue(null);
        activity.openGames(url, result);
        resultState.setValue(result);
        activity.finish();
        return Unit.INSTANCE;
    }
}
