/*
 * Lists the junk files found by a scan as a three-level expandable tree and lets the user tick or
 * untick entries before cleaning. The scan map arrives through AppDataStore under "garbageMap",
 * and the starting selected size arrives as an Intent extra. Checkbox callbacks from
 * TrashDetailAdapter adjust garbageSize and the clean button. Cleaning collects every selected
 * FileInfo from fileInfos and hands the files to CleaningActivity. Leaving by back or by the title
 * bar returns the current selected size as "cleanSize".
 */
package com.app.wlanpass.cleanui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.wlanpass.R
import com.app.wlanpass.adapter.TrashDetailAdapter
import com.app.wlanpass.databinding.ActivityTrashDetailBinding
import com.app.wlanpass.model.TrashHeaderItem
import com.app.wlanpass.model.TrashOneLevelItem
import com.app.wlanpass.model.TrashTwoLevelItem
import com.app.wlanpass.utils.AppDataStore
import com.app.wlanpass.utils.Logger
import com.app.wlanpass.utils.SizeFormatter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.daldevel.clean.FileInfo
import com.zenronix.commonlib.BaseActivity
import com.zenronix.commonlib.BaseViewModel

class TrashDetailActivity : BaseActivity<ActivityTrashDetailBinding, BaseViewModel>(R.layout.activity_trash_detail) {

    /**
     * This is the running total of selected bytes. It starts from the caller's value and changes
     * only through the checkbox callbacks; it is never recomputed from fileInfos.
     */
    private var garbageSize: Long = 0L
    /**
     * A flat list of every scanned file, filled by buildItems; startCleaning reads each file's
     * isSelect from these objects when the button is clicked.
     */
    private val fileInfos = arrayListOf<FileInfo>()

    override fun initView(savedInstanceState: Bundle?) {
        garbageSize = intent.getLongExtra("extra_garbage_size", 0L)
        // A missing map yields an empty HashMap and so an empty list.
        val garbageMap = AppDataStore.get("garbageMap") as HashMap<String, ArrayList<FileInfo>>? ?: HashMap()

        val title = getString(R.string.selected_garbage_text)
        // The title bar's back action returns the same result as onBackPressed.
        setupTitleBar(dataBinding.cleanuilibTitleBar, title) {
            setResult(RESULT_OK, Intent().putExtra("cleanSize", garbageSize))
            finish()
        }

        val cleanButton = dataBinding.trashDetailCleanBtn

        updateCleanButton(cleanButton, garbageSize)

        val data = buildItems(garbageMap)

        val adapter = TrashDetailAdapter(data, this)

        dataBinding.trashDetailCleanRv.layoutManager = LinearLayoutManager(this)
        dataBinding.trashDetailCleanRv.adapter = adapter


        // The size is added or subtracted as given: with 500 selected, unticking a 200 entry
        // leaves 300, and a total of 0 disables the button.
        adapter.setCheckboxClickListener { size, isCheck ->
            Logger.logIfDebug("isCheck: $isCheck; change: $size")
            if (isCheck) {
                garbageSize += size
            } else {
                garbageSize -= size
            }
            Logger.logIfDebug("cleanSize: $garbageSize")
            updateCleanButton(cleanButton, garbageSize)
        }

        dataBinding.trashDetailCleanBtn.setOnClickListener {
            startCleaning()
            // "clean" is posted after startCleaning, whether or not any file was selected.
            AppDataStore.messageLiveData.value = "clean"
        }
    }

    // Groups the scan result by category, then by owning app (or file name) into expandable items
    private fun buildItems(scanResult: HashMap<String, ArrayList<FileInfo>>): ArrayList<MultiItemEntity> {
        val items = arrayListOf<MultiItemEntity>()

        // Each scan key becomes one header. Its files are grouped by belongTo, falling back to
        // appName and then to name when a value is empty.
        for (outMapKey in scanResult.keys) {
            val fileInfoList = scanResult[outMapKey] ?: continue

            val levelItem = TrashHeaderItem(outMapKey)

            fileInfos.addAll(fileInfoList)
            Logger.logIfDebug("outMapKey: $outMapKey")
            
            var headerItemSize = 0L
            val map = hashMapOf<String, ArrayList<FileInfo>>()
            for (it in fileInfoList) {

                Logger.logIfDebug("mapKey: $outMapKey; name: ${it.name}; appName: ${it.appName}; pkgName: ${it.packageName}; belongTo: ${it.belongTo}; source:${it.source}; size: ${it.size}")
                var mapKey = it.belongTo ?: ""
                if (TextUtils.isEmpty(mapKey)) {
                    mapKey = it.appName
                }
                if (TextUtils.isEmpty(mapKey)) {
                    mapKey = it.name
                }

                // The group list is created the first time a key appears, and later files with the
                // same key are appended to it.
                val subItems = (if (mapKey in map.keys) map[mapKey] else arrayListOf<FileInfo>()) ?: arrayListOf()
                subItems.add(it)
                map[mapKey] = subItems

                // Sums isSelect as received. The loop below keeps each file's own selection.
                if (it.isSelect) {
                    headerItemSize += it.size
                }
            }

            // Groups come out in HashMap iteration order, which need not match scan order.
            for (groupKey in map.keys) {
                val subItems = map[groupKey] ?: continue

                val subLevelItem = TrashOneLevelItem(groupKey)
                var twoLevelItemSize = 0L

                for (item in subItems) {
                    // path is overwritten for each file, so the group keeps the last file's path.
                    subLevelItem.path = item.path
                    // A file that is not selected leaves its group and its header unticked.
                    if (!item.isSelect) {
                        subLevelItem.checked = false
                        levelItem.checked = false
                    }
                    subLevelItem.fileInfos.add(item)
                    if (subItems.size != 1) {
                        // A group with only one file gets no child row, and the group row stands
                        // for that file.
                        subLevelItem.addSubItem(TrashTwoLevelItem(item))
                    }
                    if (item.isSelect) {
                        twoLevelItemSize += item.size
                    }
                    levelItem.fileInfos.add(item)
                }
                // The group size counts selected files only, in the same way as the header size.
                subLevelItem.size = twoLevelItemSize

                levelItem.addSubItem(subLevelItem)
            }

            levelItem.size = headerItemSize

            items.add(levelItem)
        }

        return items
    }

    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().putExtra("cleanSize", garbageSize))

        super.onBackPressed()
    }

    private fun startCleaning() {
        val deletedList = arrayListOf<FileInfo>()
        var deletedSize = 0L
        fileInfos.forEach {
            if (it.isSelect) {
                deletedList.add(it)
                deletedSize += it.size
            }
        }

        // When nothing is selected, the toast is shown and the screen stays open.
        if (deletedList.size <= 0) {
            Toast.makeText(this, getString(R.string.please_select_file_text), Toast.LENGTH_SHORT).show()
        } else {
            CleaningActivity.start(this, deletedSize, deletedList)
            finish()
        }
    }

    private fun updateCleanButton(cleanButton: TextView, cleanSize: Long) {
        // A total of zero or less clears the size from the label and disables the button.
        if (cleanSize > 0) {
            cleanButton.text = getString(R.string.clean_format_text, SizeFormatter.format(cleanSize))
            cleanButton.isEnabled = true
        } else {
            cleanButton.text = getString(R.string.clean_format_text, "")
            cleanButton.isEnabled = false
        }
    }

    companion object TrashDetailStarter {
        fun start(
                context: Activity, requestCode: Int, garbageSize: Long, garbageMap: HashMap<String, ArrayList<FileInfo>>
        ) {
            val intent = Intent(context, TrashDetailActivity::class.java)
            intent.putExtra("extra_garbage_size", garbageSize)
            // The map goes into AppDataStore rather than the Intent, and initView reads it back
            // under the same key.
            AppDataStore.put("garbageMap", garbageMap)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
