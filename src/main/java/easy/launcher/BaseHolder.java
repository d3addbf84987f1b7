/*
 * Empty abstract base type; subclasses supply all state and behaviour.
 */
package easy.launcher;

public abstract class BaseHolder {
}
