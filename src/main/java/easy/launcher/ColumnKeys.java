/*
 * Holds one shared immutable list of four short string keys.
 */
package easy.launcher;

public abstract class ColumnKeys {
  public static final ImmutableList KEYS = ImmutableList.of("nm", "ind", "ks", "hd");
}
