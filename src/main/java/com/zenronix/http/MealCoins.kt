package com.zenronix.http

data class MealCoins(
    val breakfast: Int,
    val dinner: Int,
    val lunch: Int,
    val supper: Int
)
