package easy.launcher;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.compose.foundation.gestures.Orientation;
import androidx.fragment.app.Fragment;
import androidx.preference.SwitchPreferenceCompat;
import androidx.sqlite.db.SupportSQLiteCompat;

import com.ralvolia.core.ads.activity.NativeAdOverlayActivity;
import com.ralvolia.core.ads.view.EetNativeAdSize;
import com.ralvolia.core.analytics.Analytics;
import com.ralvolia.core.notifications.data.NotificationRoomDatabase_Impl;
import com.ralvolia.feature.mru.database.MruDatabase_Impl;
import com.ralvolia.feature.mru.database.dao.MruDao;
import com.ralvolia.feature.notes.db.NoteDatabase_Impl;
import com.ralvolia.feature.notes.ui.EetNoteEditActivity;
import com.ralvolia.feature.notes.ui.EetNotesListActivity;
import com.ralvolia.feature.remote.domain.services.samsung.SamsungRemoteClient;
import com.ralvolia.feature.review.dialog.domain.models.Rating;
import com.ralvolia.feature.search2_alt.ui.main.ManageTopicsActivity;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

import easy.launcher.allapps.hiddenapps.HiddenAppsActivity;
import easy.launcher.allapps.hiddenapps.HiddenAppsDatabase_Impl;
import easy.launcher.flashlight.FlashlightActivity;
import easy.launcher.news.data.NewsDatabase_Impl;
import easy.launcher.workspace.NegativeOne;
import easy.launcher.workspace.PositiveOne;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.PolymorphicSerializer;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public final class TaskInvoker implements Function0 {

    public final int kind;
    public final Object target;

    public TaskInvoker(Context context, LoggerOwner owner) {
        this.kind = 3;
        this.target = context;
    }

    public TaskInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    StateHolder viewModel = EetNoteEditActivity.getViewModel((EetNoteEditActivity) this.target);
                    MutableStateFlow uiState = viewModel.mutableState;
                    uiState.setValue(EditorState.copyWith((EditorState) uiState.getValue(), 0L, null, null,
                            !((EditorState) uiState.getValue()).editMode, 0L, 0L, 55));
                    viewModel.persist();
                    return Unit.INSTANCE;
                }
                case 1: {
                    int stable = EetNoteEditActivity.$stable;
                    Context context = (EetNotesListActivity) this.target;
                    context.startActivity(new Intent(context, EetNoteEditActivity.class)
                            .putExtra("note_id", (Serializable) null));
                    return Unit.INSTANCE;
                }
                case 2:
                    return MapsKt.mapOf(TuplesKt.to("rating", (Rating) this.target));
                case 3: {
                    Context context = (Context) this.target;
                    AppEventsLogger logger = null;
                    if (!AppMode.isRestricted(context)) {
                        Object result;
                        try {
                            FacebookSdk.fullyInitialize();
                            result = Result.constructor_impl(AppEventsLogger.Companion.newLogger(context));
                        } catch (Throwable th) {
                            result = Result.constructor_impl(ResultKt.createFailure(th));
                        }
                        Throwable exceptionOrNull = Result.exceptionOrNull_impl(result);
                        if (exceptionOrNull != null) {
                            Timber.Forest.e(exceptionOrNull, "getLogger: failed to create logger");
                            AnalyticsLogger tracker = Analytics.logger;
                            AnalyticsLogger.logException(exceptionOrNull);
                        }
                        if (!Result.isFailure_impl(result)) {
                            logger = (AppEventsLogger) result;
                        }
                    }
                    return logger;
                }
                case 4: {
                    int stable = FlashlightActivity.$stable;
                    Object systemService = ContextServices.getSystemService((FlashlightActivity) this.target,
                            CameraManager.class);
                    if (systemService == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    return (CameraManager) systemService;
                }
                case 5: {
                    DatabaseConfig databaseConfig = (DatabaseConfig) this.target;
                    SQLiteOpenHelper openHelper;
                    if (databaseConfig.name != null && databaseConfig.useNoBackupDirectory) {
                        File noBackupFilesDir = SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(databaseConfig.context);
                        String absolutePath = new File(noBackupFilesDir, databaseConfig.name).getAbsolutePath();
                        TaggedHolder taggedHolder = new TaggedHolder(15);
                        openHelper = new androidx.sqlite.db.framework.a(databaseConfig.context, absolutePath, taggedHolder,
                                databaseConfig.migrationContainer, databaseConfig.allowDataLossOnRecovery);
                    } else {
                        TaggedHolder taggedHolder = new TaggedHolder(15);
                        openHelper = new androidx.sqlite.db.framework.a(databaseConfig.context, databaseConfig.name,
                                taggedHolder, databaseConfig.migrationContainer, databaseConfig.allowDataLossOnRecovery);
                    }
                    openHelper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLoggingEnabled);
                    return openHelper;
                }
                case 6: {
                    int stable = HiddenAppsActivity.$stable;
                    ((HiddenAppsActivity) this.target).finish();
                    return Unit.INSTANCE;
                }
                case 7:
                    return new HiddenAppsDao((HiddenAppsDatabase_Impl) this.target);
                case 8:
                    ((SwitchPreferenceCompat) this.target).e(false);
                    return Unit.INSTANCE;
                case 9: {
                    Context context = (Context) ((LifecycleHolder) this.target).context;
                    double d = 0.2;
                    try {
                        if (ContextServices.getSystemService(context, ActivityManager.class).isLowRamDevice()) {
                            d = 0.15;
                        }
                    } catch (Exception e) {
                    }
                    if (!(0.0 <= d) || !(d <= 1.0)) {
                        throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                    }
                    MemoryTracker memoryTracker = new MemoryTracker(0);
                    int i = 256;
                    try {
                        ActivityManager activityManager = ContextServices.getSystemService(context, ActivityManager.class);
                        // FLAG_LARGE_HEAP
                        i = (context.getApplicationInfo().flags & 0x100000) != 0
                                ? activityManager.getLargeMemoryClass()
                                : activityManager.getMemoryClass();
                    } catch (Exception e) {
                    }
                    long maxSize = (long) (d * (i * 1048576L));
                    MemoryCacheStore cacheStore = maxSize > 0L
                            ? new SlideCallback(maxSize, memoryTracker)
                            : new ObjectWrapper(memoryTracker);
                    return new CacheManager(cacheStore, memoryTracker);
                }
                case 10:
                    ActivityCloser.close((ActivityCloser) this.target);
                    return Unit.INSTANCE;
                case 11: {
                    int stable = LauncherApplication.$stable;
                    SettingsBuilder settingsBuilder = new SettingsBuilder(0);
                    settingsBuilder.parallelism = AppMode.isRestricted((LauncherApplication) this.target) ? 4 : 6;
                    settingsBuilder.store = new SettingsStore();
                    return new SettingsHolder(settingsBuilder);
                }
                case 12: {
                    Fragment fragment = (LibsSupportFragment) this.target;
                    Context applicationContext = fragment.requireContext().getApplicationContext();
                    Bundle arguments = fragment.getArguments();
                    Serializable serializable;
                    if (arguments != null) {
                        serializable = arguments.getSerializable("data");
                    } else {
                        serializable = null;
                    }
                    LibsBuilder libsBuilder;
                    if (serializable instanceof LibsBuilder) {
                        libsBuilder = (LibsBuilder) serializable;
                    } else {
                        libsBuilder = null;
                    }
                    if (libsBuilder == null) {
                        Log.i("AboutLibraries", "Fallback to default configuration, due to missing argument");
                        libsBuilder = new LibsBuilder();
                    }
                    AboutLibsLoader aboutLibsLoader = new AboutLibsLoader();
                    Context requireContext = fragment.requireContext();
                    int identifier = requireContext.getResources()
                            .getIdentifier("aboutlibraries", "raw", requireContext.getPackageName());
                    try {
                        InputStream openRawResource = requireContext.getResources().openRawResource(identifier);
                        Charset charset = Charsets.UTF_8;
                        InputStreamReader inputStreamReader = new InputStreamReader(openRawResource, charset);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                        String text;
                        try {
                            text = TextStreamsKt.readText(bufferedReader);
                        } catch (Throwable th3) {
                            CloseableKt.closeFinally(bufferedReader, th3);
                            throw th3;
                        }
                        CloseableKt.closeFinally(bufferedReader, null);
                        aboutLibsLoader.json = text;
                    } catch (Throwable th2) {
                        Log.e("AboutLibraries",
                                "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. ");
                        System.out.println((Object) "Could not retrieve libraries");
                    }
                    return new LibsLoader(applicationContext, libsBuilder, aboutLibsLoader);
                }
                case 13: {
                    int stable = ManageTopicsActivity.$stable;
                    ((ManageTopicsActivity) this.target).finish();
                    return Unit.INSTANCE;
                }
                case 14:
                    return new MruDao((MruDatabase_Impl) this.target);
                case 15: {
                    NativeAdLoader loader = NativeAdOverlayActivity.loader;
                    View view = ((AdOverlayBinding) this.target).overlayView;
                    view.postDelayed(new AnimationStateListener(view, 1), 400L);
                    return Unit.INSTANCE;
                }
                case 16: {
                    NativeAdLoader nativeAdLoader = (NativeAdLoader) this.target;
                    String adType = nativeAdLoader.adType;
                    Map map = MapsKt.mapOf(TuplesKt.to("destination", adType == null ? "" : adType));
                    EetNativeAdSize size = EetNativeAdSize.FULL;
                    NativeAdOverlayListener nativeAdOverlayListener = new NativeAdOverlayListener(nativeAdLoader);
                    return new AdRequestModel(nativeAdLoader.adUnitId, size, nativeAdLoader.placement, null, map,
                            nativeAdOverlayListener);
                }
                case 17: {
                    int stable = Launcher.$stable;
                    Launcher launcher = OnBackPressedRegistrar.getLauncher(((NegativeOne) this.target).getContext());
                    if (launcher != null) {
                        launcher.closeOverlay(true);
                    }
                    return Unit.INSTANCE;
                }
                case 18:
                    return (ImageCache) ((coil3.a) this.target).a.d.getValue();
                case 19:
                    return new NewsDao((NewsDatabase_Impl) this.target);
                case 20:
                    return new NoteDao((NoteDatabase_Impl) this.target);
                case 21:
                    return new NotificationDao((NotificationRoomDatabase_Impl) this.target);
                case 22:
                    return PolymorphicSerializer.a((PolymorphicSerializer) this.target);
                case 23: {
                    int stable = PositiveOne.$stable;
                    ((TaskRunnable2) this.target).invoke();
                    return Unit.INSTANCE;
                }
                case 24:
                    return (EventSink) this.target;
                case 25: {
                    GridLayoutInfo layoutInfo = ((androidx.compose.foundation.lazy.grid.f) this.target).g();
                    Orientation orientation = layoutInfo.orientation;
                    long span;
                    switch (orientation) {
                        case Vertical:
                            span = layoutInfo.viewportSize() & 0xffffffffL;
                            break;
                        case Horizontal:
                            span = layoutInfo.viewportSize() >> 32;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    return (int) span * 0.05F;
                }
                case 26: {
                    androidx.compose.foundation.pager.a currentPageState = (androidx.compose.foundation.pager.a) this.target;
                    return currentPageState.j() == currentPageState.l() - 1 ? "dismiss" : "next";
                }
                case 27:
                    ((Runnable) this.target).run();
                    return Unit.INSTANCE;
                case 28:
                    return ((Callable) this.target).call();
                default: {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder().pingInterval(30L, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true);
                    SamsungRemoteClient trustProvider = (SamsungRemoteClient) this.target;
                    X509TrustManager trustManager = trustProvider.trustManager();
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
                    return builder.sslSocketFactory(sslContext.getSocketFactory(), trustProvider.trustManager())
                            .hostnameVerifier(new TrustAllHostnameVerifier()).build();
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions unchanged from a method that cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
