/*
 * Holds one shared ComposeState default, created once when the class loads.
 */
package easy.launcher;

public abstract class StateDefaults
implements DefaultsProvider {
    public static final ComposeState defaultState = androidx.compose.runtime.d.j(new InitialValueProvider(0));

    public StateDefaults() {
    }
}
