/*
 * Abstract class extending EntryRoot without adding any fields or methods.
 */
package easy.launcher;

public abstract class BaseEntry extends EntryRoot {}
