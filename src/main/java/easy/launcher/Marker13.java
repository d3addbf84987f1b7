/*
 * Declares no methods, so implementing it adds only a type tag.
 */
package easy.launcher;

public interface Marker13 {
}
