package easy.launcher

/** An EntityAdapter whose items its screen replaces as a whole (the weather map's layers). */
open class BaseEntityAdapter(listener: Any? = null) : EntityAdapter(listener)
