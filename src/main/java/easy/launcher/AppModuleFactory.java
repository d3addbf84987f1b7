package easy.launcher;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.ralvolia.api.weather.WeatherApis;
import com.ralvolia.core.search.data.model.SponsoredPost;
import com.ralvolia.core.search.data.repository.SearchRepository;
import com.ralvolia.core.weather.database.WeatherDatabase;
import com.ralvolia.feature.wallpapers.ui.WallpapersViewModel;
import com.ralvolia.feature.wallpapers.util.WallpaperFetcher;

import easy.launcher.weather.WeatherMapActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.serialization.SerializersCacheKt;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Dependency factories chosen by variant. Any variant above 13, or any negative one, uses the
 * default branch.
 */
public final class AppModuleFactory implements Function2 {

    public final int variant;

    public AppModuleFactory(int i) {
        this.variant = i;
    }

    /**
     * The object argument is ignored. Only the variant is kept.
     */
    public AppModuleFactory(Object obj, int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Builds a new model for each call from the scope's SearchRepository.
                Scope scope = (Scope) obj;
                ParametersHolder params = (ParametersHolder) obj2;
                return new SearchModel((SearchRepository) scope.get(Reflection.getOrCreateKotlinClass(SearchRepository.class), null, null));
            case 1:
                KClass kClass = (KClass) obj;
                List list = (List) obj2;
                return SerializersCacheKt.e(kClass, list);
            case 2:
                KClass kClass2 = (KClass) obj;
                List list2 = (List) obj2;
                return SerializersCacheKt.d(kClass2, list2);
            case 3:
                ((Integer) obj).intValue();
                SponsoredPost sponsoredPost = (SponsoredPost) obj2;
                return sponsoredPost.getUid();
            case 4:
                return ThreadContextKt.b(obj, (CoroutineContext.Element) obj2);
            case 5:
                return ThreadContextKt.a((ThreadContextElement) obj, (CoroutineContext.Element) obj2);
            case 6:
                Scope scope2 = (Scope) obj;
                ParametersHolder params2 = (ParametersHolder) obj2;
                Context context = (Context) scope2.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                OkHttpClient client = (OkHttpClient) scope2.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
                RetrofitBuilder build = new RetrofitBuilder();
                // Retrofit requires a base URL ending in "/". Relative paths resolve under it.
                build.baseUrl("https://launcher.app.example/api/v1/wallpapers/");
                // Interceptors run in the order added. The X-App-Id header carries the package
                // name.
                build.client(client.newBuilder().addInterceptor(new HeaderInterceptor("X-App-Id", context.getPackageName())).addInterceptor(new AppInfoInterceptor(context)).build());
                build.addConverterFactory(JsonConverters.create());
                // Returns a Retrofit proxy for WallpaperApi, built on a derived client so the
                // shared client stays unmodified.
                return (WallpaperApi) build.build().create(WallpaperApi.class);
            case 7:
                Scope scope3 = (Scope) obj;
                ParametersHolder params3 = (ParametersHolder) obj2;
                return new WallpaperFetcher((OkHttpClient) scope3.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
            case 8:
                Scope scope4 = (Scope) obj;
                ParametersHolder params4 = (ParametersHolder) obj2;
                // Requires Application, WallpaperApi and WallpaperFetcher to be registered in the
                // same scope.
                return new WallpapersViewModel((Application) scope4.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (WallpaperApi) scope4.get(Reflection.getOrCreateKotlinClass(WallpaperApi.class), null, null), (WallpaperFetcher) scope4.get(Reflection.getOrCreateKotlinClass(WallpaperFetcher.class), null, null));
            case 9:
                Scope scope5 = (Scope) obj;
                ParametersHolder params5 = (ParametersHolder) obj2;
                // The file name must stay distinct from the "weather" database in variant 13,
                // because the two use different classes.
                androidx.room.f builder = Room.databaseBuilder((Context) scope5.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), WeatherDatabase.class, "weather-homescreen-database");
                // Registers the 3-to-4 migration.
                builder.a(new IndexedMigration(3, 4, 11));
                builder.e(5L, TimeUnit.MINUTES);
                builder.d(false);
                return (WeatherDatabase) builder.b();
            case 10:
                Scope scope6 = (Scope) obj;
                ParametersHolder params6 = (ParametersHolder) obj2;
                // Gets the DAO from the database registered in the scope rather than building a
                // new one.
                return ((WeatherDatabase) scope6.get(Reflection.getOrCreateKotlinClass(WeatherDatabase.class), null, null)).dao();
            case 11:
                ResultState appKey = (ResultState) obj;
                List zones = (List) obj2;
                int stability = WeatherMapActivity.stability;
                return TuplesKt.to(appKey, zones);
            case 12:
                Scope scope7 = (Scope) obj;
                ParametersHolder params7 = (ParametersHolder) obj2;
                Context context2 = (Context) scope7.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                OkHttpClient client2 = (OkHttpClient) scope7.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
                // The three interceptors are applied in the order added, on a client derived from
                // the shared one.
                return WeatherApis.Companion.getInstance("https://weather.app.example/api/v1/", client2.newBuilder().addInterceptor(new DeviceInfoInterceptor(context2)).addInterceptor(new AppInfoInterceptor(context2)).addInterceptor(new StandardInterceptor()).build());
            case 13:
                Scope scope8 = (Scope) obj;
                ParametersHolder params8 = (ParametersHolder) obj2;
                // This is a separate database class and file from the homescreen database in
                // variant 9.
                androidx.room.f builder1 = Room.databaseBuilder((Context) scope8.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), easy.launcher.data.weather.WeatherDatabase.class, "weather");
                builder1.e(5L, TimeUnit.MINUTES);
                builder1.d(true);
                return (easy.launcher.data.weather.WeatherDatabase) builder1.b();
            default:
                Scope scope9 = (Scope) obj;
                ParametersHolder params9 = (ParametersHolder) obj2;
                return ((easy.launcher.data.weather.WeatherDatabase) scope9.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDatabase.class), null, null)).dao();
        }
    }
}
