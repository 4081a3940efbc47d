/*
 * Retrofit takes the first factory that returns a converter, so answering null for every other
 * type passes them on; for String, string() reads the whole body as text and closes it.
 */
package com.quamevo.libs.api.convert

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Last in line: hands a String endpoint its body as text. */
class FallbackConverter : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
}
