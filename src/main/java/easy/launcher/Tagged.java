/*
 * Empty interface with no members; implementing it adds only a type.
 */
package easy.launcher;

public interface Tagged {
}
