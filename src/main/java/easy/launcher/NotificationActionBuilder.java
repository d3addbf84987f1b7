/*
 * Collects the parts of a notification action and turns them into a NotificationAction in build,
 * which sorts any remote inputs into data-only and text groups. The first two constructors fill
 * the fields with an icon, title, intent and extras for that purpose. The other two constructors
 * store unrelated camera and image-view values in the same Object-typed fields. build casts the
 * fields back to their notification types, so it expects an object made by one of the first two
 * constructors.
 */
package easy.launcher;

import android.app.PendingIntent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.HashSet;

public final class NotificationActionBuilder {
    /**
     * Holds an ArrayList of RemoteInput for build, or null for none; the seven-argument
     * constructor stores an Integer here instead.
     */
    public Object remoteInputs;
    public boolean allowGeneratedReplies;
    public boolean showsUserInterface;
    public final Object icon;
    public final Object title;
    public final Object actionIntent;
    public Object extras;

    public NotificationActionBuilder(String str, PendingIntent pendingIntent) {
        // Leaves the icon null and starts with a fresh empty Bundle as extras.
        this(null, str, pendingIntent, new Bundle());
    }

    public NotificationActionBuilder(IconCompat iconCompat, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle) {
        this.icon = iconCompat;
        // The title is stored after passing through NotificationBuilder.limitCharSequenceLength,
        // not as given.
        this.title = NotificationBuilder.limitCharSequenceLength(charSequence);
        this.actionIntent = pendingIntent;
        this.extras = bundle;
        this.remoteInputs = null;
        // Starts with no remote inputs; generated replies and showing a user interface stay on
        // until changed.
        this.allowGeneratedReplies = true;
        this.showsUserInterface = true;
    }

    public NotificationAction build() {
        ArrayList<RemoteInput> dataOnlyInputs = new ArrayList<>();
        ArrayList<RemoteInput> textInputs = new ArrayList<>();
        ArrayList<RemoteInput> inputs = (ArrayList<RemoteInput>) this.remoteInputs;
        // A null list yields no inputs, and both arrays passed on below become null.
        if (inputs != null) {
            for (RemoteInput remoteInput : inputs) {
                // For example, an input without free-form text, with no choices and data types
                // {image/png} goes to dataOnlyInputs; one offering the choices Yes and No goes to
                // textInputs.
                ArrayList<RemoteInput> target;
                CharSequence[] choices = remoteInput.choices;
                HashSet dataTypes = remoteInput.allowedDataTypes;
                // Data-only inputs take no free-form text and offer no choices, only data types
                if (!remoteInput.allowFreeFormTextInput && (choices == null || choices.length == 0) && dataTypes != null && !dataTypes.isEmpty()) {
                    target = dataOnlyInputs;
                } else {
                    target = textInputs;
                }
                target.add(remoteInput);
            }
        }
        // Empty groups become null rather than zero-length arrays; the trailing fixed arguments
        // are the same on every call.
        NotificationAction action = new NotificationAction((IconCompat) this.icon, (CharSequence) this.title, (PendingIntent) this.actionIntent, (Bundle) this.extras, textInputs.isEmpty() ? null : textInputs.toArray(new RemoteInput[textInputs.size()]), dataOnlyInputs.isEmpty() ? null : dataOnlyInputs.toArray(new RemoteInput[dataOnlyInputs.size()]), this.allowGeneratedReplies, 0, this.showsUserInterface, false, false);
        return action;
    }

    /**
     * Stores a session store and an executor-package object in the icon and title fields, and a
     * new Object and a CameraOptionSetter as intent and extras. Both flags are false and there are
     * no remote inputs.
     */
    public NotificationActionBuilder(SessionStore sessionStore, androidx.camera.core.impl.utils.executor.b bVar) {
        this.allowGeneratedReplies = false;
        this.showsUserInterface = false;
        this.actionIntent = new Object();
        this.extras = new CameraOptionSetter();
        this.icon = sessionStore;
        this.title = bVar;
    }

    /**
     * Stores the seven values by position, including the second Integer in remoteInputs.
     */
    public NotificationActionBuilder(Integer num, ImageView imageView, String str, ImageView imageView2, boolean z, boolean z2, Integer num2) {
        this.icon = num;
        this.title = imageView;
        this.actionIntent = str;
        this.extras = imageView2;
        this.allowGeneratedReplies = z;
        this.showsUserInterface = z2;
        this.remoteInputs = num2;
    }
}
