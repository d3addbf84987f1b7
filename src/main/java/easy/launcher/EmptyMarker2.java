/*
 * Empty interface with no methods, usable only as a type marker.
 */
package easy.launcher;

public interface EmptyMarker2 {
}
