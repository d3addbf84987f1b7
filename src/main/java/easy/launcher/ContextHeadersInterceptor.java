package easy.launcher;

import android.content.Context;
import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * First interceptor of the app's API clients: headers taken from the context and the device (the
 * user's language, device model and Android version), so the servers can answer for this device.
 */
public final class ContextHeadersInterceptor implements Interceptor {
    public final Context context;

    public ContextHeadersInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Accept-Language", context.getResources().getConfiguration().getLocales().get(0).toLanguageTag())
                .header("X-Device-Model", String.valueOf(Build.MODEL))
                .header("X-Os-Version", String.valueOf(Build.VERSION.SDK_INT))
                .build());
    }
}
