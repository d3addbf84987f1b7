/*
 * A ViewModel factory that ignores the requested class and returns a new NavControllerViewModel on
 * every call.
 */
package easy.launcher;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavControllerViewModel;

public final class NavControllerViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public final ViewModelBase create(Class modelClass) {
        return new NavControllerViewModel();
    }


}
