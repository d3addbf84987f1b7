// Part of the stand-in for the app's ad module over Google Mobile Ads (not served here): the ad
// manager. Its cache stays empty and its app-open ads never load. Pushes handed to it are shown
// as a plain notification that opens the push's screen, with no ad before it.
package com.ralvolia.core.ads.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.ralvolia.core.ads.appopen.AppOpenAdManager;

import java.util.HashMap;
import java.util.Map;

public final class AdsManager {
    public static final AdsProvider provider = new AdsProvider();
    public static final AdsManager instance = new AdsManager();
    static final String PUSH_CHANNEL = "push";

    public final Map<String, AdCacheEntry> cache = new HashMap<>();
    private final PushHandler pushHandler = new PushHandler();

    private AdsManager() {
    }

    public static AdsManager getInstance() {
        return instance;
    }

    public AppOpenAdManager appOpenAd() {
        return AppOpenAdManager.getInstance();
    }

    public PushHandler pushHandler() {
        return pushHandler;
    }

    /** Shows the push; callback is the topic's own handling, which needs no ad here. */
    public void handlePushNotification(Context context, ResolveInfo resolveInfo, Map<String, String> params, Object callback) {
        pushHandler.handlePush(context, resolveInfo, params, callback);
    }

    public static final class PushHandler {
        /**
         * Posts a notification that opens the activity resolved for the push's uri; a push with no
         * such activity is not shown.
         */
        public void handlePush(Context context, ResolveInfo resolveInfo, Map<String, String> params, Object style) {
            String uri = params.get("uri");
            if (resolveInfo == null || uri == null) {
                return;
            }
            Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    .setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(PUSH_CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            int id = uri.hashCode();
            PendingIntent pending = PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            CharSequence title = context.getApplicationInfo().loadLabel(context.getPackageManager());
            String category = params.get("category");
            manager.notify(id, new NotificationCompat.Builder(context, PUSH_CHANNEL)
                    .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_more)
                    .setContentTitle(title)
                    .setContentText(category != null ? category : uri)
                    .setContentIntent(pending)
                    .setAutoCancel(true)
                    .build());
        }
    }
}
