package com.zenronix.http

import java.io.Serializable

data class Info(var total_coin_num: Int, var total_money: Float): Serializable
