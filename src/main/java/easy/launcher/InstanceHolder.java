/*
 * Exposes a single shared instance of a class with no other state.
 */
package easy.launcher;

public final class InstanceHolder {
  public static final InstanceHolder INSTANCE = new InstanceHolder();
}
