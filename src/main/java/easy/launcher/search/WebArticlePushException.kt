/*
 * A Throwable subclass whose only constructor takes the underlying cause.
 */
package easy.launcher.search

class WebArticlePushException(
    cause: Throwable,
) : Throwable(cause)
