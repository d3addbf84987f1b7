/*
 * Contract for an object whose apply method performs an action and reports a boolean result.
 */
package easy.launcher;

public interface Applicable {
    public abstract boolean apply();
}
