/*
 * Final class with no members, holding no state and offering no behaviour.
 */
package easy.launcher;

public final class EmptyHolderB {}
