/*
 * Declares an empty interface with no methods, constants or nested types.
 */
package easy.launcher;

public interface Marker6 {
}
