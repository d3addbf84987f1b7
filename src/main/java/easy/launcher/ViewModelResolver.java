/*
 * Each instance is a no-argument function: its id picks one of thirty branches, and its target is
 * the owner that branch casts to its expected type. Most branches ask Koin for a view model tied
 * to an activity, passing that activity's ViewModelStore, default creation extras and Koin scope,
 * so the view model lives in that activity's store. Other branches get HomeRoleHelper or
 * MainFragmentViewModel directly from a Koin scope, return a fragment's activity or the target
 * itself, or set transparent system bars and return Unit. An id without its own case goes to the
 * SponsoredPostsActivity branch, so a target of another type fails there with ClassCastException.
 */
package easy.launcher;

import com.ralvolia.core.barcode.viewmodel.BarcodeViewModel;
import com.ralvolia.feature.notes.ui.EetNoteEditActivity;
import com.ralvolia.feature.notes.ui.EetNotesListActivity;
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity;
import com.ralvolia.feature.search2.ui.post.SponsoredPostViewModel;
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity;
import com.ralvolia.feature.search2_alt.ui.main.ManageTopicsActivity;
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity;
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel;

import androidx.activity.ComponentActivity;

import com.google.accompanist.systemuicontroller.SystemUiController;

import easy.launcher.allapps.hiddenapps.HiddenAppsActivity;
import easy.launcher.allapps.hiddenapps.HiddenAppsViewModel;
import easy.launcher.allapps.view.LauncherAppsListFragment;
import easy.launcher.calculator.CalculatorActivity;
import easy.launcher.cpa.ui.EetCpaOffersListActivity;
import easy.launcher.cpa.ui.fragment.explore.ExploreFragment;
import easy.launcher.cpa.ui.fragment.explore.ExploreViewModel;
import easy.launcher.data.mru.MruViewModel;
import easy.launcher.iap.CanPurchaseProvider;
import easy.launcher.news.ui.BaseNewsActivity;
import easy.launcher.news.ui.EetNewsBlockedSourcesActivity;
import easy.launcher.news.ui.EetNewsFollowingActivity;
import easy.launcher.news.ui.EetNewsListActivity;
import easy.launcher.news.ui.EetNewsSearchActivity;
import easy.launcher.news.ui.EetNewsSourceActivity;
import easy.launcher.news.ui.EetNewsUserViewModel;
import easy.launcher.news.ui.NewsListViewModel;
import easy.launcher.promo.SadPromoActivity;
import easy.launcher.qrscanner.ScannerCreateActivity;
import easy.launcher.qrscanner.ScannerResultActivity;
import easy.launcher.qrscanner.fragment.main.MainFragment;
import easy.launcher.qrscanner.fragment.main.ScannerFragment;
import easy.launcher.role.HomeRoleActivity;
import easy.launcher.settings.MruDebugActivity;
import easy.launcher.settings.SettingsActivity;
import easy.launcher.workspace.widget.mru.MruAppsWidgetView;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

// Lazily resolves a view model, a scoped dependency or the host activity for the owner selected by id.
public final class ViewModelResolver implements Function0 {
    /**
     * Branch selector. Ids 0 to 28 each have their own case, and any other value takes the default
     * branch.
     */
    public final int id;
    /**
     * Owner cast by the selected branch. If its type does not match the id, invoke throws
     * ClassCastException.
     */
    public final Object target;

    public ViewModelResolver(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached in this object, so each call resolves again.
        switch (this.id) {
            case 0:
                // Held as ComponentActivity because only the store, extras and Koin scope are
                // used, but the cast still checks the concrete type first.
                ComponentActivity newsActivity = (BaseNewsActivity) this.target;
                // The nulls fill the key, qualifier and parameters slots of resolveViewModel, so
                // Koin's defaults apply to each of them.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(EetNewsUserViewModel.class), newsActivity.getViewModelStore(), null, newsActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(newsActivity), null);
            case 1:
                ComponentActivity calculatorActivity = (CalculatorActivity) this.target;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CalculatorHistoryViewModel.class), calculatorActivity.getViewModelStore(), null, calculatorActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(calculatorActivity), null);
            case 2:
                ComponentActivity offersActivity = (EetCpaOffersListActivity) this.target;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ExploreViewModel.class), offersActivity.getViewModelStore(), null, offersActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(offersActivity), null);
            case 3:
                // Ids 0, 3 and 4 all resolve EetNewsUserViewModel, each from its own activity's
                // store.
                ComponentActivity blockedSourcesActivity = (EetNewsBlockedSourcesActivity) this.target;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(EetNewsUserViewModel.class), blockedSourcesActivity.getViewModelStore(), null, blockedSourcesActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(blockedSourcesActivity), null);
            case 4:
                ComponentActivity followingActivity = (EetNewsFollowingActivity) this.target;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(EetNewsUserViewModel.class), followingActivity.getViewModelStore(), null, followingActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(followingActivity), null);
            case 5:
                ComponentActivity newsListActivity = (EetNewsListActivity) this.target;
                // NewsListViewModel is resolved from the news list activity's store.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NewsListViewModel.class), newsListActivity.getViewModelStore(), null, newsListActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(newsListActivity), null);
            case 6:
                ComponentActivity newsSearchActivity = (EetNewsSearchActivity) this.target;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NewsViewModel.class), newsSearchActivity.getViewModelStore(), null, newsSearchActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(newsSearchActivity), null);
            case 7:
                ComponentActivity newsSourceActivity = (EetNewsSourceActivity) this.target;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NewsSourcesViewModel.class), newsSourceActivity.getViewModelStore(), null, newsSourceActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(newsSourceActivity), null);
            case 8:
                ComponentActivity noteEditActivity = (EetNoteEditActivity) this.target;
                // StateHolder is resolved through the view model path and stored in the note edit
                // activity's store.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StateHolder.class), noteEditActivity.getViewModelStore(), null, noteEditActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(noteEditActivity), null);
            case 9:
                ComponentActivity notesListActivity = (EetNotesListActivity) this.target;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NotesListViewModel.class), notesListActivity.getViewModelStore(), null, notesListActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(notesListActivity), null);
            case 10:
                // Returns the fragment's host activity. requireActivity throws
                // IllegalStateException when the fragment is not attached.
                return ((ExploreFragment) this.target).requireActivity();
            case 11:
                ComponentActivity hiddenAppsActivity = (HiddenAppsActivity) this.target;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HiddenAppsViewModel.class), hiddenAppsActivity.getViewModelStore(), null, hiddenAppsActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(hiddenAppsActivity), null);
            case 12:
                // Ids 12, 13, 14, 20 and 26 fetch HomeRoleHelper straight from the owner's Koin
                // scope with get, with no qualifier or parameters, so no ViewModelStore is
                // involved.
                return AndroidKoinScopeExtKt.getKoinScope((HomeRoleActivity) this.target).get(Reflection.getOrCreateKotlinClass(HomeRoleHelper.class), null, null);
            case 13:
                return AndroidKoinScopeExtKt.getKoinScope((HomeRoleStepFragment) this.target).get(Reflection.getOrCreateKotlinClass(HomeRoleHelper.class), null, null);
            case 14:
                return AndroidKoinScopeExtKt.getKoinScope((HomeRoleOwner) this.target).get(Reflection.getOrCreateKotlinClass(HomeRoleHelper.class), null, null);
            case 15:
                // Like id 10, returns the host activity, here of the apps list fragment.
                return ((LauncherAppsListFragment) this.target).requireActivity();
            case 16:
                ComponentActivity manageTopicsActivity = (ManageTopicsActivity) this.target;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ManageTopicsViewModel.class), manageTopicsActivity.getViewModelStore(), null, manageTopicsActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(manageTopicsActivity), null);
            case 17:
                // Calls requireActivity on the widget state owner.
                return ((MruAppsWidgetView.MruAppsWidgetState) this.target).requireActivity();
            case 18:
                ComponentActivity mruDebugActivity = (MruDebugActivity) this.target;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MruViewModel.class), mruDebugActivity.getViewModelStore(), null, mruDebugActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(mruDebugActivity), null);
            case 19:
                // The only branch that performs an action instead of a lookup. It returns Unit so
                // the function still yields a value.
                SystemBarsKt.setTransparentSystemBars((SystemUiController) this.target);
                return Unit.INSTANCE;
            case 20:
                return AndroidKoinScopeExtKt.getKoinScope((SadPromoActivity) this.target).get(Reflection.getOrCreateKotlinClass(HomeRoleHelper.class), null, null);
            case 21:
                ComponentActivity scannerCreateActivity = (ScannerCreateActivity) this.target;
                // Ids 21 and 23 both resolve BarcodeViewModel, each in its own activity's store,
                // so the two activities do not share one instance.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BarcodeViewModel.class), scannerCreateActivity.getViewModelStore(), null, scannerCreateActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(scannerCreateActivity), null);
            case 22:
                // A view model class is fetched with get from the fragment's Koin scope rather
                // than through resolveViewModel, so no ViewModelStore holds it.
                return AndroidKoinScopeExtKt.getKoinScope((ScannerFragment) this.target).get(Reflection.getOrCreateKotlinClass(MainFragmentViewModel.class), null, null);
            case 23:
                ComponentActivity scannerResultActivity = (ScannerResultActivity) this.target;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BarcodeViewModel.class), scannerResultActivity.getViewModelStore(), null, scannerResultActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(scannerResultActivity), null);
            case 24:
                // Returns the target itself, cast only so its type is checked.
                return (MainFragment) this.target;
            case 25:
                ComponentActivity searchActivity = (SearchActivity) this.target;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchViewModel.class), searchActivity.getViewModelStore(), null, searchActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(searchActivity), null);
            case 26:
                return AndroidKoinScopeExtKt.getKoinScope((SettingsActivity.LauncherSettingsFragment) this.target).get(Reflection.getOrCreateKotlinClass(HomeRoleHelper.class), null, null);
            case 27:
                ComponentActivity settingsActivity = (SettingsActivity) this.target;
                // CanPurchaseProvider is requested through the view model path, so it is kept in
                // the settings activity's store.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CanPurchaseProvider.class), settingsActivity.getViewModelStore(), null, settingsActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(settingsActivity), null);
            case 28:
                ComponentActivity sponsoredPostActivity = (SponsoredPostActivity) this.target;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SponsoredPostViewModel.class), sponsoredPostActivity.getViewModelStore(), null, sponsoredPostActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(sponsoredPostActivity), null);
            default:
                // Id 29 and any id outside 0 to 28 end up here.
                ComponentActivity sponsoredPostsActivity = (SponsoredPostsActivity) this.target;
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SponsoredPostsViewModel.class), sponsoredPostsActivity.getViewModelStore(), null, sponsoredPostsActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(sponsoredPostsActivity), null);
        }
    }
}
