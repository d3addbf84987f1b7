/*
 * Empty interface declaring no methods.
 */
package easy.launcher;

public interface Marker5 {
}
