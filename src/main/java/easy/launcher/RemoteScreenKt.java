/*
 * Composable that builds a navigation host and remembers its graph builder, made from the passed
 * callbacks, navigation controller and locale. Each parameter's change state is read from $changed
 * or checked against the composer into dirty, using three bits per parameter. When every input is
 * unchanged and the composer is skipping, the body is skipped. Otherwise the builder is rebuilt
 * only when a captured input changed. A restart lambda is registered so the function can run again
 * with the same arguments.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public abstract class RemoteScreenKt {
   // Hosts the "remote_screen" navigation graph on a dark background.
   public static final void RemoteScreen(Modifier modifier, NavHostController navController, Function0 onBackClick, Function1 onAddToCartClick, Function0 onEmailClick, Function0 onChatClick, Function0 onCallClick, Function1 onProductClick, Function0 onSeeMoreClick, StateFlow locale, Composer composer, int $changed, int $changed1) {
      Composer composerImpl = composer.startRestartGroup(900638740);
      // ORs 6 into the first parameter's slot (bits 1 to 3), the static state, so modifier is
      // never compared.
      int dirty = $changed | 6;
      if (($changed & 0x30) == 0) {
         // navController's slot is bits 4 to 6, where 32 marks it different and 16 the same. Each
         // later parameter moves three bits up; for example, onBackClick uses 256 or 128 in bits 7
         // to 9.
         dirty |= composerImpl.changed(navController) ? 32 : 16;
      }
      if (($changed & 0x180) == 0) {
         dirty |= composerImpl.changed(onBackClick) ? 256 : 128;
      }
      if (($changed & 0xc00) == 0) {
         dirty |= composerImpl.changed(onAddToCartClick) ? 2048 : 1024;
      }
      if (($changed & 0x6000) == 0) {
         dirty |= composerImpl.changed(onEmailClick) ? 16384 : 8192;
      }
      if ((0x30000 & $changed) == 0) {
         dirty |= composerImpl.changed(onChatClick) ? 131072 : 65536;
      }
      if ((0x180000 & $changed) == 0) {
         dirty |= composerImpl.changed(onCallClick) ? 1048576 : 524288;
      }
      if ((0xc00000 & $changed) == 0) {
         dirty |= composerImpl.changed(onProductClick) ? 8388608 : 4194304;
      }
      if (($changed & 0x6000000) == 0) {
         dirty |= composerImpl.changed(onSeeMoreClick) ? 67108864 : 33554432;
      }
      if (($changed & 0x30000000) == 0) {
         dirty |= composerImpl.changed(locale) ? 536870912 : 268435456;
      }
      int dirty1;
      // $changed1 carries further slots. Its first slot is filled by comparing the constant false:
      // 4 if changed, else 2.
      if (($changed1 & 6) == 0) {
         dirty1 = $changed1 | (composerImpl.changed(false) ? 4 : 2);
      } else {
         dirty1 = $changed1;
      }
      Modifier finalModifier;
      // The mask keeps the force bit and the low bit of each of the ten slots. 306783378 has every
      // low bit set and force clear, which means each input is same or static. With dirty1 & 3 ==
      // 2 holding the same for the extra slot, the body can be skipped.
      if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
         finalModifier = modifier;
      } else {
         Modifier modifier3 = Modifier.Companion;
         Modifier background = RemoteComposeCallsKt.background(modifier3, 4279900698L, RectangleShapeKt.getRectangleShape());
         composerImpl.startReplaceableGroup(1528530611);
         // Rebuilds when any captured callback's slot reads different, or navController, locale or
         // the extra slot changed. For example, a different onBackClick gives (dirty & 0x380) ==
         // 256.
         boolean zl = (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | (0xe000 & dirty) == 16384 | (0x70000 & dirty) == 131072
               | (0x380000 & dirty) == 1048576 | composerImpl.changed(navController) | (0x1c00000 & dirty) == 8388608 | (0xe000000 & dirty) == 67108864
               | composerImpl.changed(locale) | (dirty1 & 0xe) == 4;
         Object objL = composerImpl.rememberedValue();
         // The empty marker means nothing is remembered yet, as on the first composition.
         if (zl || objL == Composer.Companion.getEmpty()) {
            RemoteNavGraph graph = new RemoteNavGraph(onBackClick, onAddToCartClick, onEmailClick, onChatClick, onCallClick, navController, onProductClick, onSeeMoreClick, locale);
            composerImpl.updateRememberedValue(graph);
            objL = graph;
         }
         Function1 builder = (Function1) objL;
         composerImpl.endReplaceableGroup();
         // (dirty >> 3) & 14 moves navController's slot from bits 4 to 6 down to bits 1 to 3, the
         // first parameter's position in NavHost's flags.
         NavHostKt.NavHost(navController, "remote_screen", background, null, null, null, null, null, null, builder, composerImpl, (dirty >> 3) & 14, 504);
         finalModifier = modifier3;
      }
      // endRestartGroup returns null when no restart scope is needed, and then no lambda is
      // registered.
      ScopeUpdateScope scopeUpdateR = composerImpl.endRestartGroup();
      if (scopeUpdateR != null) {
         // Passes the caller's original $changed and $changed1, not dirty, so the rerun recomputes
         // change states itself.
         scopeUpdateR.updateScope(new ScreenContentInvoker(finalModifier, navController, onBackClick, onAddToCartClick, onEmailClick, onChatClick, onCallClick, onProductClick, onSeeMoreClick, locale, $changed, $changed1));
      }
   }
}
