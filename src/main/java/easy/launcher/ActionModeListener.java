/*
 * Callbacks for a support action mode's start and finish, plus a hook that builds one from a
 * config.
 */
package easy.launcher;

public interface ActionModeListener {
    void onSupportActionModeFinished(ActionMode2 actionMode2);

    void onSupportActionModeStarted(ActionMode2 actionMode2);

    ActionMode2 onWindowStartingSupportActionMode(ActionModeConfig actionModeConfig);
}
