package com.ralvolia.core.crash.exception

/** Wraps an uncaught exception for the crash report. */
class UncaughtExceptionException(message: String, cause: Throwable) : RuntimeException(message, cause)
