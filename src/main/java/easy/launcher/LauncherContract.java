package easy.launcher;

/**
 * Something that listeners can be registered on; ColorSpaceKey.observeInto registers its dispatcher
 * here.
 */
public interface LauncherContract {
    void register(Object listener);
}
