/*
 * Holds two strings exactly as passed, with no null check.
 */
package easy.launcher;

public final class StringPair {

    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
