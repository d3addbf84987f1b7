// Stand-in for Firebase's app options (com.google.firebase.FirebaseOptions), which no registry
// here serves: only the project id.
package com.google.firebase;

public final class FirebaseOptions {

    private final String projectId;

    public FirebaseOptions(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
