/*
 * Keeps a text field's published value in textState and its pending edits in editBuffer. applyEdit
 * compares the two, optionally runs an InputTransform over a copy of the edits, writes the outcome
 * back and publishes it through notifyListeners. notifyListeners stores the new value, clears
 * isChangePending and calls every registered listener in order. updateUndoHistory then records the
 * change in undoState or clears its history, depending on the undo behaviour. Edits must be in
 * editBuffer before applyEdit is called, since it reads only that buffer and the last published
 * value.
 */
package easy.launcher

import androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior

/**
 * Holds the text, selection and composition of a text field together with its undo history and
 * the listeners that are told about every published edit.
 */
class TextFieldState(
    initialText: String,
    initialSelection: Long
) {
    /**
     * Undo history that updateUndoHistory records into or clears.
     */
    @JvmField
    val undoState = UndoState(3)

    /**
     * Buffer that collects pending edits until they are published by [applyEdit].
     */
    @JvmField
    var editBuffer = androidx.compose.foundation.text.input.a(
        TextFieldContent(initialText, RangeUtils.coerceIn(initialText.length, initialSelection), null, null, 28),
        null,
        null,
        14
    )

    /**
     * notifyListeners resets this to false every time a value is published.
     */
    @JvmField
    val isChangePending: MutableValueState = androidx.compose.runtime.d.j(false)

    /**
     * Last published value; listeners are compared against it.
     */
    @JvmField
    val textState: MutableValueState = androidx.compose.runtime.d.j(
        TextFieldContent(initialText, initialSelection, null, null, 28)
    )

    @JvmField
    val observer = TextFieldStateObserver(this)

    /**
     * Registered input sessions; only the first size slots of the 16-slot array are used, and
     * notifyListeners calls them in index order.
     */
    @JvmField
    val listeners = ItemVector(arrayOfNulls<TextFieldInputSession>(16), 0)

    override fun toString(): String {
        // read the state without reporting the reads to the current snapshot observer
        val snapshot = SnapshotAccess.currentThreadSnapshot()
        val readObserver = if (snapshot != null) snapshot.readObserver() else null
        val previous = SnapshotAccess.enterNonObservable(snapshot)
        try {
            return "TextFieldState(selection=${SelectionRange.describe(getTextState().selection)}, " +
                "text=\"${getTextState().text}\")"
        } finally {
            // Runs in finally so the previous snapshot and read observer come back even if
            // building the string throws.
            SnapshotAccess.restoreSnapshot(snapshot, previous, readObserver)
        }
    }

    /**
     * Stores newValue before any listener runs, so a listener that calls getTextState already sees
     * the new value.
     */
    fun notifyListeners(oldValue: TextFieldContent, newValue: TextFieldContent, notifyImeOfChanges: Boolean) {
        textState.value = newValue
        isChangePending.value = false
        val listeners = this.listeners
        val items = listeners.items
        val size = listeners.size
        for (i in 0 until size) {
            val listener = items[i] as TextFieldInputSession
            // The flag is true only when the caller asked to notify the IME, oldValue had a
            // composition, and oldValue's text does not match newValue by contentEquals; the same
            // value goes to every listener.
            val notifyImeWithCaution = notifyImeOfChanges &&
                !oldValue.text.contentEquals(newValue) &&
                oldValue.composition != null
            (listener as androidx.compose.foundation.text.input.internal.c).a(oldValue, newValue, notifyImeWithCaution)
        }
    }

    /**
     * Records the change from [preChangeValue] to [postChangeValue] in [undoState] according to
     * [undoBehavior].
     */
    fun updateUndoHistory(
        preChangeValue: TextFieldContent,
        postChangeValue: TextFieldContent,
        changes: EditChangeLog,
        undoBehavior: TextFieldEditUndoBehavior
    ) {
        val undoState = this.undoState
        // Branches on the enum's position. Ordinal 0 records with the flag true and ordinal 2 with
        // it false. Any other ordinal leaves the history untouched.
        when (undoBehavior.ordinal) {
            // Drops the pending undo entry and empties both stacks, so the change just made is not
            // recorded and nothing can be undone or redone.
            1 -> {
                (undoState.pendingUndo as MutableValueState).value = null
                val history = undoState.history as UndoHistory
                (history.undoStack as androidx.compose.runtime.snapshots.d).clear()
                (history.redoStack as androidx.compose.runtime.snapshots.d).clear()
            }
            0 -> UndoRecorder.record(undoState, preChangeValue, postChangeValue, changes, true)
            2 -> UndoRecorder.record(undoState, preChangeValue, postChangeValue, changes, false)
            else -> {
            }
        }
    }

    /**
     * Reads go through textState.value, so they are seen by the current snapshot observer, which
     * is why toString suspends observation.
     */
    fun getTextState(): TextFieldContent = textState.value as TextFieldContent

    companion object {
        /**
         * Publishes the pending edits of [editBuffer] to the listeners, passing them through
         * [transform] first when one is given.
         */
        @JvmStatic
        fun applyEdit(
            state: TextFieldState,
            transform: InputTransform?,
            notifyImeOfChanges: Boolean,
            undoBehavior: TextFieldEditUndoBehavior
        ) {
            // Captured before anything is published so it can serve as the old value for listeners
            // and undo.
            val beforeValue = state.getTextState()
            // Fast path: no text changes were logged and the selection is where it already was.
            if ((state.editBuffer.a().changes as ItemVector).size == 0 &&
                SelectionRange.isSame(beforeValue.selection, state.editBuffer.d)
            ) {
                if (beforeValue.composition == state.editBuffer.e &&
                    beforeValue.highlight == state.editBuffer.g &&
                    beforeValue.annotations == state.editBuffer.f
                ) {
                    // Nothing differs at all, so no listener is called and no undo entry is made.
                    return
                }
                // Only composition, highlight or annotations changed. The buffer's content is
                // published without touching the undo history.
                val buffer = state.editBuffer
                state.notifyListeners(
                    state.getTextState(),
                    TextFieldContent(
                        state.editBuffer.b.toString(),
                        buffer.d,
                        buffer.e,
                        buffer.g,
                        AnnotationUtils.annotationsFor(buffer.e, buffer.f)
                    ),
                    notifyImeOfChanges
                )
            } else {
                // False here means only the selection moved, so listeners are not asked for IME
                // caution below.
                val hasChanges = (state.editBuffer.a().changes as ItemVector).size != 0
                val buffer = state.editBuffer
                val newValue = TextFieldContent(
                    state.editBuffer.b.toString(),
                    buffer.d,
                    buffer.e,
                    buffer.g,
                    AnnotationUtils.annotationsFor(buffer.e, buffer.f)
                )
                if (transform == null) {
                    state.notifyListeners(beforeValue, newValue, hasChanges && notifyImeOfChanges)
                    state.updateUndoHistory(beforeValue, newValue, state.editBuffer.a(), undoBehavior)
                } else {
                    val changes = state.editBuffer.a()
                    // The transform works on a new buffer seeded with newValue and the change log,
                    // so editBuffer stays untouched until the outcome is known.
                    val filterBuffer = androidx.compose.foundation.text.input.a(newValue, changes, null, 8)
                    transform.transformInput(filterBuffer)
                    val filteredText = filterBuffer.b
                    val textUnchanged = filteredText.contentEquals(newValue)
                    val selectionUnchanged = SelectionRange.isSame(filterBuffer.d, newValue.selection)
                    // The transform changed neither text nor selection. The filter buffer's result
                    // is published with newValue's composition and passes through
                    // notifyImeOfChanges as given.
                    if (textUnchanged && selectionUnchanged) {
                        state.notifyListeners(
                            beforeValue,
                            androidx.compose.foundation.text.input.a.g(filterBuffer, 0L, newValue.composition, 5),
                            notifyImeOfChanges
                        )
                    } else {
                        // Captured before editBuffer may be replaced, so listeners get the
                        // pre-transform value as their old value.
                        val beforeFilterValue = androidx.compose.foundation.text.input.a.g(state.editBuffer, 0L, null, 7)
                        if (!textUnchanged) {
                            // The text was rewritten, so editBuffer is replaced by a fresh one
                            // built from the filtered text and selection. The old buffer's changes
                            // and composition do not carry over.
                            state.editBuffer = androidx.compose.foundation.text.input.a(
                                TextFieldContent(filteredText.toString(), filterBuffer.d, null, null, 28),
                                null,
                                null,
                                14
                            )
                        } else if (!selectionUnchanged) {
                            val editBuffer = state.editBuffer
                            val selection = filterBuffer.d
                            editBuffer.f(
                                RangeUtils.rangeOf((selection shr 32).toInt(), (selection and 0xffffffffL).toInt())
                            )
                        }
                        if (textUnchanged && selectionUnchanged) {
                            val composition = filterBuffer.e
                            if (beforeFilterValue.composition != composition) {
                                state.editBuffer.e(null)
                            }
                        } else {
                            // The composition is cleared whenever the transform altered text or
                            // selection.
                            state.editBuffer.e(null)
                        }
                        // When the transform altered the value, listeners are always told to
                        // notify the IME with caution.
                        state.notifyListeners(
                            beforeFilterValue,
                            androidx.compose.foundation.text.input.a.g(state.editBuffer, 0L, null, 7),
                            true
                        )
                    }
                    // The undo entry spans from the value before the edit to what was actually
                    // published, using the transform buffer's change log.
                    state.updateUndoHistory(beforeValue, state.getTextState(), filterBuffer.a(), undoBehavior)
                }
            }
        }
    }
}
