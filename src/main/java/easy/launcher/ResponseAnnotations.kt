package easy.launcher

import kotlin.reflect.KClass

/** On an API method: its response is JSON, read by Gson with these type adapters registered. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class GsonResponse(val typeAdapters: Array<TypeAdapterRegistration> = [])

/** One Gson type adapter of a [GsonResponse]: [typeAdapter] is made with its no-argument constructor. */
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeAdapterRegistration(val type: KClass<*>, val typeAdapter: KClass<*>)

/** On an API method: its response is XML, read by Simple XML into the return type. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class XmlResponse
