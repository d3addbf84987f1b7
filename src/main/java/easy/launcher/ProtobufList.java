/*
 * Adds two abstract operations to the base protobuf list: addBoolean and ensureIndexInRange.
 */
package easy.launcher;

import java.util.RandomAccess;

public abstract class ProtobufList extends AbstractProtobufList implements RandomAccess, Marker12 {
    public abstract void addBoolean(boolean value);

    public abstract void ensureIndexInRange(int index);
}
