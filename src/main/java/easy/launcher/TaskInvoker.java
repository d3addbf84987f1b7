package easy.launcher;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.view.View;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.pager.PagerState;
import androidx.core.content.ContextCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.ralvolia.core.ads.activity.NativeAdOverlayActivity;
import com.ralvolia.core.ads.view.EetNativeAdSize;
import com.ralvolia.core.analytics.Analytics;
import com.ralvolia.core.notifications.data.NotificationDao;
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

import easy.launcher.allapps.hiddenapps.HiddenAppsActivity;
import easy.launcher.allapps.hiddenapps.HiddenAppsDatabase_Impl;
import easy.launcher.flashlight.FlashlightActivity;
import easy.launcher.news.data.NewsDao_Impl;
import easy.launcher.news.data.NewsDatabase_Impl;
import easy.launcher.workspace.NegativeOne;
import easy.launcher.workspace.PositiveOne;

import java.io.Serializable;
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
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public final class TaskInvoker implements Function0 {

    public final int kind;
    public final Object target;

    public TaskInvoker(Context context, FacebookAnalytics owner) {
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
                            result = AppEventsLogger.Companion.newLogger(context);
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (exceptionOrNull != null) {
                            Timber.Forest.e(exceptionOrNull, "getLogger: failed to create logger");
                            AnalyticsLogger tracker = Analytics.logger;
                            AnalyticsLogger.logException(exceptionOrNull);
                        }
                        if (!(result instanceof Result.Failure)) {
                            logger = (AppEventsLogger) result;
                        }
                    }
                    return logger;
                }
                case 4: {
                    int stable = FlashlightActivity.$stable;
                    Object systemService = ContextCompat.getSystemService((FlashlightActivity) this.target,
                            CameraManager.class);
                    if (systemService == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    return (CameraManager) systemService;
                }
                case 6: {
                    int stable = HiddenAppsActivity.$stable;
                    ((HiddenAppsActivity) this.target).finish();
                    return Unit.INSTANCE;
                }
                case 7:
                    return new HiddenAppsDao((HiddenAppsDatabase_Impl) this.target);
                case 8:
                    ((SwitchPreferenceCompat) this.target).setChecked(false);
                    return Unit.INSTANCE;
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
                case 13: {
                    int stable = ManageTopicsActivity.$stable;
                    ((ManageTopicsActivity) this.target).finish();
                    return Unit.INSTANCE;
                }
                case 14:
                    return new MruDao((MruDatabase_Impl) this.target);
                case 15: {
                    NativeAdLoader loader = NativeAdOverlayActivity.loader;
                    View view = ((OverlayBinding) this.target).overlayView;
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
                case 19:
                    return new NewsDao_Impl((NewsDatabase_Impl) this.target);
                case 20:
                    return new NoteDao((NoteDatabase_Impl) this.target);
                case 21:
                    return new NotificationDao((NotificationRoomDatabase_Impl) this.target);
                case 23: {
                    int stable = PositiveOne.$stable;
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
                case 24:
                    return (EventSink) this.target;
                case 25: {
                    LazyGridLayoutInfo layoutInfo = ((LazyGridState) this.target).getLayoutInfo();
                    Orientation orientation = layoutInfo.getOrientation();
                    long span;
                    switch (orientation) {
                        case Vertical:
                            span = ComposeCallsKt.viewportSize(layoutInfo) & 0xffffffffL;
                            break;
                        case Horizontal:
                            span = ComposeCallsKt.viewportSize(layoutInfo) >> 32;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    return (int) span * 0.05F;
                }
                case 26: {
                    PagerState currentPageState = (PagerState) this.target;
                    return currentPageState.getCurrentPage() == currentPageState.getPageCount() - 1 ? "dismiss" : "next";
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
