/*
 * Converts a Retrofit response body to T by reading its character stream with a Simple XML
 * serializer, closing the body and throwing when nothing is read.
 */
package easy.launcher

import okhttp3.ResponseBody
import org.simpleframework.xml.Serializer
import retrofit2.Converter

/** Reads an [XmlResponse] body into [type] with [serializer]. */
class XmlResponseConverter<T>(private val type: Class<T>, private val serializer: Serializer) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T = value.use {
        serializer.read(type, it.charStream()) ?: throw IllegalStateException("Could not deserialize body as $type")
    }
}
