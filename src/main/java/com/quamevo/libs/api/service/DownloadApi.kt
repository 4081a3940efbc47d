/*
 * Streams a response body from a full URL given at call time, without first buffering it whole in
 * memory.
 */
package com.quamevo.libs.api.service

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
