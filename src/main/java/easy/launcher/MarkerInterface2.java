/*
 * An empty interface with no methods, so implementing it adds only the type.
 */
package easy.launcher;

public interface MarkerInterface2 {
}
