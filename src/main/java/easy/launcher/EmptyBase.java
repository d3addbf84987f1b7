/*
 * Abstract class declaring no members, so subclasses inherit only Object's behaviour.
 */
package easy.launcher;

public abstract class EmptyBase {
}
