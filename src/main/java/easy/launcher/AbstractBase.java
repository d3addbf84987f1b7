/*
 * Abstract class that declares no fields, constructors or methods.
 */
package easy.launcher;

public abstract class AbstractBase {
}
