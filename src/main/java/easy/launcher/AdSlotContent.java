/*
 * Renders one sponsored ad slot as a composable lambda, with the variant chosen by uiMode. Modes 0
 * and 2 draw a medium native ad for a NegativeOne host. Modes 1 and 3 wrap a fresh instance, set
 * to mode 0 or 2, inside an elevated card. Every other mode draws a native ad for a
 * SponsoredPostsActivity host, followed by a list divider. Each call returns Unit, and adSeed
 * makes the ad key differ between slots.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import android.view.KeyEvent;

import com.ralvolia.core.ads.compose.NativeAdComposables;
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity;

import easy.launcher.workspace.NegativeOne;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AdSlotContent implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 to 3 expect a NegativeOne host and any other value
     * expects a SponsoredPostsActivity, so a host of the wrong type fails with ClassCastException.
     */
    public final int uiMode;
    public final KeyEvent.Callback host;
    public final int adSeed;

    public AdSlotContent(KeyEvent.Callback hostCallback, int adSeed, int uiMode) {
        this.uiMode = uiMode;
        host = hostCallback;
        this.adSeed = adSeed;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        Composer composerImpl;
        switch (uiMode) {
            case 0:
                // When the changed flags masked by 17 equal 16 and the composer is skipping,
                // nothing is emitted and the group is skipped. The same test guards every branch.
                if ((intValue & 17) == 16 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    i = LayoutIds3.workspace_native_ad_medium;
                    // The key is the hash of the prefixed seed, so adSeed 3 gives the hash of
                    // "headlines_ad_3". Mode 2 uses the "spoco_ad_" prefix, so the two families
                    // are keyed from different strings.
                    NativeAdComposables.NativeAd(null, OnBackPressedRegistrar.getString(composer, StringRes2.admob_native), ((NegativeOne) host).screenName, ("headlines_ad_" + adSeed).hashCode(), i, 0L, 0L, false, composer, 0, 225);
                }
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 17) == 16 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The card content is a new instance in mode 0 with the same host and seed, so
                    // the card shows the headlines ad. Mode 3 does the same with mode 2.
                    androidx.compose.material3.CardKt.ElevatedCard(null, null, null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1995748124, true, new AdSlotContent((NegativeOne) host, adSeed, 0)), composer, 24576, 15);
                }
                return Unit.INSTANCE;
            case 2:
                if ((intValue & 17) == 16 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    i = LayoutIds3.workspace_native_ad_medium;
                    NativeAdComposables.NativeAd(null, OnBackPressedRegistrar.getString(composer, StringRes2.admob_native), ((NegativeOne) host).screenName, ("spoco_ad_" + adSeed).hashCode(), i, 0L, 0L, false, composer, 0, 225);
                }
                return Unit.INSTANCE;
            case 3:
                if ((intValue & 17) == 16 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    androidx.compose.material3.CardKt.ElevatedCard(null, null, null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1209231870, true, new AdSlotContent((NegativeOne) host, adSeed, 2)), composer, 24576, 15);
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 17) == 16 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // This key is the plain seed plus one, so adSeed 3 gives 4. The divider is
                    // emitted after the ad within the same group.
                    NativeAdComposables.NativeAd(null, OnBackPressedRegistrar.getString(composer, SponsoredStrings.admob_native_spoco), ActivityNavigator.getScreenName((SponsoredPostsActivity) host), adSeed + 1, null, 0L, 0L, false, composer, 0, 241);
                    easy.launcher.workspace.NegativeOneCardsKt.ListDivider(composer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
