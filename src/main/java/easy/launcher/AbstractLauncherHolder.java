/*
 * Abstract holder that joins BaseHolder with HolderContract and HolderCallbacks and adds no
 * members.
 */
package easy.launcher;

public abstract class AbstractLauncherHolder extends BaseHolder implements HolderContract, HolderCallbacks {
}
