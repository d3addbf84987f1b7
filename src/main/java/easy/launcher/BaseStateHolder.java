/*
 * An empty abstract base for StateHolder implementations.
 */
package easy.launcher;

public abstract class BaseStateHolder implements StateHolder {
}
