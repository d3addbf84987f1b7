/*
 * Adapts java.text.BreakIterator character boundaries to the Preconditions2 following/preceding
 * contract, so callers step over whole user-perceived characters rather than single chars.
 */
package easy.launcher;

import java.text.BreakIterator;

public final class CharacterBreakIterator extends Preconditions2 {
    public final BreakIterator iterator;

    public CharacterBreakIterator(CharSequence text) {
        BreakIterator iterator = BreakIterator.getCharacterInstance();
        // The text is converted to a String once, so the iterator works on that snapshot of the
        // CharSequence.
        iterator.setText(text.toString());
        this.iterator = iterator;
    }

    @Override
    public final int following(int position) {
        // Returns the first character boundary after position, or BreakIterator.DONE (-1) when
        // there is none.
        return this.iterator.following(position);
    }

    @Override
    public final int preceding(int position) {
        return this.iterator.preceding(position);
    }
}
