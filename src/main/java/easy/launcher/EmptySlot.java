/*
 * Converts intents and URIs to and from strings, and builds Retrofit service proxies. Each
 * conversion maps a null argument, or any Throwable the platform call raises, to null, so callers
 * must check for null instead of catching exceptions.
 */
package easy.launcher;

import android.content.Intent;
import android.net.Uri;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * String forms of intents and URIs, and the factory of the Retrofit services.
 */
public final class EmptySlot {

    // Conversion failures yield null.
    public static String intentToUriString(Intent intent) {
        try {
            // Flags 0 requests no special encoding options.
            return intent != null ? intent.toUri(0) : null;
        } catch (Throwable failure) {
            return null;
        }
    }

    public static String uriToString(Uri uri) {
        try {
            return uri != null ? uri.toString() : null;
        } catch (Throwable failure) {
            return null;
        }
    }

    public static <T> T createApiService(OkHttpClient okHttpClient, String baseUrl, Class<T> serviceClass, Converter.Factory onRefreshToken) {
        // Locking on the service Class object makes concurrent builds for the same interface wait
        // for each other, while builds for different interfaces can run in parallel.
        synchronized (serviceClass) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.client(okHttpClient);
            // The factory passed as onRefreshToken is the only converter added.
            builder.addConverterFactory(onRefreshToken);
            Retrofit creator = builder.build();
            return creator.create(serviceClass);
        }
    }

    public static Intent parseIntent(String intent) {
        try {
            return intent != null ? Intent.parseUri(intent, 0) : null;
        } catch (Throwable failure) {
            return null;
        }
    }

    public static Uri parseUri(String uri) {
        try {
            return uri != null ? Uri.parse(uri) : null;
        } catch (Throwable failure) {
            return null;
        }
    }
}
