/*
 * A context store with a class-named logger and a per-thread slot.
 */
package easy.launcher;

import java.util.logging.Logger;

public final class LoggedThreadContext extends ContextStorage {
   public static final Logger logger = Logger.getLogger(LoggedThreadContext.class.getName());
   public static final ThreadLocal threadLocal = new ThreadLocal();
}
