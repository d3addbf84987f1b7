/*
 * Function that maps an Integer to a LiveData filled by a SourceWithIconLoad block built from the
 * news sources view model.
 */
package easy.launcher.news.ui;

import androidx.lifecycle.CoroutineLiveDataKt;

import easy.launcher.NewsSourcesViewModel;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

public final class EetNewsSourceIconLoader implements Function1 {

    public final NewsSourcesViewModel source;

    public EetNewsSourceIconLoader(NewsSourcesViewModel newsSourcesViewModel) {
        this.source = newsSourcesViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        // Runs on the IO dispatcher while observed, and is cancelled after the default timeout
        // without observers.
        return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT,
                new SourceWithIconLoad(this.source, num, null));
    }
}
