/*
 * Posts each share report as a form through one shared OkHttpClient without waiting: enqueue runs
 * it on OkHttp's threads, a failure is only printed and a response is closed unread. ShareRequest
 * holds no state.
 */
package com.app.wlanpass.utils

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Reports a user's share action to the app's server. */
object ShareRepository {
    private val client = OkHttpClient()

    fun createRequest() = ShareRequest()

    class ShareRequest {
        /** Posts the report in the background; the answer is not needed. */
        fun send(oaid: String?, androidId: String?, act: String, productId: String) {
            // Null ids become empty fields, so the form always carries the same four keys.
            val body = FormBody.Builder()
                .add("oaid", oaid ?: "")
                .add("aid", androidId ?: "")
                .add("act", act)
                .add("product", productId)
                .build()
            val base = System.getProperty("wlanpass.server") ?: "https://api.example"
            client.newCall(Request.Builder().url("$base/wifi/share_report.php").post(body).build())
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Closing the response releases its connection back to the client even
                        // though the body is never read.
                        response.close()
                    }
                })
        }
    }
}
