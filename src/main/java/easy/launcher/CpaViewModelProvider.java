/*
 * Supplies one of two CPA view models for an offer activity, chosen by mode. Mode 0 gives the
 * content model and any other mode gives the installs model. Both branches resolve through Koin
 * using the activity's own ViewModelStore, its default creation extras and its Koin scope, with no
 * qualifier, key or parameters. Because the store belongs to the activity, the model's lifetime is
 * tied to that activity's store.
 */
package easy.launcher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

import easy.launcher.cpa.ui.EetCpaOfferActivity;
import easy.launcher.cpa.ui.vm.CpaContentViewModel;
import easy.launcher.cpa.ui.vm.CpaInstallsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class CpaViewModelProvider implements Function0 {

    /**
     * 0 resolves CpaContentViewModel; every other value resolves CpaInstallsViewModel.
     */
    public final int mode;
    public final EetCpaOfferActivity activity;

    public CpaViewModelProvider(EetCpaOfferActivity eetCpaOfferActivity, int i) {
        this.mode = i;
        this.activity = eetCpaOfferActivity;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                ComponentActivity owner = this.activity;
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
                // The null arguments leave the qualifier, key and parameter supplier unset, so
                // Koin resolves the default definition for the class.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CpaContentViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
            default:
                ComponentActivity owner2 = this.activity;
                ViewModelStore viewModelStore2 = owner2.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = owner2.getDefaultViewModelCreationExtras();
                Scope scope2 = AndroidKoinScopeExtKt.getKoinScope(owner2);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CpaInstallsViewModel.class), viewModelStore2, null, defaultViewModelCreationExtras2, null, scope2, null);
        }
    }
}
