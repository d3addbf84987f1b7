/*
 * Empty abstract base that gives items the LauncherItem type, with no added state.
 */
package easy.launcher;

public abstract class LauncherBaseItem
implements LauncherItem {
    public LauncherBaseItem() {
    }
}
