/*
 * Subtype of ChooserContract that adds no members of its own.
 */
package easy.launcher;

public interface LaunchableCallback extends ChooserContract {}
