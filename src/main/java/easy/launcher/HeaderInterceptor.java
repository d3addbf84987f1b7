/*
 * OkHttp interceptor that adds one fixed header name and value to each outgoing request before
 * passing it down the chain.
 */
package easy.launcher;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public final String headerName;
    public final String headerValue;

    public HeaderInterceptor(String headerName, String headerValue) {
        this.headerName = headerName;
        this.headerValue = headerValue;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // addHeader appends rather than replaces, so an existing header of the same name is kept.
        Request newRequest = chain.request().newBuilder().addHeader(headerName, headerValue).build();
        return chain.proceed(newRequest);
    }
}
