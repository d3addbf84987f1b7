/*
 * Empty abstract subtype of OverlayBase that adds no members of its own.
 */
package easy.launcher;

public abstract class AbstractOverlayItem extends OverlayBase {
}
