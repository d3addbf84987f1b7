package easy.launcher

/** A new one for each Koin lookup (ModuleLambda 26); the kind only tells where it was made. */
class ServiceProvider(@JvmField val kind: Int)
