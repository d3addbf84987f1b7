package easy.launcher;

/**
 * The callbacks `AbstractLauncherHolder` takes on; it declares no members.
 */
public interface HolderCallbacks {
}
