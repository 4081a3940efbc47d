/*
 * Declares one Retrofit call returning a list of AdKey wrapped in ApiResponse, sending a product
 * id, timestamp and signature as query values.
 */
package com.quamevo.libs.api.service

import com.quamevo.libs.api.entities.key.AdKey
import com.quamevo.libs.api.entities.key.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AdListApi {
    @GET("/adlist.php")
    suspend fun fetchAdList(
        @Query("product_id") productId: String,
        @Query("ts") timestamp: Long,
        @Query("sign") sign: String
    ): ApiResponse<List<AdKey>>
}
