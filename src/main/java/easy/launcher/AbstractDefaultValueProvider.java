/*
 * Declares an empty abstract base that implements DefaultValueProvider and adds nothing.
 */
package easy.launcher;

public abstract class AbstractDefaultValueProvider implements DefaultValueProvider {}
