/*
 * Combines two MergeableMaps by merging each entry of the second into the first through the
 * wrapped operator. It returns the first map, which is changed in place.
 */
package easy.launcher;

import java.util.ArrayList;
import java.util.function.BinaryOperator;

public final class MapMergeOperator implements java.util.function.BinaryOperator {
    public final BinaryOperator operator;

    public MapMergeOperator(BinaryOperator binaryOperator) {
        this.operator = binaryOperator;
    }

    @Override // java.util.function.BinaryOperator
    public final Object apply(Object obj, Object obj2) {
        MergeableMap mergeableMap = (MergeableMap) obj;
        MergeableMap mergeableMap2 = (MergeableMap) obj2;
        // Throws NullPointerException when the first map is null.
        mergeableMap.getClass();
        for (MapEntry mapEntry : (ArrayList<MapEntry>) mergeableMap2.entries) {
            Object key = mapEntry.key;
            Object value = mapEntry.value;
            // Each entry's key, stored hash and value go to merge together with the wrapped
            // operator.
            mergeableMap.merge(key, mapEntry.hash, value, this.operator);
        }
        return mergeableMap;
    }
}
