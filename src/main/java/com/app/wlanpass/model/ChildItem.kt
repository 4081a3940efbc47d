/*
 * Multi-type list entry wrapping a FileInfo; getItemType returns the mutable type field, which
 * defaults to RecycleViewAdapter.childItemType().
 */
package com.app.wlanpass.model

import com.app.wlanpass.adapter.RecycleViewAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.daldevel.clean.FileInfo

data class ChildItem(
    var fileInfo: FileInfo,
    var groupIndex: Int = 0,
    var playVisibility: Int = 0,
    var type: Int = RecycleViewAdapter.childItemType()
) : MultiItemEntity {
    override fun getItemType(): Int {
        return type
    }
}
