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

/* Shared two-argument lambdas and dependency factories, selected by id. */
public final class ProviderFactory implements Function2 {
    /**
     * Selects which branch invoke runs; it is fixed when the object is built.
     */
    public final int id;

    public ProviderFactory(int i2) {
        this.id = i2;
    }

    /**
     * Each id casts obj and obj2 to the types its branch expects, so the wrong argument types
     * throw ClassCastException. Any id not listed, including 29 and negative values, runs the
     * default branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2;
        switch (this.id) {
            // Returns the key and the list as a pair, both unchanged.
            case 0:
                ResultState appKey = (ResultState) obj;
                List apps = (List) obj2;
                int i3 = HiddenAppsSelectActivity.$stable;
                return TuplesKt.to(appKey, apps);
            case 1:
                Result result = (Result) obj;
                Result result2 = (Result) obj2;
                int i4 = HotSeatWidgetView.$stable;
                // A failed first Result counts as disabled, so the result is 0 whatever the second
                // Result holds.
                Object enabled = result.unbox_impl();
                if (Result.isFailure_impl(enabled)) {
                    enabled = Boolean.FALSE;
                }
                // The second Result is only read when the first holds true. For example,
                // success(true) with success(128) gives 128, success(true) with a failure gives 0,
                // and success(false) gives 0.
                if (((Boolean) enabled).booleanValue()) {
                    Object alpha = result2.unbox_impl();
                    if (Result.isFailure_impl(alpha)) {
                        alpha = Integer.valueOf(0);
                    }
                    i2 = ((Number) alpha).intValue();
                } else {
                    i2 = 0;
                }
                return Integer.valueOf(i2);
            // Ignores both arguments and returns Unit.
            case 2:
                ScreenState state = (ScreenState) obj;
                JobHolder onAction = (JobHolder) obj2;
                return Unit.INSTANCE;
            // Comparator over entries keyed by Character, where a null key throws. Two letter keys
            // compare by char value, so 'Z' sorts before 'a'. A letter key sorts before a
            // non-letter key: 'a' against '#' gives -1, and '#' against 'a' gives 1. When neither
            // key is a letter the result is 1.
            case 3:
                Map.Entry entry1 = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                if (Character.isLetter(((Character) entry1.getKey()).charValue()) && Character.isLetter(((Character) entry2.getKey()).charValue())) {
                    return ComparisonsKt.compareValues((Comparable) entry1.getKey(), (Comparable) entry2.getKey());
                }
                return Character.isLetter(((Character) entry1.getKey()).charValue()) ? -1 : 1;
            // From here on, obj is the dependency scope and obj2 is not read. Each get(null, null,
            // type) resolves by type alone, with no qualifier, and the calls follow the
            // constructor's parameter order.
            case 4:
                DependencyScope viewModel = (DependencyScope) obj;
                ParamsHolder it = (ParamsHolder) obj2;
                return new easy.launcher.data.potd.PotdRepository((Application) viewModel.get(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (easy.launcher.data.potd.PhotoOfTheDayRepository) viewModel.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.potd.PhotoOfTheDayRepository.class)));
            case 5:
                DependencyScope viewModel2 = (DependencyScope) obj;
                ParamsHolder it2 = (ParamsHolder) obj2;
                return new LocationWeatherRepository((easy.launcher.data.location.LocationService) viewModel2.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.location.LocationService.class)), (easy.launcher.data.weather.WeatherDataSource) viewModel2.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDataSource.class)));
            case 6:
                DependencyScope viewModel3 = (DependencyScope) obj;
                ParamsHolder it3 = (ParamsHolder) obj2;
                return new easy.launcher.allapps.util.AppListHelper((easy.launcher.allapps.hiddenapps.HiddenAppsRepository) viewModel3.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.allapps.hiddenapps.HiddenAppsRepository.class)));
            case 7:
                DependencyScope singleOf = (DependencyScope) obj;
                ParamsHolder it4 = (ParamsHolder) obj2;
                return new easy.launcher.iap.CanPurchaseProvider((PurchaseRepository) singleOf.get(null, null, Reflection.getOrCreateKotlinClass(PurchaseRepository.class)));
            case 8:
                DependencyScope singleOf2 = (DependencyScope) obj;
                ParamsHolder it5 = (ParamsHolder) obj2;
                return new WeatherSync((easy.launcher.data.weather.WeatherDataSource) singleOf2.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDataSource.class)));
            case 9:
                DependencyScope singleOf3 = (DependencyScope) obj;
                ParamsHolder it6 = (ParamsHolder) obj2;
                return new easy.launcher.weather.CurrentWeatherProvider((UserPreferences) singleOf3.get(null, null, Reflection.getOrCreateKotlinClass(UserPreferences.class)));
            // Resolves four dependencies before construction, so a missing binding for any of them
            // fails before WeatherUpdater is built.
            case 10:
                DependencyScope singleOf4 = (DependencyScope) obj;
                ParamsHolder it7 = (ParamsHolder) obj2;
                Application application = (Application) singleOf4.get(null, null, Reflection.getOrCreateKotlinClass(Application.class));
                easy.launcher.data.location.LocationService locationService = (easy.launcher.data.location.LocationService) singleOf4.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.location.LocationService.class));
                easy.launcher.data.weather.WeatherDataSource weatherDataSource = (easy.launcher.data.weather.WeatherDataSource) singleOf4.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDataSource.class));
                WeatherSettings weatherSettings = (WeatherSettings) singleOf4.get(null, null, Reflection.getOrCreateKotlinClass(WeatherSettings.class));
                return new easy.launcher.weather.WeatherUpdater(application, locationService, weatherDataSource, weatherSettings);
            case 11:
                DependencyScope singleOf5 = (DependencyScope) obj;
                ParamsHolder it8 = (ParamsHolder) obj2;
                return new easy.launcher.weather.WeatherForecaster((easy.launcher.data.location.LocationService) singleOf5.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.location.LocationService.class)), (easy.launcher.data.weather.WeatherDataSource) singleOf5.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDataSource.class)), (WeatherSettings) singleOf5.get(null, null, Reflection.getOrCreateKotlinClass(WeatherSettings.class)));
            case 12:
                DependencyScope viewModel4 = (DependencyScope) obj;
                ParamsHolder it9 = (ParamsHolder) obj2;
                // Needs seven bindings, including NewsApis and CpaApi2, all resolved by type.
                return new easy.launcher.workspace.viewmodel.WorkspaceViewModel((Application) viewModel4.get(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (easy.launcher.data.location.LocationService) viewModel4.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.location.LocationService.class)), (easy.launcher.data.weather.WeatherDataSource) viewModel4.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDataSource.class)), (NewsApis) viewModel4.get(null, null, Reflection.getOrCreateKotlinClass(NewsApis.class)), (UserPreferences) viewModel4.get(null, null, Reflection.getOrCreateKotlinClass(UserPreferences.class)), (easy.launcher.data.potd.PhotoOfTheDayRepository) viewModel4.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.potd.PhotoOfTheDayRepository.class)), (CpaApi2) viewModel4.get(null, null, Reflection.getOrCreateKotlinClass(CpaApi2.class)));
            case 13:
                // Workers take the Context and WorkerParameters from the scope, so these ids only
                // work where WorkerParameters is bound.
                DependencyScope workerOf = (DependencyScope) obj;
                ParamsHolder it10 = (ParamsHolder) obj2;
                return new HomeRoleReminderWorker((Context) workerOf.get(null, null, Reflection.getOrCreateKotlinClass(Context.class)), (WorkerParameters) workerOf.get(null, null, Reflection.getOrCreateKotlinClass(WorkerParameters.class)), (HomeRoleHelper) workerOf.get(null, null, Reflection.getOrCreateKotlinClass(HomeRoleHelper.class)));
            case 14:
                DependencyScope viewModel5 = (DependencyScope) obj;
                ParamsHolder it11 = (ParamsHolder) obj2;
                return new easy.launcher.allapps.hiddenapps.HiddenAppsRepository((HiddenAppsDao) viewModel5.get(null, null, Reflection.getOrCreateKotlinClass(HiddenAppsDao.class)));
            case 15:
                DependencyScope workerOf2 = (DependencyScope) obj;
                ParamsHolder it12 = (ParamsHolder) obj2;
                return new CurrentConditionsNotificationWorker((Context) workerOf2.get(null, null, Reflection.getOrCreateKotlinClass(Context.class)), (WorkerParameters) workerOf2.get(null, null, Reflection.getOrCreateKotlinClass(WorkerParameters.class)), (easy.launcher.data.location.LocationService) workerOf2.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.location.LocationService.class)), (easy.launcher.data.weather.WeatherDataSource) workerOf2.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDataSource.class)));
            case 16:
                DependencyScope workerOf3 = (DependencyScope) obj;
                ParamsHolder it13 = (ParamsHolder) obj2;
                return new CurrentTemperatureWorker((Context) workerOf3.get(null, null, Reflection.getOrCreateKotlinClass(Context.class)), (WorkerParameters) workerOf3.get(null, null, Reflection.getOrCreateKotlinClass(WorkerParameters.class)), (easy.launcher.data.location.LocationService) workerOf3.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.location.LocationService.class)), (easy.launcher.data.weather.WeatherDataSource) workerOf3.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDataSource.class)));
            case 17:
                DependencyScope singleOf6 = (DependencyScope) obj;
                ParamsHolder it14 = (ParamsHolder) obj2;
                return new easy.launcher.data.location.LocationService((Context) singleOf6.get(null, null, Reflection.getOrCreateKotlinClass(Context.class)), (LocationApis) singleOf6.get(null, null, Reflection.getOrCreateKotlinClass(LocationApis.class)));
            case 18:
                DependencyScope singleOf7 = (DependencyScope) obj;
                ParamsHolder it15 = (ParamsHolder) obj2;
                return new easy.launcher.data.mru.MruAppsFilter((Application) singleOf7.get(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (easy.launcher.allapps.hiddenapps.HiddenAppsRepository) singleOf7.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.allapps.hiddenapps.HiddenAppsRepository.class)));
            case 19:
                DependencyScope singleOf8 = (DependencyScope) obj;
                ParamsHolder it16 = (ParamsHolder) obj2;
                return new easy.launcher.data.potd.PhotoOfTheDayRepository((Application) singleOf8.get(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (LauncherApis) singleOf8.get(null, null, Reflection.getOrCreateKotlinClass(LauncherApis.class)));
            case 20:
                DependencyScope singleOf9 = (DependencyScope) obj;
                ParamsHolder it17 = (ParamsHolder) obj2;
                return new easy.launcher.data.weather.WeatherDataSource((Context) singleOf9.get(null, null, Reflection.getOrCreateKotlinClass(Context.class)), (WeatherApis) singleOf9.get(null, null, Reflection.getOrCreateKotlinClass(WeatherApis.class)));
            case 21:
                DependencyScope single = (DependencyScope) obj;
                ParamsHolder it18 = (ParamsHolder) obj2;
                return new NoOpTracker();
            case 22:
                DependencyScope singleOf10 = (DependencyScope) obj;
                ParamsHolder it19 = (ParamsHolder) obj2;
                // The CoroutineScope is looked up under the "PurchasesScope" qualifier, so an
                // unqualified CoroutineScope binding does not satisfy it.
                return new PurchaseRepository((PurchasesDataSource) singleOf10.get(null, null, Reflection.getOrCreateKotlinClass(PurchasesDataSource.class)), (CoroutineScope) singleOf10.get(null, new NamedQualifier("PurchasesScope"), Reflection.getOrCreateKotlinClass(CoroutineScope.class)));
            case 23:
                DependencyScope singleOf11 = (DependencyScope) obj;
                ParamsHolder it20 = (ParamsHolder) obj2;
                return new HomeRoleHelper((Context) singleOf11.get(null, null, Reflection.getOrCreateKotlinClass(Context.class)));
            case 24:
                DependencyScope single2 = (DependencyScope) obj;
                ParamsHolder it21 = (ParamsHolder) obj2;
                return new StubDelegate();
            case 25:
                DependencyScope single3 = (DependencyScope) obj;
                ParamsHolder it22 = (ParamsHolder) obj2;
                Context context = (Context) single3.get(null, null, Reflection.getOrCreateKotlinClass(Context.class));
                return new EmptyResolver();
            case 26:
                DependencyScope single4 = (DependencyScope) obj;
                ParamsHolder it23 = (ParamsHolder) obj2;
                return new easy.launcher.workspace.viewmodel.WorkspaceViewModelFactory((Application) single4.get(null, null, Reflection.getOrCreateKotlinClass(Application.class)));
            case 27:
                DependencyScope viewModelOf = (DependencyScope) obj;
                ParamsHolder it24 = (ParamsHolder) obj2;
                return new DefaultFactory();
            case 28:
                DependencyScope viewModel6 = (DependencyScope) obj;
                ParamsHolder it25 = (ParamsHolder) obj2;
                return new easy.launcher.allapps.hiddenapps.HiddenAppsViewModel((Application) viewModel6.get(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (easy.launcher.allapps.hiddenapps.HiddenAppsRepository) viewModel6.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.allapps.hiddenapps.HiddenAppsRepository.class)));
            default:
                // The AppListHelper and HiddenAppsRepository it needs come from their own bindings
                // (ids 6 and 14 build them).
                DependencyScope viewModel7 = (DependencyScope) obj;
                ParamsHolder it26 = (ParamsHolder) obj2;
                return new AllAppsViewModel((Application) viewModel7.get(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (easy.launcher.allapps.util.AppListHelper) viewModel7.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.allapps.util.AppListHelper.class)), (easy.launcher.allapps.hiddenapps.HiddenAppsRepository) viewModel7.get(null, null, Reflection.getOrCreateKotlinClass(easy.launcher.allapps.hiddenapps.HiddenAppsRepository.class)));
        }
    }
}
