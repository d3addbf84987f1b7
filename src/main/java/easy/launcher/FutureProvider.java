/*
 * Single-method supplier of a Guava ListenableFuture, taking no arguments.
 */
package easy.launcher;

public interface FutureProvider {
    com.google.common.util.concurrent.ListenableFuture apply();
}
