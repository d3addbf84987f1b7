/*
 * Declares an empty interface; implementing it adds no methods.
 */
package easy.launcher;

public interface MarkerInterface4 {
}
