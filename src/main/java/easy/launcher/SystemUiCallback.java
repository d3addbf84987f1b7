package easy.launcher;

/**
 * The type `ExtendedSystemUiCallback` extends; it declares no members.
 */
public interface SystemUiCallback {
}
