/*
 * Builds the objects behind the app's Koin definitions. Each instance holds a kind, and invoke
 * switches on it to construct one type, pulling any dependencies from the resolving scope through
 * get. The kinds chain together: the barcode database yields its DAO, which feeds the store and
 * then the view model. The billing service feeds both billing view models, and the two news APIs
 * share the Retrofit setup that newsRetrofit builds.
 */
package easy.launcher;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.ralvolia.api.news.NewsApis;
import com.ralvolia.api.news.RealtimeNewsApis;
import com.ralvolia.core.analytics.Analytics;
import com.ralvolia.core.barcode.data.BarcodeDatabase;
import com.ralvolia.core.barcode.data.BarcodeStore;
import com.ralvolia.core.barcode.viewmodel.BarcodeViewModel;
import com.ralvolia.core.iap.AdFreeViewModel;
import com.ralvolia.core.iap.BillingService;
import com.ralvolia.core.iap.BillingViewModel;

import easy.launcher.news.NewsModuleKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Koin definitions of DefinitionLambda's modules, one per kind: invoke gets the resolving scope
 * and the parameters, and builds the type that the BeanDefinition beside the kind names.
 */
public final class ModuleLambda implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Set once at construction. invoke reads nothing else, so two instances with the same kind
     * build the same type.
     */
    public final int kind;

    public ModuleLambda(int kind) {
        this.kind = kind;
    }

    /** The first argument is only captured by the module block; the kind alone picks the branch. */
    public ModuleLambda(Object owner, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder params) {
        // Kinds 14, 23 and 24, and any value outside 11 to 29, have no case and reach the default
        // throw.
        switch (kind) {
            case 11:
                // The debug service (a stand-in off test devices) is the unqualified AnalyticsService.
                return scope.get(Reflection.getOrCreateKotlinClass(DebugAnalyticsService.class), new StringQualifier("debugAnalyticsService"), null);
            case 12:
                // The list keeps this order: the facebook and firebase qualified services first,
                // then the unqualified AnalyticsService last.
                return CollectionsKt.listOf(
                        get(scope, AnalyticsService.class, "facebookAnalyticsService"),
                        get(scope, AnalyticsService.class, "firebaseAnalyticsService"),
                        get(scope, AnalyticsService.class, null));
            case 13:
                // Reads the list under the "analytics_services" qualifier. The cast is unchecked,
                // so a list holding other element types would fail only when an element is used.
                return new Analytics(get(scope, Context.class, null), (List<AnalyticsService>) get(scope, List.class, "analytics_services"));
            case 15:
                // The third argument is the name Room opens the database under, here "barcodes".
                // The scope is asked for the Application rather than any Context.
                return Room.databaseBuilder(get(scope, Application.class, null), BarcodeDatabase.class, "barcodes").build();
            case 16:
                return get(scope, BarcodeDatabase.class, null).barcodeDao();
            case 17:
                return new BarcodeStore(get(scope, BarcodeDao.class, null));
            case 18:
                return new BarcodeViewModel(get(scope, BarcodeStore.class, null));
            case 19:
                return new CoreModuleComponent();
            case 20:
                return new BillingService(get(scope, Context.class, null), get(scope, Analytics.class, null));
            case 21:
                return new AdFreeViewModel(get(scope, BillingService.class, null));
            case 22:
                return new BillingViewModel(get(scope, BillingService.class, null));
            case 25:
                return new NetworkComponent();
            case 26:
                return new ServiceProvider(26);
            case 27:
                // The host and path join into, for example, host + "api/v1/news/". The trailing
                // slash matters because Retrofit rejects a base URL that does not end in one.
                return newsRetrofit(scope, "api/v1/news/").create(NewsApis.class);
            case 28:
                return newsRetrofit(scope, "api/v1/realtime/").create(RealtimeNewsApis.class);
            case 29:
                return new SponsoredRepositoryImpl(get(scope, SponsoredApi.class, null), get(scope, Context.class, null));
            default:
                throw new IllegalStateException("No definition for kind " + kind);
        }
    }

    /**
     * Both news APIs get the same OkHttpClient from the scope, ApiResultCallAdapterFactory for
     * call adaptation and Gson for bodies. Only the path differs, and every call builds a new
     * Retrofit.
     */
    private static Retrofit newsRetrofit(Scope scope, String path) {
        return new Retrofit.Builder()
                .baseUrl(NewsModuleKt.newsApiHost() + path)
                .client(get(scope, OkHttpClient.class, null))
                .addCallAdapterFactory(new ApiResultCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * A null qualifier asks for the unqualified definition; any other name is wrapped in a
     * StringQualifier. No parameters are passed, and the result is cast unchecked to T.
     */
    private static <T> T get(Scope scope, Class<T> type, String qualifier) {
        return (T) scope.get(Reflection.getOrCreateKotlinClass(type), qualifier == null ? null : new StringQualifier(qualifier), null);
    }
}
