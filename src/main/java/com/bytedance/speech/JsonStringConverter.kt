/*
 * Turns a JSON string into an instance of cls through the supplied JsonParser, and throws
 * ConvertException when no parser was given.
 */
package com.bytedance.speech

import kotlin.reflect.KClass

internal class JsonStringConverter<T : Any>(
    private val jsonConverter: JsonParser?,
    private val cls: KClass<T>
) : RequestExecutor<String, T> {

    @Throws(ConvertException::class)
    override fun execute(param: String): T {
        val converter = jsonConverter ?: throw ConvertException("json converter is null!")
        return converter.fromJsonClass(param, cls)
    }
}
