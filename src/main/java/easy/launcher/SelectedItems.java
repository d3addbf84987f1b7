/*
 * Holds the caller's HashSet by reference without copying; the set stays mutable.
 */
package easy.launcher;

import java.util.HashSet;

public final class SelectedItems {
   public final HashSet items;

   public SelectedItems(HashSet items) {
      this.items = items;
   }
}
