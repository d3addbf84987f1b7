package easy.launcher;

import easy.launcher.cpa.ui.EetCpaOfferActivity;
import easy.launcher.cpa.ui.vm.CpaContentViewModel;
import easy.launcher.cpa.ui.vm.CpaInstallsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves one of two view models for the offer activity: mode 0 gives the content model, and any
 * other mode gives the installs model.
 */
public final class CpaViewModelProvider implements Function0 {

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
                // Uses the activity's own store, default extras and DI scope, so the resolved
                // model is tied to this activity.
                androidx.activity.c owner = this.activity;
                ViewModelStorage viewModelStore = owner.getViewModelStore();
                ViewModelExtras defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                DiScope scope = BitPacker.scopeOf(owner);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(CpaContentViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
            default:
                androidx.activity.c owner2 = this.activity;
                ViewModelStorage viewModelStore2 = owner2.getViewModelStore();
                ViewModelExtras defaultViewModelCreationExtras2 = owner2.getDefaultViewModelCreationExtras();
                DiScope scope2 = BitPacker.scopeOf(owner2);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(CpaInstallsViewModel.class), viewModelStore2, null, defaultViewModelCreationExtras2, null, scope2, null);
        }
    }
}
