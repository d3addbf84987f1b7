package easy.launcher;

/**
 * A result that BaseListenerHolder's subclasses supply; ProxyInvoker 26 hands one on as it is.
 */
public interface Result2 {}
