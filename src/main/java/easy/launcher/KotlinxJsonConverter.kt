/*
 * Decodes a whole JSON source into an object described by a type descriptor, using one shared Json
 * configuration. The source is read fully into text first, and the serializer is chosen before
 * parsing.
 */
package easy.launcher

import kotlinx.io.Source
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class KotlinxJsonConverter() : BodyDecoder {

    companion object {
        val DEFAULT_JSON = Json(
            builderAction = LauncherModuleBlock(12)
        )
    }

    val json: Json = DEFAULT_JSON

    // Prefers a contextual serializer, then the full type, then the bare class.
    fun decode(typeInfo: TypeDescriptor, source: Source): Any {
        // Decoding works on a complete string, so the whole source is read before parsing begins.
        val body = Results.readAll(source)
        val serializer = json.serializersModule
            .getContextual(typeInfo.kClass) ?:
            if (typeInfo.kType != null)
                // The full type keeps generic arguments that the bare class lookup would lose.
                serializer(typeInfo.kType!!)
            else
                typeInfo.kClass.serializer()
        // Malformed or mismatched JSON makes the library throw a serialization exception here.
        return json.decodeFromString(serializer, body)
    }

}
