/*
 * Declares no members of its own beyond those of SystemUiCallback.
 */
package easy.launcher;

public interface ExtendedSystemUiCallback extends SystemUiCallback {
}
