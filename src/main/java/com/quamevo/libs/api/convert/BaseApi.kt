/*
 * Gives each API its own preferences file and an IO coroutine scope whose SupervisorJob keeps one
 * failed task from cancelling the others. launch bridges suspending work to main-thread callbacks,
 * and cacheAndSync gates a fetch by a stored time and interval.
 */
package com.quamevo.libs.api.convert

import android.content.Context
import android.content.SharedPreferences
import com.quamevo.libs.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseApi(context: Context) {
    /** Each API keeps its own file, so the ids the server sends cannot clash across APIs. */
    protected val prefs: SharedPreferences =
        context.getSharedPreferences("quamevo_${javaClass.simpleName}", Context.MODE_PRIVATE)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Runs [block] off the main thread and hands its result to [callback] on the main thread:
     * success is true when a result came back; an exception gives false, null and the exception.
     */
    fun <T> launch(block: suspend () -> T?, callback: (Boolean, T?, Exception?) -> Unit) {
        scope.launch {
            var error: Exception? = null
            val result = try {
                block()
            } catch (e: Exception) {
                error = e
                null
            }
            // A block that returns null counts as failure even without an exception, giving false,
            // null, null.
            withContext(Dispatchers.Main) { callback(result != null, result, error) }
        }
    }

    /**
     * Fetches [name] and hands it to [store] once the interval stored under [intervalKey] has
     * passed since the time stored under [timeKey]; [store] records both. Failures are logged.
     */
    suspend fun cacheAndSync(
        timeKey: String, intervalKey: String, name: String,
        fetch: suspend () -> String, store: (String) -> Unit
    ) {
        // With nothing stored both reads give 0, so the first call fetches; with last sync at
        // 1000, interval 60000 and now 30000, elapsed is 29000 and the call skips.
        val elapsed = System.currentTimeMillis() - prefs.getLong(timeKey, 0L)
        if (elapsed < prefs.getLong(intervalKey, 0L)) {
            Logger.d("$name 距上次同步 $elapsed 毫秒，尚未到同步间隔！")
            return
        }
        try {
            // store runs only after fetch succeeds, so a failure leaves the old time in place and
            // the next call fetches again.
            store(fetch())
        } catch (e: Exception) {
            Logger.d("同步 $name 出现异常：$e！！")
        }
    }
}
