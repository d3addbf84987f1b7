package easy.launcher

/**
 * A saved note: a row of the "notes" table. value is the note's title, content its text; created
 * and modified are epoch milliseconds.
 */
data class NoteRecord(
    @JvmField val id: Long,
    @JvmField val value: String,
    @JvmField val content: String,
    @JvmField val created: Long,
    @JvmField val modified: Long,
)
