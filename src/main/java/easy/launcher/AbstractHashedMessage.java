/*
 * Base for lite messages that cache a hash code computed against a schema.
 */
package easy.launcher;

public abstract class AbstractHashedMessage implements  LiteMessage{

    /**
     * Cached hash code.
     */
    protected int memoizedHashCode;

    public abstract int hashCodeFor(ProtoSchema schema);

}
