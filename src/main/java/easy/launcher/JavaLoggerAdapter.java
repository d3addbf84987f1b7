/*
 * Forwards each logging call to a java.util.logging Logger, mapping debug to FINE, info to INFO,
 * warn to WARNING and error to SEVERE. The overloads that take a Throwable pass it along to
 * Logger.log. Each is…Enabled check asks isLoggable at the same level that its logging method
 * uses.
 */
package easy.launcher;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class JavaLoggerAdapter extends AbstractLogger {
    public final Logger logger;

    public JavaLoggerAdapter(Logger logger) {
        this.logger = logger;
    }

    @Override
    public final void debug(String str) {
        this.logger.log(Level.FINE, str);
    }

    @Override
    public final void error(String str) {
        this.logger.log(Level.SEVERE, str);
    }

    @Override
    public final void info(String str) {
        this.logger.log(Level.INFO, str);
    }

    @Override
    public final boolean isDebugEnabled() {
        // FINE ranks below INFO, so this is false unless the logger or one of its parents has been
        // set to FINE or lower.
        return this.logger.isLoggable(Level.FINE);
    }

    @Override
    public final boolean isInfoEnabled() {
        return this.logger.isLoggable(Level.INFO);
    }

    @Override
    public final boolean isWarnEnabled() {
        return this.logger.isLoggable(Level.WARNING);
    }

    @Override
    public final void warn(String str) {
        this.logger.log(Level.WARNING, str);
    }

    @Override
    public final void debug(String str, Throwable th) {
        this.logger.log(Level.FINE, str, th);
    }

    @Override
    public final void error(String str, Throwable th) {
        this.logger.log(Level.SEVERE, str, th);
    }

    @Override
    public final void info(String str, Throwable th) {
        this.logger.log(Level.INFO, str, th);
    }

    @Override
    public final void warn(String str, Throwable th) {
        this.logger.log(Level.WARNING, str, th);
    }
}
