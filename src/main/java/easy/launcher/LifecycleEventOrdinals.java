/*
 * Builds a lookup table from lifecycle event ordinals to switch case numbers: ON_START maps to 1,
 * ON_STOP maps to 2, and every other event maps to 0.
 */
package easy.launcher;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the case indexes used by switch statements.
public abstract class LifecycleEventOrdinals {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      int[] ordinals = new int[Lifecycle.Event.values().length];
      try {
         ordinals[Lifecycle.Event.ON_START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
   }
}
