/*
 * Acts as a single Koin definition function whose behaviour is chosen by an index fixed at
 * construction. invoke switches on that index and either builds one dependency from the scope and
 * the caller's parameters or, for two indices, performs a small non-factory operation on its
 * arguments. Factories resolve what they need through Scope.get, so every requested type must have
 * a definition in the same Koin graph; for example, the news view models need NewsRepository,
 * which needs NewsApis and NewsDao, which in turn needs NewsDatabase. Each network factory derives
 * its client from the shared OkHttpClient with the same three interceptors, and each database
 * factory falls back to destructive migration.
 */
package easy.launcher;

import android.app.Application;
import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.work.WorkerParameters;

import com.ralvolia.api.launcher.LauncherApis;
import com.ralvolia.api.location.LocationApis;
import com.ralvolia.api.news.NewsApis;
import com.ralvolia.api.news.RealtimeNewsApis;
import com.ralvolia.feature.mru.database.MruDatabase;
import com.ralvolia.feature.mru.database.dao.MruDao;
import com.ralvolia.feature.mru.repository.MruRepository;
import com.ralvolia.feature.mru.repository.MruRepositoryImpl;
import com.ralvolia.feature.mru.work.MruDailyResetWorker;
import com.ralvolia.feature.mru.work.MruDatabaseWorker;
import com.ralvolia.feature.notes.db.NoteDatabase;
import com.ralvolia.feature.remote.data.repositories.RemoteDeviceRepository;
import com.ralvolia.feature.remote.domain.models.Device;
import com.ralvolia.feature.remote.domain.services.decorators.DeviceConnectionDecorator;
import com.ralvolia.feature.remote.network.utils.DeviceType;
import com.ralvolia.feature.remote.presentation.screens.apps.DeviceAppsViewModel;

import easy.launcher.data.gallery.PhotoGalleryViewModel;
import easy.launcher.data.mru.MruAppsFilter;
import easy.launcher.data.mru.MruMode;
import easy.launcher.data.mru.MruViewModel;
import easy.launcher.news.data.NewsDatabase;
import easy.launcher.news.data.NewsRepository;
import easy.launcher.news.ui.EetNewsUserViewModel;
import easy.launcher.news.ui.NewsListViewModel;
import easy.launcher.news.ui.RealtimeNewsViewModel;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.StateFlow;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Implements Function2 so that one class can stand in for many two-argument lambdas. For the
 * factories, the first argument is the Koin Scope and the second is the ParametersHolder.
 */
public final class DependencyFactory implements Function2 {
    /**
     * Selects which branch invoke runs. Values 0 to 28 map to specific branches, and every other
     * value, negatives included, builds a DeviceConnectionDecorator.
     */
    public final int caseIndex;

    public DependencyFactory(int i) {
        this.caseIndex = i;
    }

    public DependencyFactory(Object obj, int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts assume the caller passes the argument types the chosen branch expects, and a
        // mismatch fails with ClassCastException at the cast.
        switch (this.caseIndex) {
            case 0:
                return createApplicationViewModel((Scope) obj, (ParametersHolder) obj2);
            case 1:
                return createPhotoGalleryViewModel((Scope) obj, (ParametersHolder) obj2);
            case 2:
                return createMruViewModel((Scope) obj, (ParametersHolder) obj2);
            case 3:
                // Not a factory: index 3 is a search filter predicate that takes a result and a
                // query and returns a Boolean.
                return matchesQuery((SearchResult) obj, (CharSequence) obj2);
            case 4:
                return createLocationApis((Scope) obj, (ParametersHolder) obj2);
            case 5:
                return createMruDatabase((Scope) obj, (ParametersHolder) obj2);
            case 6:
                return createMruDao((Scope) obj, (ParametersHolder) obj2);
            case 7:
                return createMruRepository((Scope) obj, (ParametersHolder) obj2);
            case 8:
                return createMruDailyResetWorker((Scope) obj, (ParametersHolder) obj2);
            case 9:
                return createMruDatabaseWorker((Scope) obj, (ParametersHolder) obj2);
            case 10:
                // Also not a factory: index 10 pairs an MruMode with a count into a kotlin Pair.
                return pairModeWithCount((MruMode) obj, (Integer) obj2);
            case 11:
                return createLauncherApis((Scope) obj, (ParametersHolder) obj2);
            case 12:
                return createNewsApis((Scope) obj, (ParametersHolder) obj2);
            case 13:
                return createRealtimeNewsApis((Scope) obj, (ParametersHolder) obj2);
            case 14:
                return createNewsDatabase((Scope) obj, (ParametersHolder) obj2);
            case 15:
                return createNewsDao((Scope) obj, (ParametersHolder) obj2);
            case 16:
                return createNewsRepository((Scope) obj, (ParametersHolder) obj2);
            case 17:
                return createRealtimeNewsViewModel((Scope) obj, (ParametersHolder) obj2);
            case 18:
                return createNewsViewModel((Scope) obj, (ParametersHolder) obj2);
            case 19:
                return createNewsSourcesViewModel((Scope) obj, (ParametersHolder) obj2);
            case 20:
                return createNewsListViewModel((Scope) obj, (ParametersHolder) obj2);
            case 21:
                return createNewsUserViewModel((Scope) obj, (ParametersHolder) obj2);
            case 22:
                return createNoteDatabase((Scope) obj, (ParametersHolder) obj2);
            case 23:
                return createNoteDao((Scope) obj, (ParametersHolder) obj2);
            case 24:
                return createStateHolder((Scope) obj, (ParametersHolder) obj2);
            case 25:
                return createNoteViewModel((Scope) obj, (ParametersHolder) obj2);
            case 26:
                return createDeviceViewModel((Scope) obj, (ParametersHolder) obj2);
            case 27:
                return createDeviceAppsViewModel((Scope) obj, (ParametersHolder) obj2);
            case 28:
                return createRemoteDeviceRepository((Scope) obj, (ParametersHolder) obj2);
            default:
                return createConnectionDecorator((Scope) obj, (ParametersHolder) obj2);
        }
    }

    // A blank query matches every result
    private static boolean matchesQuery(SearchResult searchResult, CharSequence charSequence) {
        // A null query is treated like a blank one, and isBlank is true for empty or
        // whitespace-only text.
        if (charSequence == null || StringsKt.isBlank(charSequence)) {
            return true;
        }
        // Only app and shortcut results are tested, by a case-insensitive substring match on their
        // label, so a query of "cal" matches the label "Calendar". Any other result type never
        // matches a non-blank query.
        if (searchResult instanceof AppSearchResult) {
            return StringsKt.contains(((AppSearchResult) searchResult).entry.label, charSequence, true);
        }
        if (searchResult instanceof ShortcutSearchResult) {
            return StringsKt.contains(((ShortcutSearchResult) searchResult).entry.label, charSequence, true);
        }
        return false;
    }

    /**
     * The ParametersHolder is not read here, and only the Application registered in the scope is
     * used.
     */
    private static ApplicationViewModel createApplicationViewModel(Scope dependencyScope, ParametersHolder paramsHolder) {
        return new ApplicationViewModel((Application) dependencyScope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
    }

    /**
     * Has the same dependency shape as createApplicationViewModel and needs only the Application.
     */
    private static PhotoGalleryViewModel createPhotoGalleryViewModel(Scope dependencyScope, ParametersHolder paramsHolder) {
        return new PhotoGalleryViewModel((Application) dependencyScope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
    }

    /**
     * Application, MruRepository and MruAppsFilter must all be resolvable from the same scope.
     */
    private static MruViewModel createMruViewModel(Scope dependencyScope, ParametersHolder paramsHolder) {
        return new MruViewModel((Application) dependencyScope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (MruRepository) dependencyScope.get(Reflection.getOrCreateKotlinClass(MruRepository.class), null, null), (MruAppsFilter) dependencyScope.get(Reflection.getOrCreateKotlinClass(MruAppsFilter.class), null, null));
    }

    private static LocationApis createLocationApis(Scope dependencyScope, ParametersHolder paramsHolder) {
        Context context = (Context) dependencyScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        OkHttpClient okHttpClient = (OkHttpClient) dependencyScope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        // Interceptors are added to a builder copied from the shared client, so the shared client
        // itself gains none of them. As application interceptors, they run in the order they were
        // added.
        return LocationApis.Companion.getInstance("https://location.apps-host.example/api/v1/", okHttpClient.newBuilder().addInterceptor(new ContextHeadersInterceptor(context)).addInterceptor(new AppInfoInterceptor(context)).addInterceptor(new BaseInterceptor()).build());
    }

    private static MruDatabase createMruDatabase(Scope dependencyScope, ParametersHolder paramsHolder) {
        Context context = (Context) dependencyScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, MruDatabase.class, "mru");
        try {
            Result.Companion companion = Result.Companion;
            // The class of the creation callback is named by a string resource and built by
            // ResourceInstantiator. If that throws anything, the database is still built, only
            // without the callback.
            RoomDatabase.Callback callback = (RoomDatabase.Callback) ResourceInstantiator.instantiate(context, R.string.feature_mru_database_callback);
            databaseBuilder.addCallback(callback);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
        }
        // When no migration path exists between schema versions, Room drops and recreates the
        // tables, so stored MRU data is lost instead of the open failing.
        databaseBuilder.fallbackToDestructiveMigration();
        // build returns an instance of the class passed to databaseBuilder, so the cast to
        // MruDatabase holds.
        return (MruDatabase) databaseBuilder.build();
    }

    private static Object createMruDao(Scope dependencyScope, ParametersHolder paramsHolder) {
        // Returns the DAO of the MruDatabase resolved from the scope, so an MruDatabase definition
        // must exist there.
        return ((MruDatabase) dependencyScope.get(Reflection.getOrCreateKotlinClass(MruDatabase.class), null, null)).mruDao();
    }

    private static MruRepositoryImpl createMruRepository(Scope dependencyScope, ParametersHolder paramsHolder) {
        // The repository takes the Context plus the MruDao, not the database itself.
        return new MruRepositoryImpl((Context) dependencyScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (MruDao) dependencyScope.get(Reflection.getOrCreateKotlinClass(MruDao.class), null, null));
    }

    /**
     * Both workers resolve WorkerParameters from the scope alongside Context. The reset worker
     * goes through the repository, while the database worker uses the DAO directly.
     */
    private static MruDailyResetWorker createMruDailyResetWorker(Scope dependencyScope, ParametersHolder paramsHolder) {
        return new MruDailyResetWorker((Context) dependencyScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (WorkerParameters) dependencyScope.get(Reflection.getOrCreateKotlinClass(WorkerParameters.class), null, null), (MruRepository) dependencyScope.get(Reflection.getOrCreateKotlinClass(MruRepository.class), null, null));
    }

    private static MruDatabaseWorker createMruDatabaseWorker(Scope dependencyScope, ParametersHolder paramsHolder) {
        return new MruDatabaseWorker((Context) dependencyScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (WorkerParameters) dependencyScope.get(Reflection.getOrCreateKotlinClass(WorkerParameters.class), null, null), (MruDao) dependencyScope.get(Reflection.getOrCreateKotlinClass(MruDao.class), null, null));
    }

    private static Pair pairModeWithCount(MruMode mruMode, Integer count) {
        return TuplesKt.to(mruMode, count);
    }

    private static LauncherApis createLauncherApis(Scope dependencyScope, ParametersHolder paramsHolder) {
        Context context = (Context) dependencyScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        OkHttpClient okHttpClient = (OkHttpClient) dependencyScope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        // Retrofit requires a base URL that ends with a slash, so the relative paths in
        // LauncherApis resolve under it. Responses are decoded with Gson.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://launcher.apps-host.example/api/v1/");
        retrofitBuilder.client(okHttpClient.newBuilder().addInterceptor(new ContextHeadersInterceptor(context)).addInterceptor(new AppInfoInterceptor(context)).addInterceptor(new BaseInterceptor()).build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        // Retrofit.create returns a proxy that implements LauncherApis. Each call to this factory
        // builds a fresh Retrofit and a fresh client copy.
        return (LauncherApis) retrofitBuilder.build().create(LauncherApis.class);
    }

    /**
     * Uses the same client and converter setup as the launcher API, pointed at the news base path.
     */
    private static NewsApis createNewsApis(Scope dependencyScope, ParametersHolder paramsHolder) {
        Context context = (Context) dependencyScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        OkHttpClient okHttpClient = (OkHttpClient) dependencyScope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://news.apps-host.example/api/v1/news/");
        retrofitBuilder.client(okHttpClient.newBuilder().addInterceptor(new ContextHeadersInterceptor(context)).addInterceptor(new AppInfoInterceptor(context)).addInterceptor(new BaseInterceptor()).build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        return (NewsApis) retrofitBuilder.build().create(NewsApis.class);
    }

    /**
     * Uses the same setup again, with its own base path for realtime news.
     */
    private static RealtimeNewsApis createRealtimeNewsApis(Scope dependencyScope, ParametersHolder paramsHolder) {
        Context context = (Context) dependencyScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        OkHttpClient okHttpClient = (OkHttpClient) dependencyScope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://news.apps-host.example/api/v1/realtime/");
        retrofitBuilder.client(okHttpClient.newBuilder().addInterceptor(new ContextHeadersInterceptor(context)).addInterceptor(new AppInfoInterceptor(context)).addInterceptor(new BaseInterceptor()).build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        return (RealtimeNewsApis) retrofitBuilder.build().create(RealtimeNewsApis.class);
    }

    private static NewsDatabase createNewsDatabase(Scope dependencyScope, ParametersHolder paramsHolder) {
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder((Context) dependencyScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), NewsDatabase.class, "news.db");
        // The registered migration is applied where it covers the version step, and only steps it
        // does not cover fall back to dropping the tables.
        databaseBuilder.addMigrations(NewsDatabase.migration);
        databaseBuilder.fallbackToDestructiveMigration();
        return (NewsDatabase) databaseBuilder.build();
    }

    private static Object createNewsDao(Scope dependencyScope, ParametersHolder paramsHolder) {
        // As with the MRU DAO, the NewsDatabase must be resolvable from the scope.
        return ((NewsDatabase) dependencyScope.get(Reflection.getOrCreateKotlinClass(NewsDatabase.class), null, null)).newsDao();
    }

    private static NewsRepository createNewsRepository(Scope dependencyScope, ParametersHolder paramsHolder) {
        // Combines the network API with the local DAO, so both must be registered.
        return new NewsRepository((NewsApis) dependencyScope.get(Reflection.getOrCreateKotlinClass(NewsApis.class), null, null), (NewsDao) dependencyScope.get(Reflection.getOrCreateKotlinClass(NewsDao.class), null, null));
    }

    private static RealtimeNewsViewModel createRealtimeNewsViewModel(Scope dependencyScope, ParametersHolder paramsHolder) {
        return new RealtimeNewsViewModel((RealtimeNewsApis) dependencyScope.get(Reflection.getOrCreateKotlinClass(RealtimeNewsApis.class), null, null), (NewsRepository) dependencyScope.get(Reflection.getOrCreateKotlinClass(NewsRepository.class), null, null));
    }

    /**
     * This view model and the next three depend only on NewsRepository.
     */
    private static NewsViewModel createNewsViewModel(Scope dependencyScope, ParametersHolder paramsHolder) {
        return new NewsViewModel((NewsRepository) dependencyScope.get(Reflection.getOrCreateKotlinClass(NewsRepository.class), null, null));
    }

    private static NewsSourcesViewModel createNewsSourcesViewModel(Scope dependencyScope, ParametersHolder paramsHolder) {
        return new NewsSourcesViewModel((NewsRepository) dependencyScope.get(Reflection.getOrCreateKotlinClass(NewsRepository.class), null, null));
    }

    private static NewsListViewModel createNewsListViewModel(Scope dependencyScope, ParametersHolder paramsHolder) {
        return new NewsListViewModel((NewsRepository) dependencyScope.get(Reflection.getOrCreateKotlinClass(NewsRepository.class), null, null));
    }

    private static EetNewsUserViewModel createNewsUserViewModel(Scope dependencyScope, ParametersHolder paramsHolder) {
        return new EetNewsUserViewModel((NewsRepository) dependencyScope.get(Reflection.getOrCreateKotlinClass(NewsRepository.class), null, null));
    }

    private static NoteDatabase createNoteDatabase(Scope dependencyScope, ParametersHolder paramsHolder) {
        // Unlike the other databases, this one is opened with the Application from the scope
        // instead of Context. It uses a file named feat-notes and registers no explicit
        // migrations.
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder((Application) dependencyScope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), NoteDatabase.class, "feat-notes");
        databaseBuilder.fallbackToDestructiveMigration();
        return (NoteDatabase) databaseBuilder.build();
    }

    private static Object createNoteDao(Scope dependencyScope, ParametersHolder paramsHolder) {
        return ((NoteDatabase) dependencyScope.get(Reflection.getOrCreateKotlinClass(NoteDatabase.class), null, null)).noteDao();
    }

    private static StateHolder createStateHolder(Scope dependencyScope, ParametersHolder paramsHolder) {
        // StateHolder and NoteViewModel each take the NoteDao resolved from the scope.
        return new StateHolder((NoteDao) dependencyScope.get(Reflection.getOrCreateKotlinClass(NoteDao.class), null, null));
    }

    private static NoteViewModel createNoteViewModel(Scope dependencyScope, ParametersHolder paramsHolder) {
        return new NoteViewModel((NoteDao) dependencyScope.get(Reflection.getOrCreateKotlinClass(NoteDao.class), null, null));
    }

    private static DeviceViewModel createDeviceViewModel(Scope dependencyScope, ParametersHolder paramsHolder) {
        // Device and StateFlow come from the parameters passed at injection time, at positions 0
        // and 1, so callers must supply them in that order.
        Device device = (Device) paramsHolder.elementAt(0, Reflection.getOrCreateKotlinClass(Device.class));
        StateFlow stateFlow = (StateFlow) paramsHolder.elementAt(1, Reflection.getOrCreateKotlinClass(StateFlow.class));
        DeviceRepository deviceRepository = (DeviceRepository) dependencyScope.get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null);
        // The constructor order differs from the order of resolution: the repository is passed
        // first, then the injected Device and StateFlow.
        return new DeviceViewModel(deviceRepository, device, stateFlow);
    }

    /**
     * Has the same parameter contract as createDeviceViewModel: Device first, StateFlow second,
     * and the repository from the scope.
     */
    private static DeviceAppsViewModel createDeviceAppsViewModel(Scope dependencyScope, ParametersHolder paramsHolder) {
        Device device = (Device) paramsHolder.elementAt(0, Reflection.getOrCreateKotlinClass(Device.class));
        StateFlow stateFlow = (StateFlow) paramsHolder.elementAt(1, Reflection.getOrCreateKotlinClass(StateFlow.class));
        DeviceRepository deviceRepository = (DeviceRepository) dependencyScope.get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null);
        return new DeviceAppsViewModel(deviceRepository, device, stateFlow);
    }

    private static RemoteDeviceRepository createRemoteDeviceRepository(Scope dependencyScope, ParametersHolder paramsHolder) {
        Context context = (Context) dependencyScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // The DataStore comes from a property delegate evaluated against the context and the first
        // delegated property descriptor, not from the Koin scope.
        DataStore dataStore = (DataStore) RemoteDataStores.dataStoreDelegate.getValue(context, RemoteDataStores.delegatedProperties[0]);
        return new RemoteDeviceRepository(dataStore);
    }

    private static DeviceConnectionDecorator createConnectionDecorator(Scope dependencyScope, ParametersHolder paramsHolder) {
        // Both constructor arguments come from injection parameters, EventSink at position 0 and
        // DeviceType at 1, and nothing is resolved from the scope.
        EventSink eventSink = (EventSink) paramsHolder.elementAt(0, Reflection.getOrCreateKotlinClass(EventSink.class));
        DeviceType deviceType = (DeviceType) paramsHolder.elementAt(1, Reflection.getOrCreateKotlinClass(DeviceType.class));
        return new DeviceConnectionDecorator(eventSink, deviceType);
    }
}
