/*
 * Abstract PointerHandler that adds nothing, so concrete subclasses supply its behavior.
 */
package easy.launcher;

public abstract class AbstractPointerHandler implements PointerHandler {
}
