/*
 * Lists scanned files in tickable groups and sends the ticked ones to CleaningActivity. onCreate
 * asks scan for a map from title to files. show builds one GroupItem per title, with ChildItems
 * that carry their group's index, and the adapter calls updateCleanButton after every tick. scan
 * is open so a subclass can supply another source. Results that arrive after the screen is
 * destroyed are dropped.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.R
import com.app.wlanpass.adapter.RecycleViewAdapter
import com.app.wlanpass.model.ChildItem
import com.app.wlanpass.model.GroupItem
import com.app.wlanpass.utils.SizeFormatter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.daldevel.clean.CleanManager
import com.daldevel.clean.FileInfo
import com.daldevel.clean.ScanResultListener

/** Image clean: the phone's images in their groups; the ticked ones are cleaned by CleaningActivity. */
open class ImageDetailActivity : AppCompatActivity() {
    /**
     * Holds all tick state: selectedFiles and the adapter both read these same groups.
     */
    private val groups = ArrayList<GroupItem>()
    private lateinit var cleanButton: TextView

    /**
     * Open so a subclass can set its own title; read in onCreate.
     */
    protected open val titleRes = R.string.image_clean_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_detail)
        findViewById<TextView>(R.id.common_top_title).setText(titleRes)
        findViewById<View>(R.id.common_top_back).setOnClickListener { finish() }
        cleanButton = findViewById(R.id.image_detail_clean_btn)
        cleanButton.setOnClickListener { clean() }
        scan { if (!isDestroyed) show(it) }
    }

    /** Finds the files to list, by group title; [onReady] runs on the main thread. */
    protected open fun scan(onReady: (HashMap<String, ArrayList<FileInfo>>) -> Unit) {
        CleanManager.getInstance(this).scanMedia(object : ScanResultListener {
            override fun onFileFound(fileInfo: FileInfo) {}

            override fun onResultsReady(results: HashMap<String, ArrayList<FileInfo>>) = onReady(results)
        })
    }

    private fun show(results: HashMap<String, ArrayList<FileInfo>>) {
        // Nothing starts ticked: the user picks what to delete.
        results.forEach { (title, files) ->
            val group = GroupItem(title)
            // Resetting both flags clears any ticks left from an earlier scan of the same FileInfo
            // objects.
            group.checked = false
            files.forEach {
                it.isSelect = false
                // groups.size before the add is this group's index, so the third title's files all
                // get index 2, matching the adapter's list.
                group.addSubItem(ChildItem(it, groups.size))
            }
            groups.add(group)
        }
        val list = findViewById<RecyclerView>(R.id.image_detail_rv)
        list.layoutManager = LinearLayoutManager(this)
        // A copy is passed, so expanding adds rows to the adapter's list without changing groups.
        list.adapter = RecycleViewAdapter(ArrayList<MultiItemEntity>(groups)) { updateCleanButton() }
        // Puts the button in its disabled, nothing-ticked state before the user ticks anything.
        updateCleanButton()
    }

    /**
     * Gathers the ticked files from every group, skipping null children.
     */
    private fun selectedFiles() = groups.flatMap { group -> group.subItems.orEmpty().mapNotNull { it?.fileInfo } }.filter { it.isSelect }

    private fun updateCleanButton() {
        val selected = selectedFiles()
        // With nothing ticked the button is disabled and no size is formatted.
        cleanButton.isEnabled = selected.isNotEmpty()
        cleanButton.text = getString(
            R.string.clean_format_text, if (selected.isEmpty()) "" else SizeFormatter.format(selected.sumOf { it.size })
        )
    }

    private fun clean() {
        val selected = selectedFiles()
        // The cleaning screen receives the sum of the ticked sizes, so files of 1 MB and 3 MB give
        // 4 MB.
        CleaningActivity.start(this, selected.sumOf { it.size }, ArrayList(selected))
        finish()
    }

    companion object starter {
        fun start(context: Context) {
            context.startActivity(Intent(context, ImageDetailActivity::class.java))
        }
    }
}
