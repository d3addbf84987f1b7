/*
 * Singleton remote key for mute, compared by type rather than by name.
 */
package easy.launcher;

public final class MuteAction extends RemoteKey {
    public static final MuteAction INSTANCE = new MuteAction("mute");

    @Override
    public final boolean equals(Object other) {
        // Any two MuteAction objects are equal, so the constant hash keeps equals and hashCode
        // consistent.
        if (this != other) {
            if (other instanceof MuteAction) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1076660346;
    }

    @Override
    public final String toString() {
        // Differs in case from the name mute given to the superclass.
        return "Mute";
    }

    public MuteAction(String name) {
        super(name);
    }
}
