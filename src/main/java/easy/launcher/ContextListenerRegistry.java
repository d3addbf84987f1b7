/*
 * Contract with one method, which removes a given ContextReadyListener from the implementer.
 */
package easy.launcher;

public interface ContextListenerRegistry {
    void removeOnContextAvailableListener(ContextReadyListener listener);
}
