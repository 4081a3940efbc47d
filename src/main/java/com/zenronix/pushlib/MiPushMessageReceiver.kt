/*
 * Receives MiPush SDK callbacks and records the latest content, topic, alias, account,
 * registration id and accept-time window in instance fields. Message callbacks and command results
 * both write the same fields, so each field holds whatever the most recent callback set. The only
 * outward effect is that a successful "register" result reports the registration id tagged "MI".
 * That result can come through either onCommandResult or onReceiveRegisterResult.
 */
package com.zenronix.pushlib

import android.content.Context
import android.text.TextUtils
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class MiPushMessageReceiver : PushMessageReceiver() {
    private var mRegId: String? = null
    private var mMessage: String? = null
    private var mAlias: String? = null
    private var mTopic: String? = null
    private var mUserAccount: String? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mReason: String? = null
    private var mCommand: String? = null
    private val mResultCode = -1L
    /**
     * This is the result code a command must carry to count as successful, and every command
     * branch below compares against it.
     */
    private var successCode = 0L

    override fun onNotificationMessageArrived(
        context: Context?,
        message: MiPushMessage
    ) {
        mMessage = message.content
        // Only one target field is updated per message, chosen by priority: topic, then alias,
        // then user account. For example, a message with both topic and alias set updates only
        // mTopic and leaves mAlias as it was.
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        message: MiPushMessage
    ) {
        mMessage = message.content
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    override fun onReceivePassThroughMessage(
        context: Context?,
        message: MiPushMessage
    ) {
        mMessage = message.content
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    override fun onCommandResult(
        context: Context?,
        message: MiPushCommandMessage
    ) {
        val command = message.command
        val arguments = message.commandArguments
        var cmdArg1: String? = null
        var cmdArg2: String? = null
        // Arguments are read by position and stay null when the list is null or too short, so an
        // empty list gives null for both.
        if (arguments != null && arguments.size > 0) {
            cmdArg1 = arguments[0]
        }
        if (arguments != null && arguments.size > 1) {
            cmdArg2 = arguments[1]
        }
        when {
            "register" == command -> {
                // On success the first argument is the registration id, and it is reported only
                // when a context is supplied.
                if (message.resultCode == successCode) {
                    mRegId = cmdArg1
                    if(context != null) {
                        PushUtils.reportPushId(cmdArg1!!, "MI")
                    }
                }
            }
            "set-alias" == command -> {
                if (message.resultCode == successCode) {
                    mAlias = cmdArg1
                }
            }
            "unset-alias" == command -> {
                if (message.resultCode == successCode) {
                    mAlias = cmdArg1
                }
            }
            "subscribe-topic" == command -> {
                if (message.resultCode == successCode) {
                    mTopic = cmdArg1
                }
            }
            "unsubscibe-topic" == command -> {
                if (message.resultCode == successCode) {
                    mTopic = cmdArg1
                }
            }
            "accept-time" == command -> {
                // accept-time carries two arguments, stored in order as the start and end of the
                // window.
                if (message.resultCode == successCode) {
                    mStartTime = cmdArg1
                    mEndTime = cmdArg2
                }
            }
            else -> {
            }
        }
    }

    override fun onReceiveRegisterResult(
        context: Context?,
        message: MiPushCommandMessage
    ) {
        val command = message.command
        val arguments = message.commandArguments
        val cmdArg1 = if (arguments != null && arguments.size > 0) arguments[0] else null
        val cmdArg2 = if (arguments != null && arguments.size > 1) arguments[1] else null
        // This repeats the register branch of onCommandResult, so the registration id is reported
        // from whichever callback the SDK delivers; if both fire, it is reported twice.
        if ("register" == command) {
            if (message.resultCode == successCode) {
                mRegId = cmdArg1
                if (context != null) {
                        PushUtils.reportPushId(cmdArg1!!, "MI")
                }
            }
        }

    }
}
