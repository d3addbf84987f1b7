package easy.launcher.iau

/** A failure of the in-app update flow, reported to analytics. */
class AppUpdateException(cause: Throwable) : Exception(cause.message, cause)
