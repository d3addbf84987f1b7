/*
 * Packs the full argument list of a grid composable into a Function2 so the call can be replayed
 * later with a Composer, sent either to the news grid or to the wallpaper grid. The constructor
 * stores every argument in a final field. invoke reads the fields back and passes them on
 * unchanged, except for the two change-flag ints, which first go through
 * PreferencesHelper.updateChangedFlags. In invoke, a variant of 0 means NewsGrid and any other
 * value means WallpaperGrid.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.wallpapers.ui.WallpaperGridKt;

import easy.launcher.news.ui.components.NewsGridKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda2 implements Function2 {
   public final List items;
   public final Modifier2 modifier;
   public final int variant;
   public final boolean enabled;
   public final GridColors colors;
   public final androidx.compose.foundation.lazy.grid.f gridState;
   public final PaddingValuesType paddingValues;
   public final boolean flag;
   public final androidx.compose.foundation.layout.Arrangement.Vertical dimensions;
   public final Parcelable2 parcel;
   public final Function3 content;
   public final Function2 header;
   public final androidx.compose.runtime.internal.ComposableLambda lambda;
   public final Function0 onDismiss;
   public final int changed;
   public final int changed1;

   /**
    * Both switch branches assign identical fields, so the stored state does not depend on variant.
    * Only invoke branches on it, and there any value other than 0, including 1, reaches
    * WallpaperGrid.
    */
   public ComposeLambda2(Modifier2 modifier, boolean enabled, GridColors colors, androidx.compose.foundation.lazy.grid.f gridState, PaddingValuesType paddingValues, boolean flag, androidx.compose.foundation.layout.Arrangement.Vertical dimensions, Parcelable2 parcel, Function3 content, List items, Function2 header, androidx.compose.runtime.internal.ComposableLambda lambda, Function0 onDismiss, int changed, int changed1, int variant) {
      this.variant = variant;
      switch(variant) {
         case 1: {
            androidx.compose.runtime.internal.ComposableLambda singleton = WallpaperComposableSingletons.gridContent;
            this.modifier = modifier;
            this.enabled = enabled;
            this.colors = colors;
            this.gridState = gridState;
            this.paddingValues = paddingValues;
            this.flag = flag;
            this.dimensions = dimensions;
            this.parcel = parcel;
            this.content = content;
            this.items = items;
            this.header = header;
            this.lambda = lambda;
            this.onDismiss = onDismiss;
            this.changed = changed;
            this.changed1 = changed1;
            return;
         }
         default: {
            androidx.compose.runtime.internal.ComposableLambda singleton = NewsComposableSingletons.gridContent;
            this.modifier = modifier;
            this.enabled = enabled;
            this.colors = colors;
            this.gridState = gridState;
            this.paddingValues = paddingValues;
            this.flag = flag;
            this.dimensions = dimensions;
            this.parcel = parcel;
            this.content = content;
            this.items = items;
            this.header = header;
            this.lambda = lambda;
            this.onDismiss = onDismiss;
            this.changed = changed;
            this.changed1 = changed1;
            return;
         }
      }
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      int changed1 = this.changed1;
      int changed = this.changed;
      switch(this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // Only changed gets its lowest bit set with |1 before the update; changed1 is updated
            // as stored. Example: a stored changed of 4 goes in as 5.
            int updatedChanged = PreferencesHelper.updateChangedFlags(changed | 1);
            int updatedChanged1 = PreferencesHelper.updateChangedFlags(changed1);
            androidx.compose.runtime.internal.ComposableLambda lambda = this.lambda;
            androidx.compose.runtime.internal.ComposableLambda singleton = NewsComposableSingletons.gridContent;
            Function0 onDismiss = this.onDismiss;
            // Every value is positional and several share a type, such as the two booleans and the
            // two trailing ints, so this order must match NewsGrid's parameter list exactly.
            NewsGridKt.NewsGrid(modifier, this.enabled, colors, gridState, paddingValues, flag, dimensions, parcel, content, items, header, lambda, onDismiss, composer, updatedChanged, updatedChanged1);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int updatedChanged = PreferencesHelper.updateChangedFlags(changed | 1);
            int updatedChanged1 = PreferencesHelper.updateChangedFlags(changed1);
            androidx.compose.runtime.internal.ComposableLambda lambda = this.lambda;
            androidx.compose.runtime.internal.ComposableLambda singleton = WallpaperComposableSingletons.gridContent;
            Function0 onDismiss = this.onDismiss;
            // This is the same sixteen-argument call as the news branch, aimed at WallpaperGrid,
            // so both grid functions must accept the identical order.
            WallpaperGridKt.WallpaperGrid(modifier, this.enabled, colors, gridState, paddingValues, flag, dimensions, parcel, content, items, header, lambda, onDismiss, composer, updatedChanged, updatedChanged1);
            return Unit.INSTANCE;
         }
      }
   }
}
