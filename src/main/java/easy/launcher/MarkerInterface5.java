/*
 * Interface with no members, usable only as a type tag.
 */
package easy.launcher;

public interface MarkerInterface5 {}
