/*
 * Receives vivo push callbacks: a new registration id is reported tagged "VO", pass-through
 * messages go only to the superclass, and notification clicks are ignored.
 */
package com.zenronix.pushlib

import android.content.Context
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

class VivoMessageReceiver : OpenClientPushMessageReceiver() {
    /**
     * TOKEN注册回调
     *
     * @param context 应用上下文
     * @param regId   token注册成功返回的RegId
     */
    override fun onReceiveRegId(context: Context, regId: String) {
        try {
            // The report itself runs on a background thread, so this catch only covers failures
            // that happen before that thread starts.
            PushUtils.reportPushId(regId, "VO")
        }catch (e:Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 透传消息回调
     *
     * @param context 应用上下文
     * @param msg     透传消息
     */
    override fun onTransmissionMessage(context: Context?, msg: UnvarnishedMessage?) {
        super.onTransmissionMessage(context, msg)
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        message: UPSNotificationMessage
    ) {
    }

}
