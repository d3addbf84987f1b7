package easy.launcher;

/**
 * The type `TrackSource` extends; it declares no members.
 */
public interface TrackSourceBase {
}
