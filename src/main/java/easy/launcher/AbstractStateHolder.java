/*
 * Abstract emittable base holding a text style, a label and a priority.
 */
package easy.launcher;

public abstract class AbstractStateHolder implements EmittableCopy {
  public androidx.glance.text.TextStyle store;
  public String label = "";
  public int priority = Integer.MAX_VALUE;
}
