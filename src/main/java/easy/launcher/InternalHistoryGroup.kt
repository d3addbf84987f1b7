package easy.launcher

/**
 * The calculator history entries of one day, keyed by that day's formatted date.
 */
data class InternalHistoryGroup(val id: String, val entries: List<HistoryItemWithTimestamp>)
