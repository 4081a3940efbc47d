/*
 * Group row for an expandable list whose children are nullable ChildItem entries, reporting the
 * adapter's TYPE_GROUP as its type and 1 as its level.
 */
package com.app.wlanpass.model

import com.app.wlanpass.adapter.RecycleViewAdapter
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class GroupItem(var title: String) :
    AbstractExpandableItem<ChildItem?>() , MultiItemEntity {

    /**
     * Starts true, so every new group begins checked.
     */
    var checked = true

    override fun getItemType(): Int {
        return RecycleViewAdapter.TYPE_GROUP
    }
    override fun getLevel(): Int {
        return 1
    }
}
