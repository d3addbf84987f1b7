package easy.launcher;

/**
 * A contract of `AbstractLauncherHolder`; it declares no members.
 */
public interface HolderContract {
}
