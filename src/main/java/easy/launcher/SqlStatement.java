/*
 * Closeable cursor over one SQL statement: bind parameters by index, step with next, read columns
 * of the current row, and reset to reuse it.
 */
package easy.launcher;

public interface SqlStatement extends AutoCloseable {
    /**
     * Takes the value before the index, unlike the other bind methods.
     */
    void bindDouble(double value, int index);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindText(int index, String value);

    int getColumnCount();

    String getColumnName(int index);

    double getDouble(int index);

    long getLong(int index);

    String getText(int index);

    boolean isNull(int index);

    boolean next();

    void reset();
}
