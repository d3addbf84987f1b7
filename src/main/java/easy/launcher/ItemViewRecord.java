/*
 * Mutable holder pairing a View with its position and item id.
 */
package easy.launcher;

import android.view.View;

public final class ItemViewRecord {
  public View view;
  public int position;
  public long itemId;

}
