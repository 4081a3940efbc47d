package com.app.wlanpass.model

import com.chad.library.adapter.base.entity.c_2
import com.daldevel.clean.FileInfo

/**
 * Wraps a single FileInfo, has type 2, and has no checked flag or level.
 */
data class TrashTwoLevelItem(var fileInfo: FileInfo) : c_2 {
    override fun getItemType(): Int {
        return 2
    }
}
