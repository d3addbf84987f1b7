/*
 * Mutable one-slot box for any object, starting null when built empty.
 */
package easy.launcher;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    public ValueHolder() {
    }
}
