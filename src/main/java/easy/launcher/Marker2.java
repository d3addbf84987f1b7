/*
 * Declares an empty interface; implementing it adds no methods to a class.
 */
package easy.launcher;

public interface Marker2 {}
