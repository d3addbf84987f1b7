/*
 * Declares no fields or methods; only the implicit constructor exists.
 */
package easy.launcher;

public final class ReservedHelper {}
