/*
 * Holds either a string or a byte payload with an array of DataPart items, and records in dataType
 * which form it was built from: 0 for string, 1 for bytes.
 */
package easy.launcher;

import java.util.Objects;

public final class DataAccessor {
    public final String stringData;
    public final DataPart[] items;
    public final int dataType;

    public DataAccessor(String str, DataPart[] parts) {
        this.stringData = str;
        this.items = parts;
        this.dataType = 0;
    }

    public DataAccessor(byte[] bytes, DataPart[] parts) {
        Objects.requireNonNull(bytes);
        this.stringData = null;
        this.items = parts;
        this.dataType = 1;
    }

    public final String getString() {
        int dataType = this.dataType;
        // getString succeeds only for the string form, and the byte form throws
        // IllegalStateException.
        if (dataType != 0) {
            throw new IllegalStateException(StringBuilders.concat(new StringBuilder("Wrong data accessor type detected. "),
                    dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String", " expected, but got ", "String"));
        }
        return this.stringData;
    }
}
