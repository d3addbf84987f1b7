/*
 * Implements CallbackContract without adding any members of its own.
 */
package easy.launcher;

public final class NoOpCallback implements CallbackContract {
}
