/*
 * Leaf row of the trash tree that wraps one FileInfo and reports item type 2, with no children.
 */
package com.app.wlanpass.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.daldevel.clean.FileInfo

data class TrashTwoLevelItem(var fileInfo: FileInfo) : MultiItemEntity {
    override fun getItemType(): Int {
        return 2
    }
}
