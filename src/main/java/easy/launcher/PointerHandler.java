package easy.launcher;

/**
 * The type `AbstractPointerHandler` implements; it declares no members.
 */
public interface PointerHandler {
}
