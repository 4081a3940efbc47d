package com.zenronix.http

import java.io.Serializable

/** The user's coins and money. */
data class CoinInfo(val info: Info) : Serializable
