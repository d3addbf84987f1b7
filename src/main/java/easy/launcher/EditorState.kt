package easy.launcher

/**
 * What the note editor shows: the note's id (0 for a note not saved yet), title, text, whether the
 * fields are editable, and its times.
 */
data class EditorState(
    @JvmField val id: Long = 0L,
    @JvmField val title: String = "",
    @JvmField val content: String = "",
    @JvmField val editMode: Boolean = true,
    @JvmField val created: Long = 0L,
    @JvmField val modified: Long = 0L,
) {
    companion object {
        @JvmField val DEFAULT = EditorState()

        /**
         * Copy of [state] in which each field whose bit is set in [mask] (1 id, 2 title, 4 content,
         * 8 editMode, 16 created, 32 modified) keeps its old value and the others take the given one.
         */
        @JvmStatic
        fun copyWith(state: EditorState, id: Long, title: String?, content: String?, editMode: Boolean, created: Long, modified: Long, mask: Int): EditorState =
            EditorState(
                if (mask and 1 != 0) state.id else id,
                if (mask and 2 != 0) state.title else title!!,
                if (mask and 4 != 0) state.content else content!!,
                if (mask and 8 != 0) state.editMode else editMode,
                if (mask and 16 != 0) state.created else created,
                if (mask and 32 != 0) state.modified else modified,
            )
    }
}
