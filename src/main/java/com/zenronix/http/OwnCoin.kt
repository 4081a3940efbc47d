package com.zenronix.http

/** The balance after coins were reported. */
data class OwnCoin(val info: Info)
