/*
 * Holds a single ad_coin value, kept as a string rather than a number.
 */
package com.app.wlanpass.model

data class Coin(val ad_coin: String)
