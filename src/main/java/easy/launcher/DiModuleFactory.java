package easy.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.work.WorkerParameters;

import com.ralvolia.core.analytics.service.firebase.FirebaseAnalyticsService;
import com.ralvolia.core.google.vm.SearchTrendsViewModel;
import com.ralvolia.core.google.work.TrendingSearchesWorker;
import com.ralvolia.core.search.data.repository.SearchRepositoryImpl;
import com.ralvolia.core.search.service.EetSearchService;
import com.ralvolia.core.weather.database.dao.WeatherDao;
import com.ralvolia.core.weather.datasource.retrofit.RetrofitWeatherDataSource;
import com.ralvolia.core.weather.repository.weather.WeatherRepositoryImpl;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import easy.launcher.allapps.hiddenapps.HiddenAppsDatabase;
import easy.launcher.cpa.installs.CpaInstallsDatabase;
import easy.launcher.cpa.installs.CpaInstallsWorker;
import easy.launcher.cpa.ui.fragment.explore.ExploreViewModel;
import easy.launcher.cpa.ui.fragment.tlc.TlcViewModel;
import easy.launcher.cpa.ui.vm.CpaContentViewModel;
import easy.launcher.cpa.ui.vm.CpaInstallsViewModel;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineContextKt;

import okhttp3.OkHttpClient;

/**
 * One factory type for many bindings; the kind chosen at construction picks which object invoke
 * builds and how its two arguments are read.
 */
public final class DiModuleFactory implements Function2 {
   public final int kind;

   public DiModuleFactory(int kind) {
      this.kind = kind;
   }

   public DiModuleFactory(Object owner, int kind) {
      this.kind = kind;
   }

   @Override
	public final Object invoke(Object first, Object second) {
      // Most kinds read the first argument as a dependency scope and resolve every dependency from
      // it by class, ignoring the parameter list.
      switch (this.kind) {
         case 0: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            return new SearchRepositoryImpl((Context)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class)),
                  (ClockSource)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(ClockSource.class)));
         }
         case 1: {
            DependencyScope scope = (DependencyScope)first;
            // This kind takes the activity from index 0 of the parameter list instead of the
            // scope, so the caller must pass it.
            Activity activity = (Activity)((ListHolder)second).elementAt(0, Reflection.getOrCreateKotlinClass(Activity.class));
            return new EetSearchService(activity);
         }
         case 2: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            // Resolves its source from the scope, so a weather API client binding must exist
            // before this runs.
            return new RetrofitWeatherDataSource((WeatherApiClient)scope.resolve(null, null,
                  Reflection.getOrCreateKotlinClass(WeatherApiClient.class)));
         }
         case 3: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            return new HttpApiRepository((HttpApiClient)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(HttpApiClient.class)));
         }
         case 4: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            // Needs location source, remote source and DAO bindings; the argument order must match
            // the repository constructor.
            return new WeatherRepositoryImpl((WeatherLocationSource)scope.resolve(null, null,
                  Reflection.getOrCreateKotlinClass(WeatherLocationSource.class)),
                  (WeatherRemoteSource)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(WeatherRemoteSource.class)),
                  (WeatherDao)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(WeatherDao.class)));
         }
         case 5: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            return new HttpApiClient((OkHttpClient)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class)));
         }
         case 6: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            return new WeatherHttpClient((OkHttpClient)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class)));
         }
         case 7:
            // Kinds 7 to 9 take coroutine context values rather than a scope and forward them to
            // library helpers.
            return CoroutineContext.DefaultImpls.a((CoroutineContext)first, (CoroutineContext.Element)second);
         case 8:
            // The first argument here is a Boolean, not a context; any other type fails the cast.
            return CoroutineContextKt.c((Boolean)first, (CoroutineContext.Element)second);
         case 9:
            return CoroutineContextKt.b((CoroutineContext)first, (CoroutineContext.Element)second);
         case 10: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            // Depends on the database built by kind 11 through the scope.
            return new CpaInstallsWorker((Context)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class)),
                  (WorkerParameters)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(WorkerParameters.class)),
                  (CpaInstallsDatabase)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(CpaInstallsDatabase.class)));
         }
         case 11: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            androidx.room.f builder = Room.databaseBuilder((Context)scope.resolve(null, null,
                  Reflection.getOrCreateKotlinClass(Context.class)), CpaInstallsDatabase.class, "cpa-installs");
            // Builder options are set before building; the database name is the fixed string
            // shown.
            builder.e(5L, TimeUnit.MINUTES);
            builder.d(true);
            return (CpaInstallsDatabase)builder.b();
         }
         case 12: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            Context context = (Context)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class));
            OkHttpClient client = (OkHttpClient)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
            RetrofitBuilder builder = new RetrofitBuilder();
            builder.baseUrl("https://cpa.service.example/");
            // Extends the shared client through a new builder rather than changing it, and adds
            // three interceptors in this order; they run in that order on each request.
            builder.client(client.newBuilder().addInterceptor(new ContextHeaderInterceptor(context))
                  .addInterceptor(new AppInfoInterceptor(context)).addInterceptor(new RequestInterceptor()).build());
            builder.addConverterFactory(JsonConverters.factory());
            return (CpaApi)builder.build().create(CpaApi.class);
         }
         case 13: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            // Chain: kind 12 builds the API, kind 14 wraps it in a remote source, and this kind
            // wraps that source in settings.
            return new WorkspaceSettings((CpaRemoteDataSource)scope.resolve(null, null,
                  Reflection.getOrCreateKotlinClass(CpaRemoteDataSource.class)));
         }
         case 14: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            return new CpaRemoteDataSource((CpaApi)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(CpaApi.class)));
         }
         case 15: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            // Kinds 15 and 16 build view models from the same application and settings bindings.
            return new ExploreViewModel((Application)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Application.class)),
                  (WorkspaceSettings)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(WorkspaceSettings.class)));
         }
         case 16: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            return new TlcViewModel((Application)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Application.class)),
                  (WorkspaceSettings)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(WorkspaceSettings.class)));
         }
         case 17: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            return new CpaContentViewModel((Application)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Application.class)),
                  (OkHttpClient)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class)));
         }
         case 18: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            return new CpaInstallsViewModel((Application)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Application.class)),
                  (CpaInstallsDatabase)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(CpaInstallsDatabase.class)));
         }
         case 19: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            // When the test-environment check passes this returns the debug service; otherwise it
            // returns a stub tagged "debug".
            return PermissionChecker.isTestEnvironment((Context)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class)))
                  ? new DebugAnalyticsService() : new StubAnalyticsService("debug");
         }
         case 20:
            ((Integer)first).intValue();
            return ((StableKey)second).key;
         case 21: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            Context context = (Context)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class));
            // Built directly from the resolved context, with no test-environment check.
            return new FacebookAnalytics(context);
         }
         case 22: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            AnalyticsService service;
            // The test-environment check yields a stub tagged "firebase"; otherwise the real
            // service is created and the session timeout is set to 15 minutes, that is 900000 ms.
            if (PermissionChecker.isTestEnvironment((Context)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class)))) {
               service = new StubAnalyticsService("firebase");
            } else {
               service = new FirebaseAnalyticsService();
               AnalyticsKt.getAnalytics(Firebase.INSTANCE).setSessionTimeoutDuration(TimeUnit.MINUTES.toMillis(15L));
            }

            return service;
         }
         case 23: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            OkHttpClient client = (OkHttpClient)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
            RetrofitBuilder builder = new RetrofitBuilder();
            builder.baseUrl("https://trends.google.com/");
            // Kinds 23 and 24 use the shared client unchanged and differ only in base address and
            // API interface.
            builder.client(client);
            builder.addConverterFactory(new ResponseConverterFactory());
            return (TrendsApi)builder.build().create(TrendsApi.class);
         }
         case 24: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            OkHttpClient client = (OkHttpClient)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
            RetrofitBuilder builder = new RetrofitBuilder();
            builder.baseUrl("https://suggestqueries.google.com/");
            builder.client(client);
            builder.addConverterFactory(new ResponseConverterFactory());
            return (SuggestApi)builder.build().create(SuggestApi.class);
         }
         case 25: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            // The worker resolves its parameters from the scope, like kind 10.
            return new TrendingSearchesWorker((Context)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class)),
                  (WorkerParameters)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(WorkerParameters.class)),
                  (ClockSource)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(ClockSource.class)));
         }
         case 26: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            // Needs both APIs built by kinds 23 and 24.
            return new SearchTrendsViewModel((SuggestApi)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(SuggestApi.class)),
                  (TrendsApi)scope.resolve(null, null, Reflection.getOrCreateKotlinClass(TrendsApi.class)));
         }
         // Although written before kinds 27 and 28, the default arm only runs for kinds with no
         // case of their own; it builds nothing and returns Unit.
         default: {
            ModuleBuilder module = (ModuleBuilder)first;
            String name = (String)second;
            return Unit.INSTANCE;
         }
         case 28: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            // Gets the DAO from the database bound by kind 27, so that binding must exist.
            return ((HiddenAppsDatabase)scope.resolve(null, null,
                  Reflection.getOrCreateKotlinClass(HiddenAppsDatabase.class))).hiddenAppsDao();
         }
         case 27: {
            DependencyScope scope = (DependencyScope)first;
            ListHolder params = (ListHolder)second;
            androidx.room.f builder = Room.databaseBuilder((Context)scope.resolve(null, null,
                  Reflection.getOrCreateKotlinClass(Context.class)), HiddenAppsDatabase.class, "hidden_apps");
            builder.c();
            return (HiddenAppsDatabase)builder.b();
         }
      }
   }
}
