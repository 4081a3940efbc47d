package com.zenronix.http

/** The meal subsidy: coins per meal and whether each was taken. */
data class MealInfo(val coins: MealCoins, val flags: MealFlags)
