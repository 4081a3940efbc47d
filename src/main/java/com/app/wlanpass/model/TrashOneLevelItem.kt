/*
 * Middle row of the trash tree, with level 1 and item type 1, holding TrashTwoLevelItem children,
 * a size defaulting to 0, a path defaulting to empty and a FileInfo list.
 */
package com.app.wlanpass.model

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.daldevel.clean.FileInfo

data class TrashOneLevelItem(val title: String, var size: Long = 0, var path: String = "")
    : AbstractExpandableItem<TrashTwoLevelItem>(), MultiItemEntity {
    /**
     * Starts true, so each new row begins checked.
     */
    var checked = true
    var fileInfos = ArrayList<FileInfo>()

    override fun getLevel(): Int {
        return 1
    }

    override fun getItemType(): Int {
        return 1
    }
}
