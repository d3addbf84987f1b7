package easy.launcher

/** A row that heads a page's content; ActivityPageFilter spaces header rows apart from the rest. */
interface HeaderItem
