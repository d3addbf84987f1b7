/*
 * Serializer that reads and writes the remote's user data as JSON with Gson.
 */
package com.ralvolia.feature.remote.data.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ralvolia.feature.remote.data.models.UserDataEntity
import java.io.InputStream
import java.io.OutputStream

/** Stores the remote's user data as JSON. */
object UserDataSerializer : Serializer<UserDataEntity> {
    private val gson = Gson()

    override val defaultValue: UserDataEntity = UserDataEntity()

    override suspend fun readFrom(input: InputStream): UserDataEntity = try {
        // Gson returns null for an empty stream, which yields the default entity.
        gson.fromJson(input.reader(), UserDataEntity::class.java) ?: defaultValue
    } catch (e: JsonParseException) {
        // A parse failure is rethrown as CorruptionException so that DataStore's corruption
        // handling can take over.
        throw CorruptionException("Cannot read remote user data", e)
    }

    override suspend fun writeTo(t: UserDataEntity, output: OutputStream) {
        // Kotlin's toByteArray encodes as UTF-8, matching reader() in readFrom.
        output.write(gson.toJson(t).toByteArray())
    }
}
