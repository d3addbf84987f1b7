/*
 * Holds six shared instances, each created once in the static initializer when the class loads, so
 * every reader of these static fields gets the same object.
 */
package easy.launcher;

public final class SharedInstances {
    public static final SharedFunction firstShared;
    public static final NoOpPolicy secondShared;
    public static final MixedAdapter thirdShared;
    public static final SharedAction fourthShared;
    public static final SharedState fifthShared;
    public static final EmptySlot sixthShared;

    static {
        firstShared = new SharedFunction(28);
        secondShared = new NoOpPolicy(28);
        thirdShared = new MixedAdapter(28);
        fourthShared = new SharedAction(29);
        fifthShared = new SharedState();
        sixthShared = new EmptySlot(27);
    }
}
