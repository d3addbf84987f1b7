/*
 * Abstract class implementing Result2 but declaring no members of its own.
 */
package easy.launcher;

public abstract class BaseListenerHolder implements Result2 {}
