package com.zenronix.http

/** A task that earns [coin] coins; [type] is the report type it is done with. */
data class CoinTask(val type: String, val coin: Int)
