/*
 * Runs Room connection work on the holder's SupportDatabase, giving each block a session built
 * over its writable database.
 */
package easy.launcher

import java.io.IOException

class RoomTransactionRunner(
    val holder: DatabaseHolder
) : TransactionRunner {

    @Throws(IOException::class)
    override fun close() {
        (holder.helper as SupportDatabase).close()
    }

    override suspend fun <R> useConnection(
        readOnly: Boolean,
        block: suspend (Transactor) -> R
    ): R {
        val database = (holder.helper as SupportDatabase)
        // The name is read before the writable database is opened.
        database.databaseName
        // Each call wraps a new connection, and opening the writable database may create or open
        // the file.
        val session = androidx.room.driver.a(DatabaseConnection(database.writableDatabase))
        return block(session)
    }

}
