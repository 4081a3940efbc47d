/*
 * Process-wide singleton holding a string-keyed map of arbitrary values plus two shared LiveData
 * holders.
 */
package com.app.wlanpass.utils

import androidx.lifecycle.MutableLiveData

object AppDataStore {
    val dataLiveData = MutableLiveData<Any>();
    private var dataMap: HashMap<String, Any> = HashMap()
    fun <T> get(key: String): T? {
        if (!dataMap.containsKey(key)) {
            return null
        }
        // The cast is unchecked, so a wrong T only fails where the caller uses the value.
        return dataMap[key] as T?
    }

    fun put(key: String, data: Any) {
        dataMap[key] = data;
    }

    val messageLiveData = MutableLiveData<Any>();
}
