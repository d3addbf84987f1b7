/*
 * OkHttp interceptor that rebuilds each outgoing request so its URL also carries the app's package
 * name and version code as query parameters, then passes it down the chain.
 */
package easy.launcher;

import android.content.Context;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AppInfoInterceptor implements Interceptor {
    public final Context context;

    public AppInfoInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder newBuilder = chain.request().newBuilder();
        HttpUrl.Builder newBuilder2 = chain.request().url().newBuilder();
        Context context = this.context;
        // addQueryParameter appends rather than replaces, so any query the caller already set is
        // kept, and a caller-supplied packageName or versionCode would appear twice.
        return chain.proceed(newBuilder.url(newBuilder2.addQueryParameter("packageName", context.getPackageName()).addQueryParameter("versionCode", String.valueOf(PermissionChecker.getVersionCode(context))).build()).build());
    }
}
