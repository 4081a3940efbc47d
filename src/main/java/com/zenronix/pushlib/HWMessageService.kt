/*
 * Receives HMS push callbacks, and only a new token has an effect here: it is sent to the report
 * endpoint tagged "HW", and any failure is printed and swallowed.
 */
package com.zenronix.pushlib

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HWMessageService : HmsMessageService() {
    override fun onMessageReceived(msg: RemoteMessage?) {
        super.onMessageReceived(msg)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        try {
            PushUtils.reportPushId(token, "HW")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
