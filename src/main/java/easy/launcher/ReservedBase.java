/*
 * Abstract base class with no members; subclasses inherit only its type.
 */
package easy.launcher;

public abstract class ReservedBase {
}
