/*
 * OkHttp callback that turns the outcome of a CPA offer content request into a state sent on a
 * coroutine producer channel. A transport failure and any error while reading or parsing the body
 * each become an error state that wraps the cause. Parsed content is sent as a SuccessState.
 */
package easy.launcher;

import com.google.gson.Gson;

import easy.launcher.cpa.data.api.dto.CpaOfferContentResponse;

import java.io.IOException;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public final class CpaOfferContentCallback implements Callback {
    public final ProducerScope producerScope;

    public CpaOfferContentCallback(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Timber.Tree tree = Timber.Forest;
        tree.e(e, "onFailure: failed to load cpa offer content");
        // The IOException is kept as the cause of the RuntimeException carried by the error state.
        ErrorState result = ResultFactory.error(new RuntimeException("failed to load cpa offer content", e));
        ChannelSend.trySend(this.producerScope, result);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Timber.Forest.d("onResponse: is success = " + response.isSuccessful());
        Object api3;

        // Anything thrown while reading the body, parsing it with Gson or reading its content is
        // caught and stored as a kotlin Result failure, so api3 holds either the content or a
        // failure.
        try {
            // A body's string can only be read once, so it is read only here.
            ResponseBody body = response.body();
            api3 = (new Gson().fromJson(body != null ? body.string() : null,
                    CpaOfferContentResponse.class).getContent());
        } catch (Throwable th) {
            api3 = ResultKt.createFailure(th);
        }

        Throwable exception = api3 instanceof Result.Failure ? ((Result.Failure) api3).exception : null;
        SendChannel channel = this.producerScope;
        // The failure check here and the success check below are mutually exclusive, so each
        // response sends exactly one state.
        if (exception != null) {
            Timber.Forest.e(exception, "onResponse: failed to load cpa offer content");
            ChannelSend.trySend(channel, ResultFactory.error(new RuntimeException("failed to load cpa offer content", exception)));
        }
        if (!(api3 instanceof Result.Failure)) {
            CpaOfferContentResponse.Content content = (CpaOfferContentResponse.Content) api3;
            Timber.Forest.d("onResponse: success, entity count = " + content.getEntities().size());
            ChannelSend.trySend(channel, new SuccessState(content));
        }
    }
}
