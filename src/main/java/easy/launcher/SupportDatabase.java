/*
 * Closeable handle to a named database that gives a writable connection and toggles write-ahead
 * logging.
 */
package easy.launcher;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {

   public DatabaseConnection getWritableDatabase();

    public String getDatabaseName();

    public void setWriteAheadLoggingEnabled(boolean enabled);

}
