/*
 * Holds one static integer field that is not final, so it can be reassigned.
 */
package easy.launcher;

public abstract class SnackbarResources {
    public static int mc2_snackbar_pane_title = 2132083667;
}
