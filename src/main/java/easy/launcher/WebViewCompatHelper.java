/*
 * Forwards force-dark, render-process and render-process-client calls as static methods that take
 * the target object as their first argument. Most of them read from or act on the platform objects
 * directly. The two client setters go through WebViewCompat instead, one without and one with an
 * executor. The platform methods called here exist from API 29, so callers need that level.
 */
package easy.launcher;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public abstract class WebViewCompatHelper {

    @Deprecated
    public static int getForceDarkMode(@NonNull WebSettings webSettings) {
        return webSettings.getForceDark();
    }

    @Deprecated
    public static void setForceDarkMode(@NonNull WebSettings webSettings, int forceDark) {
        webSettings.setForceDark(forceDark);
    }

    public static boolean terminateRenderProcess(
            @NonNull WebViewRenderProcess webViewRenderProcess) {
        // Returns the platform's answer to the request to end the renderer.
        return webViewRenderProcess.terminate();
    }

    @Nullable
    public static WebViewRenderProcess getRenderProcess(@NonNull WebView webView) {
        // Nullable as annotated, so check the result before using it.
        return webView.getWebViewRenderProcess();
    }

    public static void setRenderProcessClient(@NonNull WebView webView,
            @Nullable WebViewCallback client) {
        WebViewCompat.setRenderProcessClient(webView, client);
    }

    @Nullable
    public static WebViewRenderProcessClient getRenderProcessClient(@NonNull WebView webView) {
        return webView.getWebViewRenderProcessClient();
    }

    public static void setRenderProcessClientWithExecutor(@NonNull WebView webView,
            @NonNull Executor executor, @Nullable WebViewCallback client) {
        // Same as the setter above, but also passes the executor on to WebViewCompat.
        WebViewCompat.setRenderProcessClient(webView, executor, client);
    }
}
