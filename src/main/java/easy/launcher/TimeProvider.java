/*
 * Declares two-way scaling of millisecond times plus a callback for updates.
 */
package easy.launcher;

import kotlin.jvm.functions.Function1;

public interface TimeProvider {
  public long scaleDown(long timeMs);
  public long scaleUp(long timeMs);

  public void setUpdateListener(Function1 updateListener);
}
