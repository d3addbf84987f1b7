/*
 * Implements one Kotlin Function1 whose invoke does one of four unrelated jobs, chosen by kind and
 * driven by four untyped fields whose meaning changes with kind. Kind 0 fills a string map with
 * provider and user details plus a screen name; kind 1 adds news rows or a placeholder to a lazy
 * list; kind 2 launches one given activity; any other kind forwards a remote key and may give
 * haptic feedback. Each constructor fixes which object lands in which field, so a field's type
 * must match the branch that casts it, or invoke fails with a ClassCastException.
 */
package easy.launcher;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.ralvolia.feature.remote.domain.models.UserData;
import com.google.firebase.auth.UserInfo;

import easy.launcher.news.ui.EetNewsListActivity;
import easy.launcher.news.ui.EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$2$$inlined$items$default$1;
import easy.launcher.news.ui.EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$2$$inlined$items$default$3;
import easy.launcher.news.ui.EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$2$$inlined$items$default$4;
import easy.launcher.news.ui.EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$5$$inlined$items$default$1;
import easy.launcher.news.ui.EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$5$$inlined$items$default$3;
import easy.launcher.news.ui.EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$5$$inlined$items$default$4;
import easy.launcher.workspace.widget.hotseat.HotSeatWidgetView;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class LauncherActionCallback implements Function1 {
    /**
     * Set once by a constructor; 0, 1 and 2 select their own branches, and every other value
     * selects the remote-key branch.
     */
    public final int kind;
    /**
     * Untyped slots: firstArg holds a Context in kinds 0 and 2 but a MutableState in the others,
     * so only kind tells how to read each field.
     */
    public final Object firstArg;
    public final Object fourthArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Kind 0 constructor; the fields are filled out of argument order, so invoke reads provider
     * from secondArg, newUser from thirdArg and userInfo from fourthArg.
     */
    public LauncherActionCallback(String provider, UserInfo userInfo, String newUser, Context context) {
        this.kind = 0;
        this.secondArg = provider;
        this.fourthArg = userInfo;
        this.thirdArg = newUser;
        this.firstArg = context;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // The caller's map is changed in place and Unit is returned; any of these keys
                // already present are overwritten.
                Map map = (Map) arg;
                map.put("provider", (String) this.secondArg);
                UserInfo userInfo = (UserInfo) this.fourthArg;
                // domain comes from the stored UserInfo's provider id, kept apart from the
                // provider string held in secondArg.
                map.put("domain", userInfo.getProviderId());
                map.put("uid", userInfo.getUid());
                map.put("new_user", (String) this.thirdArg);
                String simpleName = ((Context) this.firstArg).getClass().getSimpleName();
                // Strips one leading Eet, then the suffixes Activity, Fragment and Screen in that
                // order, each at most once, before normalizing. SettingsScreenActivity becomes
                // SettingsScreen, then Settings; for SettingsActivityScreen only Screen matches,
                // leaving SettingsActivity.
                map.put("screen_name", StringUtils.normalize(StringsKt.removeSuffix(StringsKt.removeSuffix(StringsKt.removeSuffix(StringsKt.removePrefix(simpleName, "Eet"), "Activity"), "Fragment"), "Screen")));
                return Unit.INSTANCE;
            case 1:
                LazyListScope listScope = (LazyListScope) arg;
                MutableState articlesState = (MutableState) this.secondArg;
                List list = (List) articlesState.getValue();
                // An empty list counts as missing, so the fallback below is tried whenever
                // secondArg has nothing to show.
                if (list == null || !(!list.isEmpty())) {
                    list = null;
                }
                EetNewsListActivity activity = (EetNewsListActivity) this.thirdArg;
                MutableState itemState = (MutableState) this.fourthArg;
                // Rows come from the first usable source: secondArg's list, then the data of a
                // LoadingState or SuccessState in firstArg, then a single placeholder.
                if (list != null) {
                    EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$2$$inlined$items$default$1 defaultContentType = EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$2$$inlined$items$default$1.INSTANCE;
                    int size = list.size();
                    EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$2$$inlined$items$default$3 contentType = new EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$2$$inlined$items$default$3(defaultContentType, list);
                    EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$2$$inlined$items$default$4 itemContent = new EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$2$$inlined$items$default$4(list, activity, itemState);
                    // Keys are passed as null; each row's content type and content are built from
                    // the same list, the activity and itemState.
                    listScope.items(size, null, contentType, (Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, itemContent));
                } else {
                    ResultState appKey = (ResultState) ((MutableState) this.firstArg).getValue();
                    // Any other ResultState, or a null value, yields null and so the placeholder;
                    // a Loading or Success state holding an empty list yields zero rows, not the
                    // placeholder.
                    List list2 = (List) (appKey instanceof LoadingState ? ((LoadingState) appKey).data : appKey instanceof SuccessState ? ((SuccessState) appKey).data : null);
                    if (list2 != null) {
                        EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$5$$inlined$items$default$1 defaultContentType2 = EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$5$$inlined$items$default$1.INSTANCE;
                        int size2 = list2.size();
                        EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$5$$inlined$items$default$3 contentType2 = new EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$5$$inlined$items$default$3(defaultContentType2, list2);
                        EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$5$$inlined$items$default$4 itemContent2 = new EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$5$$inlined$items$default$4(list2, activity, itemState);
                        listScope.items(size2, null, contentType2, (Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, itemContent2));
                    } else {
                        // Exactly one row is added, drawn by NewsListComposables.placeholderItem.
                        listScope.items(1, null, null, NewsListComposables.placeholderItem);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ActivityInfo activityInfo = (ActivityInfo) arg;
                int launchMode = HotSeatWidgetView.$stable;
                Context context = (Context) this.firstArg;
                Intent intent = (Intent) this.secondArg;
                // The launch intent is built from the context and the original intent, then
                // pointed at the exact activity named by the ActivityInfo's package and class
                // name.
                Intent componentIntent = IntentHelper.buildLaunchIntent(context, intent).setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                Intent launchIntent = componentIntent.setData(intent.getData());
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                launchIntent.addFlags(335544320);
                // Source bounds come from the screen bounds of the view in fourthArg and are set
                // before the start call, so they go out with the intent.
                launchIntent.setSourceBounds(ViewUtils.getScreenBounds((View) this.fourthArg));
                ActivityStarter.start(context, launchIntent, (ActivityOptions) this.thirdArg);
                return Unit.INSTANCE;
            default:
                RemoteKey remoteKey = (RemoteKey) arg;
                // The sink is fetched anew for each key through the supplier in secondArg, so a
                // sink that appears later is used without rebuilding this callback.
                EventSink eventSink = (EventSink) ((Function0) this.secondArg).invoke();
                if (eventSink != null) {
                    eventSink.send(remoteKey);
                } else {
                    // With no sink the key is not sent; instead the state in firstArg is set to
                    // true.
                    com.ralvolia.feature.remote.presentation.screens.remote.RemoteScreen.setState((MutableState) this.firstArg, true);
                }
                // Haptics run whether or not the key was sent, and the current UserData is read
                // through thirdArg on each call.
                if (((UserData) ((Function0) this.thirdArg).invoke()).isHapticsEnabled()) {
                    ComposeCallsKt.performHapticFeedback((HapticFeedback) this.fourthArg, 0);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 2 constructor; fields are filled in argument order.
     */
    public LauncherActionCallback(Context context, Intent intent, ActivityOptions activityOptions, View view) {
        this.kind = 2;
        this.firstArg = context;
        this.secondArg = intent;
        this.thirdArg = activityOptions;
        this.fourthArg = view;
    }

    /**
     * Used for kind 1 and for the default branch. In both, first must be a MutableState.
     */
    public LauncherActionCallback(Object second, Object third, Object fourth, MutableState first, int kind) {
        // Kind values other than 0, 1 and 2 all reach the default branch of invoke.
        this.kind = kind;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.firstArg = first;
    }
}
