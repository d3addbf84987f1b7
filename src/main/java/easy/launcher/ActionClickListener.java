/*
 * A dialog button listener that runs a stored callback when it is clicked. Kind 0 tolerates a null
 * callback; any other kind invokes the callback directly.
 */
package easy.launcher;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Function0 action;

   public ActionClickListener(Function0 action, int kind) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The dialog and the button index are ignored; only kind picks the path.
      switch (this.kind) {
         case 0:
            Function0 callback = this.action;
            if (callback != null) {
               callback.invoke();
            }
            return;
         default:
            this.action.invoke();
      }
   }
}
