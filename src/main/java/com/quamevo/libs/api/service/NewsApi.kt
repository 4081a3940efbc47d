/*
 * Declares two Retrofit calls that load arrays of NewsTab and NewsItem, each tagged with a
 * runtime-retained marker annotation so code can identify it by reflection.
 */
package com.quamevo.libs.api.service

import com.quamevo.libs.api.entities.news.NewsItem
import com.quamevo.libs.api.entities.news.NewsTab
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {
    @TabsEndpoint
    @GET("v2/tabs")
    suspend fun getTabs():
            Array<NewsTab>

    @ListEndpoint
    @GET("v2/list")
    suspend fun getNews(
        @Query("n") n: Int,
        @Query("c") categoryId: String
    ): Array<NewsItem>

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class TabsEndpoint

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class ListEndpoint

    /**
     * An empty companion lets other code declare extension members on NewsApi.Companion.
     */
    companion object
}
