package com.app.wlanpass.model

import com.chad.library.adapter.base.entity.a
import com.chad.library.adapter.base.entity.c_2
import com.daldevel.clean.FileInfo

data class TrashHeaderItem(val title: String, var size: Long = 0)
    : a<TrashOneLevelItem>(), c_2 {
    /**
     * checked and fileInfos sit outside the constructor, so equals and hashCode ignore them.
     */
    var checked = true
        get() = field
        set(value) {
            field = value
        }
    var fileInfos = ArrayList<FileInfo>()

    override fun getLevel(): Int {
        return 0
    }

    override fun getItemType(): Int {
        return 0
    }
}
