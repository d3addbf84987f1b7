/*
 * Abstract base that holds an integer code and a message, both fixed.
 */
package easy.launcher;

public abstract class TypedValue2 {
    public final int code;
    public final String message;

    public TypedValue2(int i, String str) {
        this.code = i;
        this.message = str;
    }
}
