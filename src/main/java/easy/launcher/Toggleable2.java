/*
 * A Compose State type that adds one boolean query, isEnabled.
 */
package easy.launcher;

public interface Toggleable2 extends androidx.compose.runtime.State {

    public boolean isEnabled();
}
