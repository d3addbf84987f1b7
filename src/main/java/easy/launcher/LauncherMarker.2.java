package easy.launcher;

/**
 * Declares no members of its own and only extends LauncherContract.
 */
public interface LauncherMarker extends LauncherContract {}
