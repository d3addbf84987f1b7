/*
 * Retrofit converter factory that picks a response body converter from the method's annotations.
 * GsonResponse yields a lenient Gson converter with that annotation's type adapters registered.
 * Failing that, XmlResponse yields an XmlResponseConverter. Returning null lets Retrofit try other
 * factories.
 */
package easy.launcher

import com.google.gson.GsonBuilder
import org.simpleframework.xml.core.Persister
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.lang.reflect.Type

class ResponseConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        client: Retrofit
    ): Converter<ResponseBody, *>? {
        // Gson wins here, since when both annotations are present the XML loop is never reached.
        for (annotation: Annotation? in annotations) {
            if (annotation?.annotationClass == GsonResponse::class) {
                val builder: GsonBuilder = GsonBuilder().setLenient()

                for (annotation: Annotation? in annotations) {
                    if (annotation?.annotationClass == GsonResponse::class) {
                        with(annotation as GsonResponse) {
                            typeAdapters.forEach { typeAdapterRegistration ->
                                runCatching {
                                    // Each adapter class is created through its no-argument
                                    // constructor. A failure is logged and that adapter is
                                    // skipped, and the converter is still built.
                                    builder.registerTypeAdapter(
                                        typeAdapterRegistration.type.javaObjectType,
                                        typeAdapterRegistration.typeAdapter.javaObjectType.newInstance()
                                    )
                                    Timber.d("responseBodyConverter: registered adapter [${typeAdapterRegistration.typeAdapter.simpleName}] for type [${typeAdapterRegistration.type.simpleName}]")
                                }.onFailure {
                                    Timber.e(it, "responseBodyConverter: failed to register adapter [${typeAdapterRegistration.typeAdapter.simpleName}] for type [${typeAdapterRegistration.type.simpleName}]")
                                }
                            }
                        }
                        val gson = builder.create() ?: throw NullPointerException("gson == null")
                        // Only the first GsonResponse found is used, since this returns.
                        return GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, client)
                    }
                }
                throw NoSuchElementException("Array contains no element matching the predicate.")
            }
        }
        // xml support
        for (annotation in annotations) {
            if (annotation.annotationClass == XmlResponse::class) {
                val serializer: Persister = Persister()
                // Only a plain Class goes to the XML converter, so a parameterized type such as
                // List<Item> gets null.
                return if (type is Class<*>) XmlResponseConverter(type, serializer) else null
            }
        }
        return null
    }
}
