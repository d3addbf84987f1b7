/*
 * Holds a value under a lock and, on each change, notifies a snapshot of its listeners through the
 * task executor. Subclasses supply loading and the active and inactive hooks.
 */
package easy.launcher

import android.content.Context
import java.util.LinkedHashSet

abstract class ValueNotifier(context: Context, private val taskExecutor: TaskExecutor) {

    private val lock = Any()
    private var value: Any? = null
    private val listeners = LinkedHashSet<Any?>()
    private val appContext: Context = context.applicationContext

    abstract fun load(): Any?

    fun updateValue(newValue: Any?) {
        synchronized(lock) {
            val current = value
            // A null current value always accepts the update, even when the new value is also
            // null, so listeners are notified.
            if (current == null || current != newValue) {
                value = newValue
                // Listeners get a snapshot of the set and are notified on the executor
                val list = listeners.toList()
                (taskExecutor as DefaultTaskExecutor).executor.execute(ListenerNotifyTask(1, list, this))
            }
        }
    }

    abstract fun onActive()

    abstract fun onInactive()
}
