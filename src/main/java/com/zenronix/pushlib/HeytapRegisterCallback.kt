/*
 * Push registration callback: on response code 0 with an ID, it reports the ID under "OP"; any
 * failure is only printed.
 */
package com.zenronix.pushlib

import com.heytap.msp.push.callback.ICallBackResultService

class HeytapRegisterCallback : ICallBackResultService {
    override fun onRegister(responseCode: Int, registerID: String?) {
        try {
            if (responseCode == 0 && registerID != null) {
                PushUtils.reportPushId(registerID, "OP")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
