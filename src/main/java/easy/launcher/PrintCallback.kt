package easy.launcher

/**
 * Item keys chosen by kind; kind 19 keys a calculator history entry by its row id.
 */
class PrintCallback(private val kind: Int) : (HistoryItemWithTimestamp) -> Any {
    override fun invoke(entry: HistoryItemWithTimestamp): Any = "entry-${entry.id}"
}
