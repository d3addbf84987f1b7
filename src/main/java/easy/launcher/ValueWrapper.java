/*
 * Carries one WrappedPayload, fixed at construction, as an ExitTransition subclass.
 */
package easy.launcher;

public final class ValueWrapper extends ExitTransition {
    public final WrappedPayload value;

    public ValueWrapper(WrappedPayload wrappedPayload) {
      this.value = wrappedPayload;
    }
}
