/*
 * Holds only the prefixed log tag for input merging.
 */
package easy.launcher;

public abstract class InputMergerTag {
   public static final String TAG = WorkTags.tagWithPrefix("InputMerger");
}
