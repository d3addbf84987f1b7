package easy.launcher

/** An entry of an EntityAdapter list; its layout is also its view type. */
interface ListItem {
    val layoutRes: Int
}
