package easy.launcher.news.ui;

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
        // Passes the IO dispatcher, as the weather loader does. num may be null and is passed
        // through unchanged; any other argument type throws ClassCastException.
        return androidx.lifecycle.c.h(Dispatchers.getIO(),
                new EetNewsSourceViewModel$sourceWithIcon$1$1(this.source, num, null), 2);
    }
}
