package com.ralvolia.feature.games;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.c;
import androidx.compose.runtime.d;

import com.ralvolia.core.customtabs.compose.CustomTabsManagerKt;

import easy.launcher.ComposeState;
import easy.launcher.PhotoClickHandler;
import easy.launcher.RememberEffects;
import easy.launcher.ComposerDefaults;
import easy.launcher.Composer;
import easy.launcher.MutableStateHolder;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebGamesContent implements Function2 {
    public final GamesLauncherActivity activity;
    public final ComposeState pendingUrlState;
    public final ComposeState resultState;

    public WebGamesContent(GamesLauncherActivity gamesLauncherActivity, ComposeState pendingUrlState, ComposeState resultState) {
        this.activity = gamesLauncherActivity;
        this.pendingUrlState = pendingUrlState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number)obj2).intValue() & 3) == 2 && ((c) ((Composer)composer)).x()) {
            ((c) ((Composer)composer)).P();
        } else {
            ((c)((Composer)composer)).W(-781329182);
            Object stateSlot = ((c)((Composer)composer)).J();
            // Each slot is filled only while it is still empty, so the result holder and callback
            // are created once and kept across recompositions.
            if (stateSlot == ComposerDefaults.EMPTY) {
                stateSlot = d.j(null);
                ((c)((Composer)composer)).h0(stateSlot);
            }

            // The holder starts out empty, so the result read below is null until the callback
            // stores a value.
            MutableStateHolder resultHolder = (MutableStateHolder) stateSlot;
            ((c)((Composer)composer)).p(false);
            // A single fixed URL is handed to the tabs manager.
            List<String> list = CollectionsKt.listOf("https://getjar.com/games/daily-games?source=app");
            ((c)((Composer)composer)).W(-781320457);
            Object callbackSlot = ((c)((Composer)composer)).J();
            if (callbackSlot == ComposerDefaults.EMPTY) {
                callbackSlot = new PhotoClickHandler(7, resultHolder);
                ((c)((Composer)composer)).h0(callbackSlot);
            }

            ((c)((Composer)composer)).p(false);
            CustomTabsManagerKt.CustomTabsManager(list, (Function1) callbackSlot, (Composer) composer, 54);
            Result result = (Result)resultHolder.getValue();

            ((c)((Composer)composer)).W(-781312840);
            // | is used instead of ||, so all three checks run on every pass, and the effect is
            // rebuilt when any of them reports a change.
            boolean changed = ((c)((Composer)composer)).g(this.activity) | ((c)((Composer)composer)).g(this.pendingUrlState) | ((c)((Composer)composer)).g(this.resultState);
            Object effectSlot = ((c)((Composer)composer)).J();
            if (changed || effectSlot == ComposerDefaults.EMPTY) {
                effectSlot = (Function2) ((new GamesLauncherActivity$launchWebGames$1$2$1(resultHolder, this.activity, this.pendingUrlState, this.resultState, null)));
                ((c)((Composer)composer)).h0(effectSlot);
            }

            ((c)((Composer)composer)).p(false);
            // The effect receives the latest result together with the effect built above.
            RememberEffects.launchedEffect((Composer) composer, result, (Function2) effectSlot);
        }

        return Unit.INSTANCE;
    }
}
