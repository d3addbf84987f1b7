/*
 * Base for entries identified by a name; getName drives both asValue and toString.
 */
package easy.launcher;

public abstract class NamedEntry implements Convertible {
    public abstract String getName();

    @Override
    public final StringValue asValue() {
        return ValueFactory.of(getName());
    }

    @Override
    public final String toString() {
        return getName();
    }
}
