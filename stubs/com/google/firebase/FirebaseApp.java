// Stand-in for Firebase's app registry (com.google.firebase.FirebaseApp), which no registry here
// serves. There is one app, "[DEFAULT]"; its project id is the app's "project_id" string resource
// when it has one.
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class FirebaseApp {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static FirebaseApp defaultApp;

    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(String name, FirebaseOptions options) {
        this.name = name;
        this.options = options;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        if (defaultApp == null) {
            int id = context.getResources().getIdentifier("project_id", "string", context.getPackageName());
            String projectId = id == 0 ? null : context.getString(id);
            defaultApp = new FirebaseApp(DEFAULT_APP_NAME, new FirebaseOptions(projectId));
        }
        return Collections.singletonList(defaultApp);
    }

    /** The default app; getApps must have made it first. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return defaultApp;
    }

    public String getName() {
        return name;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
