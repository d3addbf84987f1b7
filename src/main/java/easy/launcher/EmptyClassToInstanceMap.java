/*
 * Every key or value outside LocalKey or LocalValue gets false, null or the given default without
 * reaching the base map. Matching keys and values pass through to it. EMPTY starts from empty map
 * data with hash 0.
 */
package easy.launcher;

/**
 * Persistent map that only answers lookups for {@link LocalKey} keys and {@link LocalValue} values.
 */
public final class EmptyClassToInstanceMap extends AbstractMultimapBase implements LocalValueMap {
    public static final EmptyClassToInstanceMap EMPTY =
            new EmptyClassToInstanceMap(ImmutableMapData.EMPTY, 0);

    @Override
    public boolean containsKey(Object key) {
        if (!(key instanceof LocalKey)) {
            return false;
        }
        return super.containsKey((LocalKey) key);
    }

    @Override
    public boolean containsValue(Object value) {
        if (!(value instanceof LocalValue)) {
            return false;
        }
        return super.containsValue((LocalValue) value);
    }

    @Override
    public Object get(Object key) {
        if (!(key instanceof LocalKey)) {
            return null;
        }
        // The result is cast to LocalValue, so a stored value of another type throws
        // ClassCastException.
        return (LocalValue) super.get((LocalKey) key);
    }

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof LocalKey)) {
            return defaultValue;
        }
        // The cast runs before the lookup, so a default that is not a LocalValue throws
        // ClassCastException even when the key is present.
        LocalValue fallback = (LocalValue) defaultValue;
        // Same contract as Map.getOrDefault: a present key mapped to null still wins.
        Object value = get((LocalKey) key);
        return (value != null || containsKey((LocalKey) key)) ? (LocalValue) value : fallback;
    }

    public EmptyClassToInstanceMap(ImmutableMapData map, int hashCode) {
        super(map,hashCode);
    }
}
