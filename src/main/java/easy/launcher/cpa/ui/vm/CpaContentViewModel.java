/*
 * View model that keeps an OkHttp client and turns an offer URL into a cold flow of that offer's
 * content.
 */
package easy.launcher.cpa.ui.vm;

import android.app.Application;

import easy.launcher.AppViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.OkHttpClient;

public final class CpaContentViewModel extends AppViewModel {
    public final OkHttpClient httpClient;

    public CpaContentViewModel(Application application, OkHttpClient httpClient) {
        super(application);
        this.httpClient = httpClient;
    }

    public final Flow cpaOfferContentFlow(String url) {
        // A new producer block is built on every call, and callbackFlow runs that block once for
        // each collector.
        return FlowKt.callbackFlow(new CpaContentViewModel$getCpaOfferContentFlow$1(url, this, null));
    }
}
