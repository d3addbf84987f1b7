/*
 * Answers template key lookups from the wrapped Map. get tells a key mapped to null apart from an
 * absent key and returns Scalars.MISSING only for the absent case. keys, isEmpty and size combine
 * the map's entries with those of the bean model superclass.
 */
package easy.launcher;

import java.util.HashSet;
import java.util.Map;

/**
 * Exposes a wrapped {@link Map} as a keyed template model.
 */
public final class MapTemplateModel extends BeanModel implements KeyedHashModel {
    public static final ModelFactory defaultWrapper = new ModelFactory(5);

    public MapTemplateModel(Object object, freemarker.ext.beans.a wrapper, boolean writeProtected) {
        super(object, wrapper, writeProtected);
    }

    @Override
    public final TemplateValue get(String key, Map arguments) {
        Object value = ((Map<?, ?>) object).get(key);
        // A null lookup result can mean an absent key or a key mapped to null, so containsKey
        // decides which.
        if (value == null) {
            final int length = key.length();
            if (length == 1) {
                // Single-character keys may also be stored as Character
                Character chKey = Character.valueOf(key.charAt(0));
                value = ((Map<?, ?>) object).get(chKey);
                // For a one-character key such as "a", both "a" and the Character 'a' are tried,
                // and MISSING is returned only if neither is a key.
                if (value == null
                        && !((Map<?, ?>) object).containsKey(key)
                        && !((Map<?, ?>) object).containsKey(chKey)) {
                    return Scalars.MISSING;
                }
            } else if (!((Map<?, ?>) object).containsKey(key)) {
                return Scalars.MISSING;
            }
        }
        // A key that is present with a null value still reaches wrap here with null.
        return wrap(value);
    }

    @Override
    public final HashSet keys() {
        // The map's keys are merged into the superclass key set, so duplicates collapse.
        final HashSet set = super.keys();
        set.addAll(((Map<?, ?>) object).keySet());
        return set;
    }

    @Override
    public final boolean isEmpty() {
        // Empty only when both the map and the bean model have no entries.
        return ((Map<?, ?>) object).isEmpty() && super.isEmpty();
    }

    @Override
    public final int size() {
        // Counts the merged key set, so a key present in both the map and the bean counts once.
        return keys().size();
    }
}
