package easy.launcher;

/**
 * The supertype of `AbstractAppBase`; it declares no members.
 */
public abstract class AppComponentBase {
}
