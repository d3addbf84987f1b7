package easy.launcher;

public abstract class EventRegistrarHolder {
    public static volatile EventRegistry registry;

    // Registers the default event handler when the class is loaded.
    static {
        ConfigHolder holder = ConfigHolder.instance;
        EventKey key = ComposableLambdas.createKey();
        EventFactory factory = new EventFactory(3);
        holder.getClass();
        EventHandler handler = new EventHandler(factory, 23);
        // A static initialiser runs once per class load, so this handler is registered only once
        // per class loader.
        holder.dispatcher.register(key, handler);
    }
}
