/*
 * Marker for sets exposed only through the read-only Set interface, covariant in element type.
 */
package easy.launcher

interface ReadOnlySet<out E> : Set<E>
