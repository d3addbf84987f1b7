package easy.launcher;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {
   /**
    * This is passed directly to toUpperCase, so the result depends on it; for example, Turkish
    * upper-cases 'i' to a dotted capital.
    */
   public Locale locale;

   @Override
   public final CharSequence getTransformation(CharSequence source, View view) {
      String result;
      if (source != null) {
         result = source.toString().toUpperCase(this.locale);
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Left empty because the transformation does not depend on focus.
    */
   @Override
   public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
   }
}
