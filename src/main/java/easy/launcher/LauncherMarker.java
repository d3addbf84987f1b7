package easy.launcher;

/**
 * Marker interface with no members of its own; it only extends LauncherContract.
 */
public interface LauncherMarker extends LauncherContract {}
