/*
 * Binds a receiver and callback, and can later be cancelled.
 */
package easy.launcher;

public interface ActionListener {
    void bind(Receiver receiver, Callback callback);

    void cancel();
}
