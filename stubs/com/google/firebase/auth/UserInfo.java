// Stand-in for Firebase Auth's com.google.firebase.auth.UserInfo, which no registry here serves.
package com.google.firebase.auth;

public interface UserInfo {
    String getEmail();

    String getProviderId();

    String getUid();
}
