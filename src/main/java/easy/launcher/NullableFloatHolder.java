/*
 * Mutable holder for a Float that may be null, read and written directly.
 */
package easy.launcher;

public final class NullableFloatHolder {

    public Float floatValue;
}
