/*
 * Gathers static helpers that build Android credential-provider requests, responses, calling-app
 * info and entries, and that forward to those builders' add and set methods. A caller gets a
 * create-response builder from newCreateResponseBuilder, or uses its own get-response or
 * get-request builder. It fills that builder through the add and set helpers and builds it itself.
 * No fields are kept here, so the helpers share no state.
 */
package easy.launcher;

import android.app.slice.Slice;
import android.content.pm.SigningInfo;
import android.os.Bundle;
import android.service.credentials.Action;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.BeginGetCredentialRequest;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CreateEntry;
import android.service.credentials.CredentialEntry;
import android.service.credentials.RemoteEntry;

public abstract class CredentialFactory {
    public static void reserved1() {
    }

    /**
     * The builder is changed in place and the builder it returns is dropped, so the caller must
     * keep its own reference.
     */
    public static void addAuthenticationAction(BeginGetCredentialResponse.Builder builder, Action authenticationAction) {
        builder.addAuthenticationAction(authenticationAction);
    }

    public static void reserved2() {
    }

    public static void reserved3() {
    }

    /**
     * The arguments pass straight to the platform constructor in the same order, with no checks
     * here.
     */
    public static BeginCreateCredentialRequest createBeginCreateCredentialRequest(String type, Bundle candidateQueryData, CallingAppInfo callingAppInfo) {
        return new BeginCreateCredentialRequest(type, candidateQueryData, callingAppInfo);
    }

    public static BeginCreateCredentialResponse.Builder newCreateResponseBuilder() {
        return new BeginCreateCredentialResponse.Builder();
    }

    /**
     * Parameters arrive as data, id, type, but the constructor takes id, type, data, so they are
     * reordered here. Swapping them at a call site would mix up the id and type strings.
     */
    public static BeginGetCredentialOption createBeginGetOption(Bundle candidateQueryData, String id, String type) {
        return new BeginGetCredentialOption(id, type, candidateQueryData);
    }

    /**
     * The package name, signing info and origin are handed to the platform constructor in that
     * order.
     */
    public static CallingAppInfo createCallingAppInfo(String packageName, SigningInfo signingInfo, String origin) {
        return new CallingAppInfo(packageName, signingInfo, origin);
    }

    /**
     * Both entry kinds, this and the remote entry below, wrap a Slice that the caller has already
     * built.
     */
    public static CreateEntry createCreateEntry(Slice slice) {
        return new CreateEntry(slice);
    }

    public static RemoteEntry createRemoteEntry(Slice slice) {
        return new RemoteEntry(slice);
    }

    public static void reserved4() {
    }

    /**
     * Create entries accumulate, and each call appends one more to the builder.
     */
    public static void addCreateEntry(BeginCreateCredentialResponse.Builder builder, CreateEntry entry) {
        builder.addCreateEntry(entry);
    }

    /**
     * Fills the builder's single remote create entry slot, unlike addCreateEntry, which appends.
     */
    public static void setRemoteCreateEntry(BeginCreateCredentialResponse.Builder builder, RemoteEntry entry) {
        builder.setRemoteCreateEntry(entry);
    }

    /**
     * Works on a get-request builder, not a response builder like the other helpers.
     */
    public static void setCallingAppInfo(BeginGetCredentialRequest.Builder builder, CallingAppInfo callingAppInfo) {
        builder.setCallingAppInfo(callingAppInfo);
    }

    public static void addAction(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAction(action);
    }

    public static void addCredentialEntry(BeginGetCredentialResponse.Builder builder, CredentialEntry entry) {
        builder.addCredentialEntry(entry);
    }

    /**
     * Fills the single remote slot, while addCredentialEntry appends ordinary entries.
     */
    public static void setRemoteCredentialEntry(BeginGetCredentialResponse.Builder builder, RemoteEntry entry) {
        builder.setRemoteCredentialEntry(entry);
    }
}
