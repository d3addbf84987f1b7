/*
 * Holds one untyped value whose expected type depends on the method called. The token methods
 * expect a LinkedHashMap, getTag a String, resolveTypeVariable an ImmutableMap, enqueueTile the
 * head of a BitmapTile queue, get a FixedTileValue and onSuccess an Action2. Each method casts the
 * value when used, so calling a method that does not match the stored type throws
 * ClassCastException. In the Int constructor, mode 3 gives an empty ImmutableMap and any other
 * mode a LinkedHashMap.
 */
package easy.launcher

import android.util.Log
import androidx.work.impl.StartStopTokens
import com.google.common.collect.ImmutableMap
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

open class TileState(var value: Any?) : StartStopTokens, TagSource, CompletionCallback<Void>,
    TileValueSource {

    constructor() : this(null)

    constructor(mode: Int) : this(if (mode != 3) LinkedHashMap<Any, Any>() else ImmutableMap.of<Any, Any>())

    /** @return The tag */
    override fun getTag(): String {
        return this.value as String
    }

    override fun c(id: w99): rx7? {
        return (this.value as LinkedHashMap<w99, rx7>).remove(id)
    }

    override fun e(id: w99): rx7 {
        val tokens = this.value as LinkedHashMap<w99, rx7>
        // Creates and stores a new rx7 for an unseen id, so repeated calls with the same id return
        // the same instance.
        return tokens.getOrPut(id) { rx7(id) }
    }

    override fun f(id: w99): Boolean {
        return (this.value as LinkedHashMap<w99, rx7>).containsKey(id)
    }

    /**
     * Looks the variable up in the stored map and, on a hit, passes the found type through
     * context. On a miss, a variable with no bounds is returned unchanged.
     */
    fun resolveTypeVariable(variable: TypeVariable<*>, context: TypeContext): Type {
        val key = TypeVariableMapKey(variable)
        val type = (this.value as ImmutableMap<TypeVariableMapKey, Type>)[key]
        if (type == null) {
            val bounds = variable.bounds
            if (bounds.isEmpty()) {
                return variable
            } else {
                val resolvedBounds = com.google.common.reflect.a(context).c(bounds)
                // With DebugFlags.enabled and bounds equal to those returned via context, the
                // original variable is kept. Otherwise the result of c.e on its declaration, its
                // name and the returned bounds is used.
                return if (DebugFlags.enabled && bounds.contentEquals(resolvedBounds)) variable else com.google.common.reflect.c.e(
                    variable.genericDeclaration,
                    variable.name,
                    resolvedBounds
                )
            }
        }
        return com.google.common.reflect.a(context).b(type)
    }

    fun enqueueTile(tile: BitmapTile): Boolean {
        var current: BitmapTile?
        current = this.value as BitmapTile?
        while (current != null) {
            if (current === tile) {
                Log.w("TiledImageRenderer", "Attempting to add a tile already in the queue!")
                return false
            }
            current = current.nextTile
        }
        current = this.value as BitmapTile?
        val wasEmpty = current == null
        // New tiles go at the head, and the result is true only when the queue was empty. For
        // example, adding A then B returns true then false and leaves B before A.
        tile.nextTile = current
        this.value = tile
        return wasEmpty
    }

    /** Returns the same value for every index. */
    override fun get(index: Int): TileValue {
        return this.value as FixedTileValue
    }

    /**
     * Failures are ignored; only success runs the stored action.
     */
    override fun onFailure(e: Throwable) {
    }

    override fun onSuccess(result: Void?) {
        (this.value as Action2).run()
    }

    override fun remove(id: String): List<rx7> {
        val tokens = this.value as LinkedHashMap<w99, rx7>
        val matching = LinkedHashMap<w99, rx7>()
        // Matches are collected first and removed afterwards, since removing from the map while
        // iterating over it would throw ConcurrentModificationException. The returned list keeps
        // insertion order.
        for (entry in tokens) {
            if (entry.key.a == id) {
                matching[entry.key] = entry.value
            }
        }
        for (key in matching.keys) {
            tokens.remove(key)
        }
        return matching.values.toList()
    }
}
