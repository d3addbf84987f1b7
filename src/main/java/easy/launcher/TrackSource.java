/*
 * Declares an interface that adds no members to TrackSourceBase, only a distinct type name.
 */
package easy.launcher;

public interface TrackSource extends TrackSourceBase {
}
