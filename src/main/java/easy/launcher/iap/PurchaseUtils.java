/*
 * Declares an empty final class with no members of its own.
 */
package easy.launcher.iap;

public final class PurchaseUtils {}
