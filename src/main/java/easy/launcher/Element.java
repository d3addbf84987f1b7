package easy.launcher;

/**
 * The type `ScopedDeclaration` extends; it declares no members.
 */
public interface Element {
}
