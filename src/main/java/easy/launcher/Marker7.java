/*
 * Empty marker interface; implementing it adds only the type, with no methods.
 */
package easy.launcher;

public interface Marker7 {
}
