/*
 * Interface for values that report an integer through getNumber.
 */
package easy.launcher;

public interface EnumValue {
    int getNumber();
}
