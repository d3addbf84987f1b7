/*
 * Shared singleton number value whose text form is always "NaN".
 */
package easy.launcher;

public final class NaNValue extends AbstractNumber {

    public static final NaNValue INSTANCE = new NaNValue();

    @Override
    public final String toString() {
        return "NaN";
    }
}
