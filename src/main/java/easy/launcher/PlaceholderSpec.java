/*
 * Subclass of IdentityTracker whose no-argument constructor does nothing beyond the superclass.
 */
package easy.launcher;

public final class PlaceholderSpec extends IdentityTracker {

    public PlaceholderSpec() {}

    // Always throws a NullPointerException.
    public PlaceholderSpec(PlaceholderSource source) {
        throw null;
    }
}
