/*
 * App-wide settings: ads follow the VIP flag, and the product id comes from the application's
 * string resources.
 */
package com.app.wlanpass.utils

import com.app.wlanpass.R
import com.app.wlanpass.WifiApp

object AppConfig {

    /** Ads show for every user who has not bought VIP. */
    fun isAdEnabled(): Boolean = !UserCache.isVip()

    fun getProductId(): String = WifiApp.instance().getString(R.string.PRODUCT_ID)
}
