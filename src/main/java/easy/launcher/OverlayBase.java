package easy.launcher;

/**
 * The supertype of `AbstractOverlayItem`; it declares no members.
 */
public abstract class OverlayBase {
}
