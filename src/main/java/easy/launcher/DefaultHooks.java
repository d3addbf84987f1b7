/*
 * Implementation of Hooks that adds no members of its own.
 */
package easy.launcher;

public final class DefaultHooks implements Hooks {}
