/*
 * Runs the cleaning animation and the deletion side by side, then moves on to the finish screen.
 * start stores a copy of the file list in AppDataStore under cleanFiles and passes the size and
 * kind flags as extras. onCreate reads these back, starts the trash animation and starts
 * CleanManager on the files when there are any. The finish screen opens when the animation ends,
 * not when the deletion ends.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.wlanpass.R
import com.app.wlanpass.utils.AppDataStore
import com.app.wlanpass.view.CleanTrashView
import com.daldevel.clean.CleanManager
import com.daldevel.clean.FileInfo

/** Plays the clean animation while the handed files are deleted, then shows the finish screen. */
class CleaningActivity : AppCompatActivity() {
    private lateinit var trashView: CleanTrashView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanuilib_cleaning_activity)
        findViewById<TextView>(R.id.common_top_title).setText(R.string.cleaning_title)
        findViewById<View>(R.id.common_top_back).setOnClickListener { finish() }
        val size = intent.getLongExtra("size", 0L)
        val isPhoneSpeed = intent.getBooleanExtra("isPhoneSpeed", false)
        // A missing entry gives an empty list, and then only the animation plays.
        val files = AppDataStore.get<ArrayList<FileInfo>>("cleanFiles") ?: ArrayList()
        trashView = findViewById(R.id.clean_trash_view)
        trashView.setTrashSize(size)
        // The first matching flag wins: phone speed, then notification, then garbage, otherwise
        // the files text.
        trashView.setInfoText(getString(when {
            isPhoneSpeed -> R.string.cleaning_memory_text
            intent.getBooleanExtra("isNotificationClean", false) -> R.string.cleaning_notification_text
            intent.getBooleanExtra("isGarbageClean", false) -> R.string.cleaning_garbage_text
            else -> R.string.cleaning_files_text
        }))
        trashView.setOnCleanAnimListener(object : CleanTrashView.OnCleanAnimListener {
            override fun onCleanFinished() {
                // The size shown is the total the caller passed in, not a count of what was
                // actually deleted.
                CleanFinishAdActivity.starter.start(this@CleaningActivity, size, isPhoneSpeed)
                finish()
            }
        })
        trashView.startTrashAnimation(5000)
        if (files.isNotEmpty()) {
            // No listener is passed, so nothing here waits for or reports the deletion.
            CleanManager.getInstance(this).startClean(files, null)
        }
    }

    override fun onDestroy() {
        // Cleared before the animations stop so that onCleanFinished cannot start the finish
        // screen from a screen that is closing.
        trashView.setOnCleanAnimListener(null)
        trashView.stopAnimations()
        super.onDestroy()
    }

    companion object starter {
        fun start(
            context: Context, size: Long, files: ArrayList<FileInfo>, isPhoneSpeed: Boolean = false,
            isNotificationClean: Boolean = false, isGarbageClean: Boolean = false
        ) {
            // The list goes through AppDataStore, as TrashDetailActivity's map does: a whole scan's
            // files can be too many for an Intent. A copy, since the caller reuses its list.
            AppDataStore.put("cleanFiles", ArrayList(files))
            context.startActivity(
                Intent(context, CleaningActivity::class.java).putExtra("size", size)
                    .putExtra("isPhoneSpeed", isPhoneSpeed).putExtra("isNotificationClean", isNotificationClean)
                    .putExtra("isGarbageClean", isGarbageClean)
            )
        }
    }
}
