package easy.launcher

/** The item of the most-used apps widget that its binding (MruAppItemBinding) shows. */
class MruItemWrapper(@JvmField val details: MruItemDetails)
