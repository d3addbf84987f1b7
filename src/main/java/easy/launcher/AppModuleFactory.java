/*
 * Two-argument function whose behaviour is chosen by a fixed variant number. Most variants are
 * Koin factory bodies: they take a Scope and a ParametersHolder and pull dependencies from the
 * scope by class. From these they build a search model, a wallpaper API, fetcher or view model, a
 * Room weather database or its DAO, or a weather API client. Variants 3, 4, 5 and 11 instead map a
 * post to its uid, fold thread context elements, or pair a key with a list. The parameters holder
 * is never read.
 */
package easy.launcher;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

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

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AppModuleFactory implements Function2 {

    /**
     * Selects the branch taken by invoke; it is set once and never changed.
     */
    public final int variant;

    public AppModuleFactory(int i) {
        this.variant = i;
    }

    /**
     * The first argument is not stored; only the variant matters.
     */
    public AppModuleFactory(Object obj, int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each scope lookup passes no qualifier and no parameters, so it resolves the default
        // definition registered for that class.
        switch (this.variant) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder params = (ParametersHolder) obj2;
                return new SearchModel((SearchRepository) scope.get(Reflection.getOrCreateKotlinClass(SearchRepository.class), null, null));
            case 3:
                ((Integer) obj).intValue();
                SponsoredPost sponsoredPost = (SponsoredPost) obj2;
                return sponsoredPost.getUid();
            case 4:
                // Counts thread context elements. A non-element leaves the running value
                // unchanged. For an element, an Integer count rises by one, so 2 becomes 3. A
                // non-Integer value counts as 1 and becomes 2. A count of zero is replaced by the
                // element itself.
                if (!(obj2 instanceof ThreadContextElement)) return obj;
                int inCount = obj instanceof Integer ? (Integer) obj : 1;
                return inCount == 0 ? obj2 : Integer.valueOf(inCount + 1);
            case 5:
                // Keeps the first non-null value; when none is held yet, the second argument is
                // kept only if it is a thread context element.
                return obj != null ? obj : (obj2 instanceof ThreadContextElement ? obj2 : null);
            case 6:
                Scope scope2 = (Scope) obj;
                ParametersHolder params2 = (ParametersHolder) obj2;
                Context context = (Context) scope2.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                OkHttpClient client = (OkHttpClient) scope2.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
                Retrofit.Builder build = new Retrofit.Builder();
                // A system property, when set, replaces the built-in base URL for the wallpaper
                // service.
                build.baseUrl(System.getProperty("wallpapers.api.host", "https://launcher.app.example/api/v1/wallpapers/"));
                // newBuilder derives a separate client, so these interceptors affect only
                // wallpaper requests. OkHttp runs them in the order added: the header interceptor
                // first, then app info.
                build.client(client.newBuilder().addInterceptor(new HeaderInterceptor("X-App-Id", context.getPackageName())).addInterceptor(new AppInfoInterceptor(context)).build());
                build.addConverterFactory(GsonConverterFactory.create());
                return (WallpaperApi) build.build().create(WallpaperApi.class);
            case 7:
                Scope scope3 = (Scope) obj;
                ParametersHolder params3 = (ParametersHolder) obj2;
                return new WallpaperFetcher((OkHttpClient) scope3.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
            case 8:
                Scope scope4 = (Scope) obj;
                ParametersHolder params4 = (ParametersHolder) obj2;
                return new WallpapersViewModel((Application) scope4.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (WallpaperApi) scope4.get(Reflection.getOrCreateKotlinClass(WallpaperApi.class), null, null), (WallpaperFetcher) scope4.get(Reflection.getOrCreateKotlinClass(WallpaperFetcher.class), null, null));
            case 9:
                Scope scope5 = (Scope) obj;
                ParametersHolder params5 = (ParametersHolder) obj2;
                RoomDatabase.Builder builder = Room.databaseBuilder((Context) scope5.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), WeatherDatabase.class, "weather-homescreen-database");
                builder.addMigrations(new IndexedMigration(3, 4, 11));
                // Room closes the database automatically after it has gone unused for five
                // minutes.
                builder.setAutoCloseTimeout(5L, TimeUnit.MINUTES);
                builder.fallbackToDestructiveMigration(false);
                return (WeatherDatabase) builder.build();
            case 10:
                Scope scope6 = (Scope) obj;
                ParametersHolder params6 = (ParametersHolder) obj2;
                return ((WeatherDatabase) scope6.get(Reflection.getOrCreateKotlinClass(WeatherDatabase.class), null, null)).dao();
            case 11:
                ResultState appKey = (ResultState) obj;
                List zones = (List) obj2;
                // The static stability value is read into a local that is never used; the result
                // is just the key paired with the zone list.
                int stability = WeatherMapActivity.stability;
                return TuplesKt.to(appKey, zones);
            case 12:
                Scope scope7 = (Scope) obj;
                ParametersHolder params7 = (ParametersHolder) obj2;
                Context context2 = (Context) scope7.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                OkHttpClient client2 = (OkHttpClient) scope7.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
                // Unlike the wallpaper client, this one adds three interceptors in order, context
                // headers, app info and a base one, before the weather API instance is obtained.
                return WeatherApis.Companion.getInstance("https://weather.app.example/api/v1/", client2.newBuilder().addInterceptor(new ContextHeadersInterceptor(context2)).addInterceptor(new AppInfoInterceptor(context2)).addInterceptor(new BaseInterceptor()).build());
            case 13:
                Scope scope8 = (Scope) obj;
                ParametersHolder params8 = (ParametersHolder) obj2;
                // Opens a second weather database, with a different class and file name from the
                // one built in variant 9.
                RoomDatabase.Builder builder1 = Room.databaseBuilder((Context) scope8.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), easy.launcher.data.weather.WeatherDatabase.class, "weather");
                builder1.setAutoCloseTimeout(5L, TimeUnit.MINUTES);
                builder1.fallbackToDestructiveMigration(true);
                return (easy.launcher.data.weather.WeatherDatabase) builder1.build();
            // Any variant not matched above lands here and returns the DAO of the same database
            // class that variant 13 builds.
            default:
                Scope scope9 = (Scope) obj;
                ParametersHolder params9 = (ParametersHolder) obj2;
                return ((easy.launcher.data.weather.WeatherDatabase) scope9.get(Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDatabase.class), null, null)).dao();
        }
    }
}
