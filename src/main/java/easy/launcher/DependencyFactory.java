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

/**
 * One Function2 serves many factories. caseIndex picks the one invoke runs, so each index must
 * stay paired with the argument types its case casts to.
 */
public final class DependencyFactory implements Function2 {
    public final int caseIndex;

    public DependencyFactory(int i) {
        this.caseIndex = i;
    }

    /**
     * The first argument is ignored; only the index is kept.
     */
    public DependencyFactory(Object obj, int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Indices 0 to 28 each have their own case, and any other value builds a
        // DeviceConnectionDecorator. Cases 3 and 10 take a result and query, or a mode and count,
        // rather than a scope and parameters.
        switch (this.caseIndex) {
            case 0:
                return createApplicationViewModel((DependencyScope) obj, (ParamsHolder) obj2);
            case 1:
                return createPhotoGalleryViewModel((DependencyScope) obj, (ParamsHolder) obj2);
            case 2:
                return createMruViewModel((DependencyScope) obj, (ParamsHolder) obj2);
            case 3:
                return matchesQuery((SearchResult) obj, (CharSequence) obj2);
            case 4:
                return createLocationApis((DependencyScope) obj, (ParamsHolder) obj2);
            case 5:
                return createMruDatabase((DependencyScope) obj, (ParamsHolder) obj2);
            case 6:
                return createMruDao((DependencyScope) obj, (ParamsHolder) obj2);
            case 7:
                return createMruRepository((DependencyScope) obj, (ParamsHolder) obj2);
            case 8:
                return createMruDailyResetWorker((DependencyScope) obj, (ParamsHolder) obj2);
            case 9:
                return createMruDatabaseWorker((DependencyScope) obj, (ParamsHolder) obj2);
            case 10:
                return pairModeWithCount((MruMode) obj, (Integer) obj2);
            case 11:
                return createLauncherApis((DependencyScope) obj, (ParamsHolder) obj2);
            case 12:
                return createNewsApis((DependencyScope) obj, (ParamsHolder) obj2);
            case 13:
                return createRealtimeNewsApis((DependencyScope) obj, (ParamsHolder) obj2);
            case 14:
                return createNewsDatabase((DependencyScope) obj, (ParamsHolder) obj2);
            case 15:
                return createNewsDao((DependencyScope) obj, (ParamsHolder) obj2);
            case 16:
                return createNewsRepository((DependencyScope) obj, (ParamsHolder) obj2);
            case 17:
                return createRealtimeNewsViewModel((DependencyScope) obj, (ParamsHolder) obj2);
            case 18:
                return createNewsViewModel((DependencyScope) obj, (ParamsHolder) obj2);
            case 19:
                return createNewsSourcesViewModel((DependencyScope) obj, (ParamsHolder) obj2);
            case 20:
                return createNewsListViewModel((DependencyScope) obj, (ParamsHolder) obj2);
            case 21:
                return createNewsUserViewModel((DependencyScope) obj, (ParamsHolder) obj2);
            case 22:
                return createNoteDatabase((DependencyScope) obj, (ParamsHolder) obj2);
            case 23:
                return createNoteDao((DependencyScope) obj, (ParamsHolder) obj2);
            case 24:
                return createStateHolder((DependencyScope) obj, (ParamsHolder) obj2);
            case 25:
                return createNoteViewModel((DependencyScope) obj, (ParamsHolder) obj2);
            case 26:
                return createDeviceViewModel((DependencyScope) obj, (ParamsHolder) obj2);
            case 27:
                return createDeviceAppsViewModel((DependencyScope) obj, (ParamsHolder) obj2);
            case 28:
                return createRemoteDeviceRepository((DependencyScope) obj, (ParamsHolder) obj2);
            default:
                return createConnectionDecorator((DependencyScope) obj, (ParamsHolder) obj2);
        }
    }

    // A blank query matches every result
    private static boolean matchesQuery(SearchResult searchResult, CharSequence charSequence) {
        if (charSequence == null || StringsKt.isBlank(charSequence)) {
            return true;
        }
        // Only app and shortcut results are matched by label. Any other result type fails a
        // non-blank query.
        if (searchResult instanceof AppSearchResult) {
            return StringsKt.q(((AppSearchResult) searchResult).entry.label, charSequence);
        }
        if (searchResult instanceof ShortcutSearchResult) {
            return StringsKt.q(((ShortcutSearchResult) searchResult).entry.label, charSequence);
        }
        return false;
    }

    /**
     * Resolves the Application by type from the scope; the parameters are unused.
     */
    private static ApplicationViewModel createApplicationViewModel(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        return new ApplicationViewModel((Application) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(Application.class)));
    }

    private static PhotoGalleryViewModel createPhotoGalleryViewModel(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        return new PhotoGalleryViewModel((Application) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(Application.class)));
    }

    private static MruViewModel createMruViewModel(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        return new MruViewModel((Application) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (MruRepository) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(MruRepository.class)), (MruAppsFilter) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(MruAppsFilter.class)));
    }

    private static LocationApis createLocationApis(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        // newBuilder derives a client from the shared one, so these interceptors apply only to
        // this API. OkHttp runs them in the order added: context headers, then app info, then the
        // base interceptor.
        Context context = (Context) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class));
        OkHttpClient okHttpClient = (OkHttpClient) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
        return LocationApis.Companion.getInstance("https://location.apps-host.example/api/v1/", okHttpClient.newBuilder().addInterceptor(new ContextHeadersInterceptor(context)).addInterceptor(new AppInfoInterceptor(context)).addInterceptor(new BaseInterceptor()).build());
    }

    private static MruDatabase createMruDatabase(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        Context context = (Context) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class));
        // Room keeps this data in a file named "mru", so renaming it opens an empty database.
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, MruDatabase.class, "mru");
        // If the callback cannot be instantiated, it is left out and the database is still built.
        // Both Result values are discarded.
        try {
            Result.Companion companion = Result.Companion;
            DatabaseCallback callback = (DatabaseCallback) ResourceInstantiator.instantiate(context, MruStrings.feature_mru_database_callback);
            databaseBuilder.d.add(callback);
            Result.constructor_impl(databaseBuilder);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
        databaseBuilder.c();
        return (MruDatabase) databaseBuilder.b();
    }

    private static Object createMruDao(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        // A MruDatabase must be resolvable wherever a MruDao is requested.
        return ((MruDatabase) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(MruDatabase.class))).mruDao();
    }

    private static MruRepositoryImpl createMruRepository(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        return new MruRepositoryImpl((Context) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class)), (MruDao) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(MruDao.class)));
    }

    private static MruDailyResetWorker createMruDailyResetWorker(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        // WorkerParameters come from the scope, so these workers can only be built where the scope
        // supplies them.
        return new MruDailyResetWorker((Context) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class)), (WorkerParameters) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(WorkerParameters.class)), (MruRepository) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(MruRepository.class)));
    }

    private static MruDatabaseWorker createMruDatabaseWorker(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        return new MruDatabaseWorker((Context) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class)), (WorkerParameters) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(WorkerParameters.class)), (MruDao) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(MruDao.class)));
    }

    /**
     * count is boxed and is passed on without a null check.
     */
    private static Pair pairModeWithCount(MruMode mruMode, Integer count) {
        return TuplesKt.to(mruMode, count);
    }

    private static LauncherApis createLauncherApis(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        Context context = (Context) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class));
        OkHttpClient okHttpClient = (OkHttpClient) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        // Retrofit requires a base URL ending in "/", and endpoint paths are resolved relative to
        // it.
        retrofitBuilder.baseUrl("https://launcher.apps-host.example/api/v1/");
        retrofitBuilder.client(okHttpClient.newBuilder().addInterceptor(new ContextHeadersInterceptor(context)).addInterceptor(new AppInfoInterceptor(context)).addInterceptor(new BaseInterceptor()).build());
        retrofitBuilder.addConverterFactory(ConverterFactories.json());
        return (LauncherApis) retrofitBuilder.build().create(LauncherApis.class);
    }

    private static NewsApis createNewsApis(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        Context context = (Context) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class));
        OkHttpClient okHttpClient = (OkHttpClient) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        // Same interceptor chain as the other APIs, with the news path as base.
        retrofitBuilder.baseUrl("https://news.apps-host.example/api/v1/news/");
        retrofitBuilder.client(okHttpClient.newBuilder().addInterceptor(new ContextHeadersInterceptor(context)).addInterceptor(new AppInfoInterceptor(context)).addInterceptor(new BaseInterceptor()).build());
        retrofitBuilder.addConverterFactory(ConverterFactories.json());
        return (NewsApis) retrofitBuilder.build().create(NewsApis.class);
    }

    private static RealtimeNewsApis createRealtimeNewsApis(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        Context context = (Context) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class));
        OkHttpClient okHttpClient = (OkHttpClient) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        // A separate client whose base is the realtime path on the same host as the news API.
        retrofitBuilder.baseUrl("https://news.apps-host.example/api/v1/realtime/");
        retrofitBuilder.client(okHttpClient.newBuilder().addInterceptor(new ContextHeadersInterceptor(context)).addInterceptor(new AppInfoInterceptor(context)).addInterceptor(new BaseInterceptor()).build());
        retrofitBuilder.addConverterFactory(ConverterFactories.json());
        return (RealtimeNewsApis) retrofitBuilder.build().create(RealtimeNewsApis.class);
    }

    private static NewsDatabase createNewsDatabase(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        // The file name "news.db" selects which stored database opens, so renaming it starts
        // empty.
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder((Context) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class)), NewsDatabase.class, "news.db");
        databaseBuilder.a(NewsDatabase.migration);
        databaseBuilder.c();
        return (NewsDatabase) databaseBuilder.b();
    }

    private static Object createNewsDao(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        return ((NewsDatabase) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(NewsDatabase.class))).newsDao();
    }

    /**
     * Needs both the news API and the news DAO to be resolvable in the scope.
     */
    private static NewsRepository createNewsRepository(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        return new NewsRepository((NewsApis) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(NewsApis.class)), (NewsDao) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(NewsDao.class)));
    }

    private static RealtimeNewsViewModel createRealtimeNewsViewModel(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        return new RealtimeNewsViewModel((RealtimeNewsApis) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(RealtimeNewsApis.class)), (NewsRepository) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(NewsRepository.class)));
    }

    private static NewsViewModel createNewsViewModel(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        return new NewsViewModel((NewsRepository) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(NewsRepository.class)));
    }

    private static NewsSourcesViewModel createNewsSourcesViewModel(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        return new NewsSourcesViewModel((NewsRepository) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(NewsRepository.class)));
    }

    private static NewsListViewModel createNewsListViewModel(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        return new NewsListViewModel((NewsRepository) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(NewsRepository.class)));
    }

    private static EetNewsUserViewModel createNewsUserViewModel(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        return new EetNewsUserViewModel((NewsRepository) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(NewsRepository.class)));
    }

    private static NoteDatabase createNoteDatabase(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        // Built from the Application rather than a Context, and stored in a file named
        // "feat-notes".
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder((Application) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(Application.class)), NoteDatabase.class, "feat-notes");
        databaseBuilder.c();
        return (NoteDatabase) databaseBuilder.b();
    }

    private static Object createNoteDao(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        return ((NoteDatabase) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(NoteDatabase.class))).noteDao();
    }

    private static StateHolder createStateHolder(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        // StateHolder and NoteViewModel both take the NoteDao from the scope, so a NoteDatabase
        // must be available there.
        return new StateHolder((NoteDao) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(NoteDao.class)));
    }

    private static NoteViewModel createNoteViewModel(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        return new NoteViewModel((NoteDao) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(NoteDao.class)));
    }

    private static DeviceViewModel createDeviceViewModel(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        // Positional parameters: index 0 must be the Device and index 1 the StateFlow. The
        // repository comes from the scope.
        Device device = (Device) paramsHolder.get(0, Reflection.getOrCreateKotlinClass(Device.class));
        StateFlow stateFlow = (StateFlow) paramsHolder.get(1, Reflection.getOrCreateKotlinClass(StateFlow.class));
        DeviceRepository deviceRepository = (DeviceRepository) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(DeviceRepository.class));
        return new DeviceViewModel(deviceRepository, device, stateFlow);
    }

    private static DeviceAppsViewModel createDeviceAppsViewModel(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        // Same parameter order as the device view model above.
        Device device = (Device) paramsHolder.get(0, Reflection.getOrCreateKotlinClass(Device.class));
        StateFlow stateFlow = (StateFlow) paramsHolder.get(1, Reflection.getOrCreateKotlinClass(StateFlow.class));
        DeviceRepository deviceRepository = (DeviceRepository) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(DeviceRepository.class));
        return new DeviceAppsViewModel(deviceRepository, device, stateFlow);
    }

    private static RemoteDeviceRepository createRemoteDeviceRepository(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        Context context = (Context) dependencyScope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class));
        // The DataStore comes from the first delegated property, bound to the resolved context.
        DataStore dataStore = (DataStore) RemoteDataStores.dataStoreDelegate.getValue(context, RemoteDataStores.delegatedProperties[0]);
        return new RemoteDeviceRepository(dataStore);
    }

    private static DeviceConnectionDecorator createConnectionDecorator(DependencyScope dependencyScope, ParamsHolder paramsHolder) {
        // Parameter 0 must be the EventSink and parameter 1 the DeviceType.
        EventSink eventSink = (EventSink) paramsHolder.get(0, Reflection.getOrCreateKotlinClass(EventSink.class));
        DeviceType deviceType = (DeviceType) paramsHolder.get(1, Reflection.getOrCreateKotlinClass(DeviceType.class));
        return new DeviceConnectionDecorator(eventSink, deviceType);
    }
}
