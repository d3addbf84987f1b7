package easy.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.functions.Function0;

/**
 * Waits for the network to come back (CONNECTIVITY_CHANGE) and then runs onConnected. registered
 * tells whether it is registered, as unregistering an unregistered receiver throws.
 */
public final class NetworkReceiver extends BroadcastReceiver {
    public final Function0 onConnected;
    public boolean registered;

    public NetworkReceiver(Function0 onConnected) {
        this.onConnected = onConnected;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info != null && info.isConnected()) {
            onConnected.invoke();
        }
    }
}
