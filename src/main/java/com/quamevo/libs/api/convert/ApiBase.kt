/*
 * Subclasses choose host, client and Retrofit setup; the base only assembles them and hands out
 * the result.
 */
package com.quamevo.libs.api.convert

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds the Retrofit service [T] once, on first use, with the host that [getHost] resolves as
 * its base URL; no host gives no service.
 */
abstract class ApiBase<T>(private val serviceClass: Class<T>) {

    /**
     * lazy builds at most once, on the first getService from any thread, and keeps even a null
     * result; configure runs after base URL and client are set, so it can add converters.
     */
    private val created: T? by lazy {
        getHost()?.let { host ->
            Retrofit.Builder().baseUrl(host).client(createClient())
                .also(::configure)
                .build().create(serviceClass)
        }
    }

    abstract fun configure(builder: Retrofit.Builder)

    abstract fun getHost(): String?

    abstract fun createClient(): OkHttpClient

    fun getService(): T? = created
}
