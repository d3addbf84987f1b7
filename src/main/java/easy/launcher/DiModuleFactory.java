/*
 * Koin definition lambdas for the launcher's services, with one extra arm per coroutine-context
 * fold step. Each instance is bound to one arm by the kind value passed to its constructor. For
 * dependency arms, invoke gets a Koin Scope and ParametersHolder and builds one object, taking its
 * collaborators from the scope. Because of this, scope.get must be able to resolve every type an
 * arm asks for. Arms 7 to 9 and 20 use invoke as a plain two-argument function. Any kind without
 * an arm returns Unit.
 */
package easy.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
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
import easy.launcher.cpa.CpaModuleKt;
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

import kotlinx.coroutines.CopyableThreadContextElement;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * One class serves many definitions: kind decides which object invoke builds or which value it
 * computes.
 */
public final class DiModuleFactory implements Function2 {
   public final int kind;

   public DiModuleFactory(int kind) {
      this.kind = kind;
   }

   /**
    * The owner argument is ignored; only kind is stored.
    */
   public DiModuleFactory(Object owner, int kind) {
      this.kind = kind;
   }

   @Override
	public final Object invoke(Object first, Object second) {
      // The switch is on kind. The default arm sits before arms 28 and 27 in the source, but Java
      // still matches 27 and 28 to their own arms.
      switch (this.kind) {
         case 0: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new SearchRepositoryImpl((Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                  (ClockSource)scope.get(Reflection.getOrCreateKotlinClass(ClockSource.class), null, null));
         }
         // Unlike the other arms, this one reads the Activity from the call parameters at index 0,
         // so the caller must pass it when resolving.
         case 1: {
            Scope scope = (Scope)first;
            Activity activity = (Activity)((ParametersHolder)second).elementAt(0, Reflection.getOrCreateKotlinClass(Activity.class));
            return new EetSearchService(activity);
         }
         case 2: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new RetrofitWeatherDataSource((WeatherApiClient)scope.get(
                  Reflection.getOrCreateKotlinClass(WeatherApiClient.class), null, null));
         }
         // The repository depends on HttpApiClient, which arm 5 builds from the scope's
         // OkHttpClient.
         case 3: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new HttpApiRepository((HttpApiClient)scope.get(Reflection.getOrCreateKotlinClass(HttpApiClient.class), null, null));
         }
         // The repository gets three separately resolved collaborators in this order: location
         // source, remote source, DAO.
         case 4: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new WeatherRepositoryImpl((WeatherLocationSource)scope.get(
                  Reflection.getOrCreateKotlinClass(WeatherLocationSource.class), null, null),
                  (WeatherRemoteSource)scope.get(Reflection.getOrCreateKotlinClass(WeatherRemoteSource.class), null, null),
                  (WeatherDao)scope.get(Reflection.getOrCreateKotlinClass(WeatherDao.class), null, null));
         }
         case 5: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new HttpApiClient((OkHttpClient)scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
         }
         case 6: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new WeatherHttpClient((OkHttpClient)scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
         }
         // Coroutine fold step: it adds the element to the accumulated context.
         case 7:
            return ((CoroutineContext)first).plus((CoroutineContext.Element)second);
         // Fold predicate: the Boolean accumulator becomes true once any element is a
         // CopyableThreadContextElement, and then stays true.
         case 8:
            return (Boolean)first || second instanceof CopyableThreadContextElement;
         // Fold step for a child context: copyable thread-context elements go in as their
         // copyForChild copy, and other elements go in unchanged.
         case 9:
            return ((CoroutineContext)first).plus(second instanceof CopyableThreadContextElement ? ((CopyableThreadContextElement)second).copyForChild() : (CoroutineContext.Element)second);
         case 10: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new CpaInstallsWorker((Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                  (WorkerParameters)scope.get(Reflection.getOrCreateKotlinClass(WorkerParameters.class), null, null),
                  (CpaInstallsDatabase)scope.get(Reflection.getOrCreateKotlinClass(CpaInstallsDatabase.class), null, null));
         }
         // The Room database file is named "cpa-installs". It closes itself after 5 minutes idle,
         // and a schema change with no migration rebuilds it destructively.
         case 11: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            RoomDatabase.Builder builder = Room.databaseBuilder((Context)scope.get(
                  Reflection.getOrCreateKotlinClass(Context.class), null, null), CpaInstallsDatabase.class, "cpa-installs");
            builder.setAutoCloseTimeout(5L, TimeUnit.MINUTES);
            builder.fallbackToDestructiveMigration(true);
            return (CpaInstallsDatabase)builder.build();
         }
         // OkHttp runs application interceptors in the order they are added, so context headers
         // come first, then app info, then the base interceptor. The shared client is copied
         // through newBuilder, so the shared instance keeps no extra interceptors.
         case 12: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            Context context = (Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            OkHttpClient client = (OkHttpClient)scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(CpaModuleKt.cpaApiHost());
            builder.client(client.newBuilder().addInterceptor(new ContextHeadersInterceptor(context))
                  .addInterceptor(new AppInfoInterceptor(context)).addInterceptor(new BaseInterceptor()).build());
            builder.addCallAdapterFactory(new ApiResultCallAdapterFactory());
            builder.addConverterFactory(GsonConverterFactory.create());
            return (CpaApi)builder.build().create(CpaApi.class);
         }
         // WorkspaceSettings is built on CpaRemoteDataSource (arm 14), which is built on CpaApi
         // (arm 12). The three definitions must all be registered for this chain to resolve.
         case 13: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new WorkspaceSettings((CpaRemoteDataSource)scope.get(
                  Reflection.getOrCreateKotlinClass(CpaRemoteDataSource.class), null, null));
         }
         case 14: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new CpaRemoteDataSource((CpaApi)scope.get(Reflection.getOrCreateKotlinClass(CpaApi.class), null, null));
         }
         case 15: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new ExploreViewModel((Application)scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                  (WorkspaceSettings)scope.get(Reflection.getOrCreateKotlinClass(WorkspaceSettings.class), null, null));
         }
         case 16: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new TlcViewModel((Application)scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                  (WorkspaceSettings)scope.get(Reflection.getOrCreateKotlinClass(WorkspaceSettings.class), null, null));
         }
         case 17: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new CpaContentViewModel((Application)scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                  (OkHttpClient)scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
         }
         case 18: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new CpaInstallsViewModel((Application)scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                  (CpaInstallsDatabase)scope.get(Reflection.getOrCreateKotlinClass(CpaInstallsDatabase.class), null, null));
         }
         // Test environments get the debug analytics service; other environments get a stub tagged
         // "debug".
         case 19: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return PermissionChecker.isTestEnvironment((Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null))
                  ? new DebugAnalyticsService() : new StubAnalyticsService("debug");
         }
         // Key function: it reads the index argument but ignores it, and returns the item's stable
         // key.
         case 20:
            ((Integer)first).intValue();
            return ((StableKey)second).key;
         case 21: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            Context context = (Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            return new FacebookAnalytics(context);
         }
         // In a test environment this returns a stub tagged "firebase". Otherwise it returns the
         // Firebase service and sets the session timeout to 15 minutes, which is 900000 ms.
         case 22: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            AnalyticsService service;
            if (PermissionChecker.isTestEnvironment((Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null))) {
               service = new StubAnalyticsService("firebase");
            } else {
               service = new FirebaseAnalyticsService();
               AnalyticsKt.getAnalytics(Firebase.INSTANCE).setSessionTimeoutDuration(TimeUnit.MINUTES.toMillis(15L));
            }

            return service;
         }
         // Arms 23 and 24 differ only in base host and interface. Both reuse the shared client as
         // is and parse responses with ResponseConverterFactory instead of Gson.
         case 23: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            OkHttpClient client = (OkHttpClient)scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://trends.google.com/");
            builder.client(client);
            builder.addConverterFactory(new ResponseConverterFactory());
            return (TrendsApi)builder.build().create(TrendsApi.class);
         }
         case 24: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            OkHttpClient client = (OkHttpClient)scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://suggestqueries.google.com/");
            builder.client(client);
            builder.addConverterFactory(new ResponseConverterFactory());
            return (SuggestApi)builder.build().create(SuggestApi.class);
         }
         case 25: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new TrendingSearchesWorker((Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                  (WorkerParameters)scope.get(Reflection.getOrCreateKotlinClass(WorkerParameters.class), null, null),
                  (ClockSource)scope.get(Reflection.getOrCreateKotlinClass(ClockSource.class), null, null));
         }
         case 26: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return new SearchTrendsViewModel((SuggestApi)scope.get(Reflection.getOrCreateKotlinClass(SuggestApi.class), null, null),
                  (TrendsApi)scope.get(Reflection.getOrCreateKotlinClass(TrendsApi.class), null, null));
         }
         // Any kind not listed (below 0 or above 28) returns Unit instead of an object.
         default: {
            return Unit.INSTANCE;
         }
         // The DAO comes from the database that arm 27 builds, so both definitions must be
         // registered.
         case 28: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            return ((HiddenAppsDatabase)scope.get(
                  Reflection.getOrCreateKotlinClass(HiddenAppsDatabase.class), null, null)).hiddenAppsDao();
         }
         // The Room file is named "hidden_apps". Unlike arm 11, there is no auto-close timeout,
         // and the no-argument destructive fallback is used.
         case 27: {
            Scope scope = (Scope)first;
            ParametersHolder params = (ParametersHolder)second;
            RoomDatabase.Builder builder = Room.databaseBuilder((Context)scope.get(
                  Reflection.getOrCreateKotlinClass(Context.class), null, null), HiddenAppsDatabase.class, "hidden_apps");
            builder.fallbackToDestructiveMigration();
            return (HiddenAppsDatabase)builder.build();
         }
      }
   }
}
