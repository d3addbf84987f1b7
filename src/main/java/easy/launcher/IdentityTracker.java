/*
 * Keeps a set that compares members by reference rather than by equals, so two distinct but equal
 * objects are both kept.
 */
package easy.launcher;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class IdentityTracker {
   public final Set identitySet;

   public IdentityTracker() {
      new ObjectPool(5);
      this.identitySet = Collections.newSetFromMap(new IdentityHashMap<>());
   }
}
