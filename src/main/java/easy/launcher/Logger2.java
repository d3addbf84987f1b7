/*
 * Declares a logger with debug, warning and error-with-throwable methods, plus flushing.
 */
package easy.launcher;

public interface Logger2 {
   void flush();

   void logDebug(String message);

   void logWarning(String message);

   void logError(String message, Throwable throwable);
}
