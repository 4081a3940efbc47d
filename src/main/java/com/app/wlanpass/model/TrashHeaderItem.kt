/*
 * Top row of a three-level trash tree, with level 0 and item type 0, holding TrashOneLevelItem
 * children, a size that defaults to 0 and its own FileInfo list.
 */
package com.app.wlanpass.model

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.daldevel.clean.FileInfo

data class TrashHeaderItem(val title: String, var size: Long = 0)
    : AbstractExpandableItem<TrashOneLevelItem>(), MultiItemEntity {
    /**
     * Starts true, so each new header begins checked.
     */
    var checked = true
    var fileInfos = ArrayList<FileInfo>()

    override fun getLevel(): Int {
        return 0
    }

    override fun getItemType(): Int {
        return 0
    }
}
