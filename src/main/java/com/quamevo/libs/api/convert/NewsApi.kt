/*
 * Declares the two suspending news calls: one fetches categories, the other fetches items for one
 * category given nxt.
 */
package com.quamevo.libs.api.convert

import com.quamevo.libs.api.entities.news.NewsClass
import com.quamevo.libs.api.entities.news.NewsItem

interface NewsApi {

    /**
     * 获取新闻分类列表；
     * */
    suspend fun fetchArticles(): Array<NewsClass>?

    /**
     * 获取指定分类 [rltClass] 下的新闻条目数据；
     * */
    suspend fun fetchItems(nxt: Int, rltClass: NewsClass): Array<NewsItem>?
}
