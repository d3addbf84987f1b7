/*
 * Two-argument functions chosen by the id given at construction. Ids 0 to 3 are small helpers:
 * they pair a key with a list, combine two Results into an int, ignore a screen state, and order
 * character-keyed map entries. Ids 4 to 28, and every other id, are Koin definitions. Each of
 * these takes a Scope and a ParametersHolder, resolves its constructor arguments from the scope by
 * Kotlin class, and returns a new instance. The ParametersHolder is never read, and many
 * definitions need objects that other ids build, so those must be resolvable from the same scope.
 */
package easy.launcher;

import android.app.Application;
import android.content.Context;

import androidx.work.WorkerParameters;

import com.ralvolia.api.launcher.LauncherApis;
import com.ralvolia.api.location.LocationApis;
import com.ralvolia.api.news.NewsApis;
import com.ralvolia.api.weather.WeatherApis;

import easy.launcher.allapps.hiddenapps.HiddenAppsSelectActivity;
import easy.launcher.iap.PurchaseRepository;
import easy.launcher.iap.PurchasesDataSource;
import easy.launcher.role.HomeRoleReminderWorker;
import easy.launcher.weather.work.CurrentConditionsNotificationWorker;
import easy.launcher.weather.work.CurrentTemperatureWorker;
import easy.launcher.workspace.widget.hotseat.HotSeatWidgetView;

import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

/* Shared two-argument lambdas and dependency factories, selected by id. */
public final class ProviderFactory implements Function2 {
    /**
     * Fixed once per instance; ids outside 0 to 28, negatives included, run the default branch and
     * build AllAppsViewModel.
     */
    public final int id;

    public ProviderFactory(int i2) {
        this.id = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2;
        switch (this.id) {
            case 0:
                // Returns a Kotlin Pair of the two arguments unchanged; the casts throw
                // ClassCastException unless the arguments are a ResultState and a List.
                ResultState appKey = (ResultState) obj;
                List apps = (List) obj2;
                int i3 = HiddenAppsSelectActivity.$stable;
                return TuplesKt.to(appKey, apps);
            case 1:
                Result result = (Result) obj;
                Result result2 = (Result) obj2;
                int i4 = HotSeatWidgetView.$stable;
                // The first Result gates the second: unless it holds true, the answer is 0. A null
                // from KotlinResults.valueOrNull counts as false for the first and 0 for the
                // second, so true with 128 gives 128, and true with a null second gives 0.
                Object enabled = KotlinResults.valueOrNull(result);
                if (enabled == null) {
                    enabled = Boolean.FALSE;
                }
                if (((Boolean) enabled).booleanValue()) {
                    Object alpha = KotlinResults.valueOrNull(result2);
                    if (alpha == null) {
                        alpha = Integer.valueOf(0);
                    }
                    i2 = ((Number) alpha).intValue();
                } else {
                    i2 = 0;
                }
                return Integer.valueOf(i2);
            case 2:
                // The state is only cast, so an argument that is not a ScreenState throws; the
                // second argument is not touched and Unit is returned.
                ScreenState state = (ScreenState) obj;
                return Unit.INSTANCE;
            case 3:
                Map.Entry entry1 = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                // Letters sort before non-letters, and two letters compare in natural Character
                // order: ('a','b') gives a negative value, ('a','#') gives -1 and ('#','a') gives
                // 1. Keys must be Characters or the casts throw.
                if (Character.isLetter(((Character) entry1.getKey()).charValue()) && Character.isLetter(((Character) entry2.getKey()).charValue())) {
                    return ComparisonsKt.compareValues((Comparable) entry1.getKey(), (Comparable) entry2.getKey());
                }
                return Character.isLetter(((Character) entry1.getKey()).charValue()) ? -1 : 1;
            case 4:
                Scope viewModel = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                // Each get passes a null qualifier and null parameters, so it resolves the
                // unqualified binding of that class and does not forward this call's
                // ParametersHolder; PhotoOfTheDayRepository is the type that id 19 builds.
                return new easy.launcher.data.potd.PotdRepository((Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (easy.launcher.data.potd.PhotoOfTheDayRepository) viewModel.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.potd.PhotoOfTheDayRepository.class), null, null));
            case 5:
                Scope viewModel2 = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                // LocationService and WeatherDataSource here are the types that ids 17 and 20
                // build.
                return new LocationWeatherRepository((easy.launcher.data.location.LocationService) viewModel2.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.location.LocationService.class), null, null), (easy.launcher.data.weather.WeatherDataSource) viewModel2.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDataSource.class), null, null));
            case 6:
                Scope viewModel3 = (Scope) obj;
                ParametersHolder it3 = (ParametersHolder) obj2;
                // Needs the HiddenAppsRepository that id 14 builds; id 18 and the default branch
                // resolve the same type, and the default also resolves this AppListHelper.
                return new easy.launcher.allapps.util.AppListHelper((easy.launcher.allapps.hiddenapps.HiddenAppsRepository) viewModel3.get(Reflection.getOrCreateKotlinClass(easy.launcher.allapps.hiddenapps.HiddenAppsRepository.class), null, null));
            case 7:
                Scope singleOf = (Scope) obj;
                ParametersHolder it4 = (ParametersHolder) obj2;
                // Depends on PurchaseRepository, which id 22 builds.
                return new easy.launcher.iap.CanPurchaseProvider((PurchaseRepository) singleOf.get(Reflection.getOrCreateKotlinClass(PurchaseRepository.class), null, null));
            case 8:
                Scope singleOf2 = (Scope) obj;
                ParametersHolder it5 = (ParametersHolder) obj2;
                // WeatherSync takes only the WeatherDataSource from id 20.
                return new WeatherSync((easy.launcher.data.weather.WeatherDataSource) singleOf2.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDataSource.class), null, null));
            case 9:
                Scope singleOf3 = (Scope) obj;
                ParametersHolder it6 = (ParametersHolder) obj2;
                // CurrentWeatherProvider and id 12 both resolve UserPreferences by type.
                return new easy.launcher.weather.CurrentWeatherProvider((UserPreferences) singleOf3.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null));
            case 10:
                Scope singleOf4 = (Scope) obj;
                ParametersHolder it7 = (ParametersHolder) obj2;
                // The four arguments are resolved one after another before construction, so a
                // missing binding fails before WeatherUpdater is created.
                Application application = (Application) singleOf4.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
                easy.launcher.data.location.LocationService locationService = (easy.launcher.data.location.LocationService) singleOf4.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.location.LocationService.class), null, null);
                easy.launcher.data.weather.WeatherDataSource weatherDataSource = (easy.launcher.data.weather.WeatherDataSource) singleOf4.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDataSource.class), null, null);
                WeatherSettings weatherSettings = (WeatherSettings) singleOf4.get(Reflection.getOrCreateKotlinClass(WeatherSettings.class), null, null);
                return new easy.launcher.weather.WeatherUpdater(application, locationService, weatherDataSource, weatherSettings);
            case 11:
                Scope singleOf5 = (Scope) obj;
                ParametersHolder it8 = (ParametersHolder) obj2;
                // Uses the same location and weather sources as id 10, plus WeatherSettings, in
                // constructor order.
                return new easy.launcher.weather.WeatherForecaster((easy.launcher.data.location.LocationService) singleOf5.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.location.LocationService.class), null, null), (easy.launcher.data.weather.WeatherDataSource) singleOf5.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDataSource.class), null, null), (WeatherSettings) singleOf5.get(Reflection.getOrCreateKotlinClass(WeatherSettings.class), null, null));
            case 12:
                // Among the seven, PhotoOfTheDayRepository comes from id 19, and LocationService
                // and WeatherDataSource come from ids 17 and 20.
                Scope viewModel4 = (Scope) obj;
                ParametersHolder it9 = (ParametersHolder) obj2;
                // Needs seven bindings, including NewsApis and CpaApi, all resolved by type.
                return new easy.launcher.workspace.viewmodel.WorkspaceViewModel((Application) viewModel4.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (easy.launcher.data.location.LocationService) viewModel4.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.location.LocationService.class), null, null), (easy.launcher.data.weather.WeatherDataSource) viewModel4.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDataSource.class), null, null), (NewsApis) viewModel4.get(Reflection.getOrCreateKotlinClass(NewsApis.class), null, null), (UserPreferences) viewModel4.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (easy.launcher.data.potd.PhotoOfTheDayRepository) viewModel4.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.potd.PhotoOfTheDayRepository.class), null, null), (CpaApi) viewModel4.get(Reflection.getOrCreateKotlinClass(CpaApi.class), null, null));
            case 13:
                Scope workerOf = (Scope) obj;
                ParametersHolder it10 = (ParametersHolder) obj2;
                // Worker definitions resolve Context and WorkerParameters from the scope like any
                // other type; HomeRoleHelper comes from id 23.
                return new HomeRoleReminderWorker((Context) workerOf.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (WorkerParameters) workerOf.get(Reflection.getOrCreateKotlinClass(WorkerParameters.class), null, null), (HomeRoleHelper) workerOf.get(Reflection.getOrCreateKotlinClass(HomeRoleHelper.class), null, null));
            case 14:
                Scope viewModel5 = (Scope) obj;
                ParametersHolder it11 = (ParametersHolder) obj2;
                // HiddenAppsRepository wraps a HiddenAppsDao that is resolved by type.
                return new easy.launcher.allapps.hiddenapps.HiddenAppsRepository((HiddenAppsDao) viewModel5.get(Reflection.getOrCreateKotlinClass(HiddenAppsDao.class), null, null));
            case 15:
                Scope workerOf2 = (Scope) obj;
                ParametersHolder it12 = (ParametersHolder) obj2;
                // Same four-argument shape as id 16; only the worker class built differs.
                return new CurrentConditionsNotificationWorker((Context) workerOf2.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (WorkerParameters) workerOf2.get(Reflection.getOrCreateKotlinClass(WorkerParameters.class), null, null), (easy.launcher.data.location.LocationService) workerOf2.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.location.LocationService.class), null, null), (easy.launcher.data.weather.WeatherDataSource) workerOf2.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDataSource.class), null, null));
            case 16:
                Scope workerOf3 = (Scope) obj;
                ParametersHolder it13 = (ParametersHolder) obj2;
                return new CurrentTemperatureWorker((Context) workerOf3.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (WorkerParameters) workerOf3.get(Reflection.getOrCreateKotlinClass(WorkerParameters.class), null, null), (easy.launcher.data.location.LocationService) workerOf3.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.location.LocationService.class), null, null), (easy.launcher.data.weather.WeatherDataSource) workerOf3.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDataSource.class), null, null));
            case 17:
                Scope singleOf6 = (Scope) obj;
                ParametersHolder it14 = (ParametersHolder) obj2;
                // LocationService is built from Context and LocationApis; ids 5, 10, 11, 12, 15
                // and 16 consume it.
                return new easy.launcher.data.location.LocationService((Context) singleOf6.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (LocationApis) singleOf6.get(Reflection.getOrCreateKotlinClass(LocationApis.class), null, null));
            case 18:
                Scope singleOf7 = (Scope) obj;
                ParametersHolder it15 = (ParametersHolder) obj2;
                // Combines the Application with the HiddenAppsRepository from id 14.
                return new easy.launcher.data.mru.MruAppsFilter((Application) singleOf7.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (easy.launcher.allapps.hiddenapps.HiddenAppsRepository) singleOf7.get(Reflection.getOrCreateKotlinClass(easy.launcher.allapps.hiddenapps.HiddenAppsRepository.class), null, null));
            case 19:
                Scope singleOf8 = (Scope) obj;
                ParametersHolder it16 = (ParametersHolder) obj2;
                // PhotoOfTheDayRepository, used by ids 4 and 12, needs Application and
                // LauncherApis.
                return new easy.launcher.data.potd.PhotoOfTheDayRepository((Application) singleOf8.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (LauncherApis) singleOf8.get(Reflection.getOrCreateKotlinClass(LauncherApis.class), null, null));
            case 20:
                Scope singleOf9 = (Scope) obj;
                ParametersHolder it17 = (ParametersHolder) obj2;
                // WeatherDataSource is consumed by ids 5, 8, 10, 11, 12, 15 and 16.
                return new easy.launcher.data.weather.WeatherDataSource((Context) singleOf9.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (WeatherApis) singleOf9.get(Reflection.getOrCreateKotlinClass(WeatherApis.class), null, null));
            case 21:
                Scope single = (Scope) obj;
                ParametersHolder it18 = (ParametersHolder) obj2;
                // No dependencies; the scope and parameters are ignored.
                return new DeeplinkRegistration();
            case 22:
                Scope singleOf10 = (Scope) obj;
                ParametersHolder it19 = (ParametersHolder) obj2;
                // The CoroutineScope is looked up under the "PurchasesScope" string qualifier, so
                // it must be registered under that exact name; an unqualified CoroutineScope
                // binding does not satisfy it.
                return new PurchaseRepository((PurchasesDataSource) singleOf10.get(Reflection.getOrCreateKotlinClass(PurchasesDataSource.class), null, null), (CoroutineScope) singleOf10.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), new StringQualifier("PurchasesScope"), null));
            case 23:
                Scope singleOf11 = (Scope) obj;
                ParametersHolder it20 = (ParametersHolder) obj2;
                // HomeRoleHelper needs only a Context; id 13 consumes it.
                return new HomeRoleHelper((Context) singleOf11.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 24:
                Scope single2 = (Scope) obj;
                ParametersHolder it21 = (ParametersHolder) obj2;
                return new StubDelegate();
            case 25:
                Scope single3 = (Scope) obj;
                ParametersHolder it22 = (ParametersHolder) obj2;
                // The Context is still resolved, so this definition needs a Context binding even
                // though EmptyResolver is built without arguments.
                Context context = (Context) single3.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                return new EmptyResolver();
            case 26:
                Scope single4 = (Scope) obj;
                ParametersHolder it23 = (ParametersHolder) obj2;
                return new easy.launcher.workspace.viewmodel.WorkspaceViewModelFactory((Application) single4.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
            case 27:
                Scope viewModelOf = (Scope) obj;
                ParametersHolder it24 = (ParametersHolder) obj2;
                // DefaultFactory takes nothing from the scope.
                return new DefaultFactory();
            case 28:
                Scope viewModel6 = (Scope) obj;
                ParametersHolder it25 = (ParametersHolder) obj2;
                // Uses the same HiddenAppsRepository type as ids 6, 18 and the default branch.
                return new easy.launcher.allapps.hiddenapps.HiddenAppsViewModel((Application) viewModel6.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (easy.launcher.allapps.hiddenapps.HiddenAppsRepository) viewModel6.get(Reflection.getOrCreateKotlinClass(easy.launcher.allapps.hiddenapps.HiddenAppsRepository.class), null, null));
            default:
                Scope viewModel7 = (Scope) obj;
                ParametersHolder it26 = (ParametersHolder) obj2;
                // AllAppsViewModel needs the AppListHelper from id 6, which in turn needs the
                // HiddenAppsRepository from id 14, so both must be resolvable.
                return new AllAppsViewModel((Application) viewModel7.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (easy.launcher.allapps.util.AppListHelper) viewModel7.get(Reflection.getOrCreateKotlinClass(easy.launcher.allapps.util.AppListHelper.class), null, null), (easy.launcher.allapps.hiddenapps.HiddenAppsRepository) viewModel7.get(Reflection.getOrCreateKotlinClass(easy.launcher.allapps.hiddenapps.HiddenAppsRepository.class), null, null));
        }
    }
}
