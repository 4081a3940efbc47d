// Stand-in for com.zenronix.commonlib.OAIDHelper (the MSA OAID SDK wrapper): no MSA service here, so the advertising id is a
// random id made once and kept in the app's preferences.
package com.zenronix.commonlib

import android.content.Context
import java.util.UUID

class OAIDHelper(private val updater: AppIdsUpdater) {

    fun getDeviceIds(context: Context) {
        val sp = context.getSharedPreferences("oaid", Context.MODE_PRIVATE)
        val oaid = sp.getString("oaid", null) ?: UUID.randomUUID().toString().also { sp.edit().putString("oaid", it).apply() }
        updater.onIdsAvalid(oaid)
    }

    interface AppIdsUpdater {
        fun onIdsAvalid(s: String)
    }
}
