/*
 * A single shared instance whose name is read from ValueFactory.DEFAULT_KEY on every call.
 */
package easy.launcher;

public final class DefaultKeyName extends NamedEntry {
    public static final DefaultKeyName INSTANCE = new DefaultKeyName();

    @Override // easy.launcher.NamedEntry
    public final String getName() {
        return ValueFactory.DEFAULT_KEY.name;
    }
}
