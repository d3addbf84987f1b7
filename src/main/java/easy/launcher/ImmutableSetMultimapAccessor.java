/*
 * Holds a reflective accessor for the emptySet field of ImmutableSetMultimap, built when this
 * class initialises.
 */
package easy.launcher;

import com.google.common.collect.ImmutableSetMultimap;

public abstract class ImmutableSetMultimapAccessor {

    public static final ObjectWrapper emptySetAccessor;

    static {
        ObjectWrapper accessor = AnimationSpecs2.forField(ImmutableSetMultimap.class, "emptySet");
        emptySetAccessor = accessor;
    }
}
