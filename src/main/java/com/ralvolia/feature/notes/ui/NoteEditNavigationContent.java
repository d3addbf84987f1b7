package com.ralvolia.feature.notes.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The note editor's navigation icon: its close button (NoteEditClose). */
public final class NoteEditNavigationContent implements Function2<Composer, Integer, Unit> {
    private final EetNoteEditActivity activity;

    public NoteEditNavigationContent(EetNoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NoteEditScreenKt.NoteEditClose(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
