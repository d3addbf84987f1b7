package easy.launcher;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;

/**
 * A view of loading content that lives with a lifecycle: each result state goes to its own method,
 * with the data it carries.
 */
public interface ContentStateObserver extends Observer<ResultState>, DefaultLifecycleObserver {
    void showLoading(Object value);

    void showContent(Object value);

    void showError(Object value, Throwable th);

    @Override
    default void onChanged(ResultState state) {
        if (state instanceof LoadingState) {
            showLoading(((LoadingState) state).data);
        } else if (state instanceof SuccessState) {
            showContent(((SuccessState) state).data);
        } else if (state instanceof ErrorState) {
            showError(((ErrorState) state).data, ((ErrorState) state).error);
        }
    }
}
