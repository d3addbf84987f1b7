/*
 * Marker type: an Element with no members of its own.
 */
package easy.launcher;

public interface ScopedDeclaration extends Element {}
