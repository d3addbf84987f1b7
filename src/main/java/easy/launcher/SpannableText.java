/*
 * Abstract base that leaves every Spannable method to its subclasses.
 */
package easy.launcher;

import android.text.Spannable;

public abstract class SpannableText implements Spannable { }
