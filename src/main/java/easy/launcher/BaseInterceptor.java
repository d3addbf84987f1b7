package easy.launcher;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/** Last interceptor of the app's API clients: logs each request with its response code. */
public final class BaseInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Timber.Forest.d(request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
