package easy.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

/**
 * Chooser dialog for selecting an application that can handle a specific intent.
 */
public final class ActivityChooserDialog implements ActivityMarker, ChooserContract {

    public final SwitchLambda owner;
    public final ChooserCallbackHolder chooserCallback;

    public BaseDialog dialog;

    /**
     * Creates an activity chooser that queries packages that can handle {@code intent}.
     *
     * @param context The Context that owns this chooser.
     * @param intent The intent that will be used to find target activities.
     * @param title The title of this dialog.
     * @param owner The owner of this view.
     */
    public ActivityChooserDialog(
            Context context,
            Intent intent,
            String title,
            SwitchLambda owner
    ) {
        this.owner = owner;

        this.chooserCallback = new ChooserCallbackHolder(this, 1);

        var layoutInflater = LayoutInflater.from(context);

        // Only a LifecycleHost context delivers onPause. With any other context the dialog is not
        // dismissed on pause.
        if (context instanceof LifecycleHost) {
            LifecycleHost lifecycleHost = (LifecycleHost) context;
            lifecycleHost.getLifecycle().addObserver(this);
        }

        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);

        // When no activity matches, only a toast is shown and dialog stays null.
        if (activities.isEmpty()) {
            ToastHelper.show(context, CommonStrings.toast_activity_not_found);
            if (context instanceof LifecycleHost) {
                ((LifecycleHost) context).getLifecycle().removeObserver(this);
            }
        } else {
            ChooserBinding binding = ChooserBinding.inflate(layoutInflater, null, false);
            binding.setLifecycleOwner(context instanceof LifecycleHost ? (LifecycleHost) context : null);
            binding.setCallback(chooserCallback);

            var alertDialog = new MaterialAlertDialogBuilder(context)
                    .setTitle(title)
                    .setView(binding.getRoot())
                    .create();

            // The activities queried above are handed to the show listener. They are not queried
            // again later.
            alertDialog.setOnShowListener(new DialogShowListener(binding, this, activities));
            dialog = alertDialog;
            alertDialog.show();
        }

    }

    @Override
    public final void onPause(LifecycleHost owner) {
        var baseDialog = dialog;
        if (baseDialog != null) {
           baseDialog.dismiss();
        }
        dialog = null;
        owner.getLifecycle().removeObserver(this);
    }
}
