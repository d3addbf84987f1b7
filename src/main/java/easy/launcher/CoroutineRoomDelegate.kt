/*
 * Adapts a connection to ConnectionExecutor and DriverHolder: execute forwards sql and block to
 * its b, and getConnectionDriver returns its a.
 */
package easy.launcher

import kotlin.jvm.functions.Function1

class CoroutineRoomDelegate(
        @JvmField val connection: androidx.room.coroutines.d
) : ConnectionExecutor, DriverHolder {

    override suspend fun execute(
        sql: String,
        block: Function1<*, *>,
    ): Any? = connection.b(sql, block)

    override fun getConnectionDriver(): SqlConnection {
        return connection.a
    }
}
