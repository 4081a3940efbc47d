/*
 * Application object that records itself on creation as the instance returned by instance(), then
 * starts the push library with the build channel and device id, or "" when there is none.
 */
package com.app.wlanpass

import android.app.Application
import com.zenronix.commonlib.DeviceUtil
import com.zenronix.pushlib.PushLib

class WifiApp : Application() {

    /** The device's advertising id once known; "" until then (GetMoneyActivity reads the field by name). */
    var OAID: String = ""

    override fun onCreate() {
        super.onCreate()
        app = this
        PushLib.init(this, BuildConfig.cp, DeviceUtil.getAid(this) ?: "")
    }

    companion object {
        /**
         * Set only in onCreate, so calling instance() before that throws.
         */
        private lateinit var app: WifiApp

        fun instance(): WifiApp = app
    }
}
