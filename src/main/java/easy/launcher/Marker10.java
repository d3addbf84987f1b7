/*
 * Empty marker interface: it declares no methods or constants at all.
 */
package easy.launcher;

public interface Marker10 {}
