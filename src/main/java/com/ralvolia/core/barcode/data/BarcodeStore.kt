/*
 * Passes each call straight to BarcodeDao: reads come back as flows, and writes are suspend calls.
 */
package com.ralvolia.core.barcode.data

import easy.launcher.BarcodeDao
import easy.launcher.BarcodeRecord
import kotlinx.coroutines.flow.Flow

/** Where the scanner keeps its codes: the barcodes table. */
class BarcodeStore(@JvmField val dao: BarcodeDao) {
    fun barcode(id: Long): Flow<BarcodeRecord?> = dao.get(id)

    fun barcodes(): Flow<List<BarcodeRecord>> = dao.getAll()

    /**
     * Returns the Long from the DAO's insert, which BarcodeViewModel hands on as the new id.
     */
    suspend fun save(barcode: BarcodeRecord): Long = dao.insert(barcode)

    suspend fun delete(barcode: BarcodeRecord) = dao.delete(barcode)
}
