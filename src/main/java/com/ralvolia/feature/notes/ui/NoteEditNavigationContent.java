/*
 * Compose content for the editor's navigation slot, handing the activity and its askToSave state
 * to ComposeContentLambda.
 */
package com.ralvolia.feature.notes.ui;

import androidx.compose.runtime.Composer;

import easy.launcher.ComposeContentLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The note editor's navigation icon: its close button (ComposeContentLambda 6). */
public final class NoteEditNavigationContent implements Function2<Composer, Integer, Unit> {
    private final EetNoteEditActivity activity;

    public NoteEditNavigationContent(EetNoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The composer and change flags are passed on unchanged, and Unit is returned as Function2
        // requires.
        new ComposeContentLambda(6, activity, activity.askToSave).invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
