/*
 * Resolves a Koin view model for a HiddenAppsSelectActivity when invoked: kind 0 yields
 * HiddenAppsViewModel and any other kind yields AllAppsViewModel. Both paths read the activity's
 * ViewModelStore, default creation extras and Koin scope at call time, then pass them to
 * resolveViewModel, so the instance belongs to the activity's store.
 */
package easy.launcher;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

import androidx.activity.ComponentActivity;

import easy.launcher.allapps.hiddenapps.HiddenAppsSelectActivity;
import easy.launcher.allapps.hiddenapps.HiddenAppsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactory implements Function0 {
    /**
     * Selects which view model invoke resolves; only 0 differs from the default branch.
     */
    public final int kind;
    public final HiddenAppsSelectActivity activity;

    public ViewModelFactory(HiddenAppsSelectActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity activity;
        switch (kind) {
            case 0:
                ComponentActivity owner = this.activity;
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                Scope koin = AndroidKoinScopeExtKt.getKoinScope(owner);
                // The null arguments leave the key, qualifier and construction parameters unset.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HiddenAppsViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koin, null);
            default:
                activity = this.activity;
                ViewModelStore viewModelStore2 = activity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = activity.getDefaultViewModelCreationExtras();
                Scope koin2 = AndroidKoinScopeExtKt.getKoinScope(activity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AllAppsViewModel.class), viewModelStore2, null, defaultViewModelCreationExtras2, null, koin2, null);
        }
    }
}
