/*
 * Abstract class with no members that gives subclasses the DefaultValueProvider type.
 */
package easy.launcher;

public abstract class BaseSink implements DefaultValueProvider {
}
