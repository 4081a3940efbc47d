/*
 * Helpers shared by the clean tests: they reset static state between tests, drive the main looper
 * while background threads work, follow started activities, build the clean tab, write files on
 * external storage, and find and tick rows of the trash list.
 */
package com.app.wlanpass

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.databinding.FragmentCleanBinding
import com.app.wlanpass.fragment.CleanFragment
import com.app.wlanpass.utils.AppDataStore
import com.daldevel.clean.CleanManager
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

// Shared steps of the clean tests.

/**
 * CleanManager (a singleton holding the first context) and AppDataStore's observers outlive a test
 * in Robolectric's sandbox: each test starts afresh.
 */
fun resetCleanState() {
    // Nulls the static instance field by reflection, so the next test's first use builds a fresh
    // one.
    CleanManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    (observers.get(AppDataStore.messageLiveData) as Iterable<Map.Entry<Observer<Any>, *>>).map { it.key }
        .forEach { AppDataStore.messageLiveData.removeObserver(it) }
}

/** Runs the main looper (and its clock) until [done], while background threads work. */
fun waitFor(what: String, done: () -> Boolean) {
    // At most 300 rounds, each with 100 ms on the looper clock and 10 ms of real sleep, so about
    // 30 s of looper time and at least 3 s of real time pass before failing.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/** Starts the activity the app asked Android to start last, after checking its class. */
fun <T : Activity> started(type: Class<T>): T {
    // nextStartedActivity also removes the intent from the queue, so each call takes the next one.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(type.name, intent.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun cleanTab(): FragmentCleanBinding {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // single fails unless MainActivity holds exactly one fragment.
    return (main.supportFragmentManager.fragments.single() as CleanFragment).dataBinding
}

fun externalFile(path: String, text: String = "data") =
    File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeText(text) }

/** The list row (item_list_trash) showing [name]; the list is laid out first. */
fun RecyclerView.row(name: String): View {
    shadowOf(Looper.getMainLooper()).idle()
    return (0 until childCount).map { getChildAt(it) }
        .single { it.findViewById<TextView>(R.id.trash_name).text == name }
}

fun View.tick() = findViewById<View>(R.id.trash_checkbox).performClick()

fun str(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)
