/*
 * Turns any model into a LoadRequest: an existing LoadRequest is returned as is, and anything else
 * becomes the data of a new request built with the object the composer returns for contextLocal,
 * cast to Context.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class CompositionViewFactory {
    public static final long zeroConstraints = LayoutConstraints.of(0, 0, 0, 0);
    public static final int defaultFlags = 0;

    public static final LoadRequest toComposeView(Object obj, Composer composer) {
        if (obj instanceof LoadRequest) {
            return (LoadRequest) obj;
        }
        CompositionLocalKey contextLocal = AndroidCompositionLocals_androidKt.b;
        Object k = ((androidx.compose.runtime.c) composer).k(contextLocal);
        LoadRequestBuilder builder = new LoadRequestBuilder((Context) k);
        builder.data = obj;
        return builder.build();
    }
}
