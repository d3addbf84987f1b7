/*
 * Exposes one integer constant, DEFAULT, set to zero on class load.
 */
package easy.launcher;

public abstract class DefaultsHolder {
  public static final int DEFAULT;

  static {
    DEFAULT = 0;
    new IntHolder(0);
  }
}
