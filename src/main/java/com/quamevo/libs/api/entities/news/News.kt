package com.quamevo.libs.api.entities.news

/** A news category; nothing reads its fields yet. */
class NewsClass

/** service.NewsApi's name for the same category. */
typealias NewsTab = NewsClass

/** A news entry; nothing reads its fields yet. */
class NewsItem
