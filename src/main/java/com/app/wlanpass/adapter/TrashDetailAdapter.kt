/*
 * Renders a three-level trash tree (headers, first-level items and second-level file entries) as
 * one flat list, using the quick adapter's multi-item support with one shared row layout. convert
 * picks a bind method by view type; each bind method fills name, size, checkbox and icon, then
 * attaches click listeners. A checkbox click pushes the new state down to children and their file
 * infos. It then walks backward through data to the nearest parent to update its checked flag, and
 * reports a size delta and the new state to the callback set through setCheckboxClickListener. Row
 * taps on expandable items call the base adapter's expand or collapse, then onExpandStateChanged.
 */
package com.app.wlanpass.adapter

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.wlanpass.R
import com.app.wlanpass.model.TrashHeaderItem
import com.app.wlanpass.model.TrashOneLevelItem
import com.app.wlanpass.model.TrashTwoLevelItem
import com.app.wlanpass.utils.DisplayUtil
import com.app.wlanpass.utils.Logger
import com.app.wlanpass.utils.SizeFormatter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.daldevel.clean.ApkInfoUtils

class TrashDetailAdapter(dataList: List<MultiItemEntity>, mActivity: Activity) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(dataList) {


    /**
     * Receives the number of bytes whose selection a click changed and the resulting state; it
     * stays null until setCheckboxClickListener is called, and each call site skips it while null.
     */
    private var checkboxClickListener: ((changeSize: Long, isSelect: Boolean) -> Unit)? = null

    /**
     * Types 0, 1 and 2 match the header, one-level and two-level branches in convert; all three
     * share item_list_trash, so each bind method sets its own icon visibility and margins on the
     * recycled row.
     */
    init {
        addItemType(
            0,
            R.layout.item_list_trash
        )
        addItemType(
            1,
            R.layout.item_list_trash
        )
        addItemType(
            2,
            R.layout.item_list_trash
        )
    }

    /**
     * 一级内部item状态改变时更新头部状态
     */
    private fun updateHeaderChecked(oneLevelItem: TrashOneLevelItem) {
        // If the item is not in data, indexOf gives -1, the downTo range below is empty,
        // headerItem stays null and the method returns.
        val indexFirst = data.indexOf(oneLevelItem)
        var headerItem: TrashHeaderItem? = null
        // In the flattened list a first-level item sits below its header, so the nearest header
        // found scanning backward is taken as its parent.
        for (index in indexFirst downTo 0) {
            if (data[index] is TrashHeaderItem) {
                headerItem = data[index] as TrashHeaderItem
                break
            }
        }

        if (headerItem == null) return
        val headerIndex = data.indexOf(headerItem)
        // A checked child makes the header checked only when every sibling is checked, e.g. 2 of 3
        // checked leaves it false; only the header row is then refreshed, while an unchecked child
        // clears the header and refreshes the whole list.
        if (oneLevelItem.checked) {
            //判断是否所有一级子项都是选中状态
            var isAllChecked = true
            for (item in headerItem.getSubItems()) {
                if (!item.checked) {
                    isAllChecked = false
                }
            }
            headerItem.checked = isAllChecked
            notifyItemChanged(headerIndex)
            return
        }
        headerItem.checked = false
        notifyDataSetChanged()
    }

    private fun bindHeader(holder: BaseViewHolder, headerItem: TrashHeaderItem) {
        holder.setText(R.id.trash_name, headerItem.title)
        holder.setText(R.id.trash_size, SizeFormatter.formatShortFileSize(headerItem.size))
        holder.setChecked(R.id.trash_checkbox, headerItem.checked)
        //图片旋转处理
        val iconView = holder.getView<ImageView>(R.id.trash_icon)
        iconView.setVisibility(View.VISIBLE)
        // Rotation is reset on every bind because a recycled row may carry the arrow angle of
        // another header: 90 degrees when expanded, 0 when collapsed.
        if (headerItem.isExpanded()) {
            if (iconView.getRotation() != 90.0f) {
                iconView.setRotation(90.0f)
            }
        } else {
            if (iconView.getRotation() != 0.0f) {
                iconView.setRotation(0.0f)
            }
        }

        val checkBox = holder.getView<CheckBox>(R.id.trash_checkbox)
        checkBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The toggle happens first, so every read of checked in this handler returns the
                // new state.
                headerItem.checked = !headerItem.checked
                // When checking, only entries not already selected add to the delta; when
                // unchecking, every entry's size is added. Example: files of 10 (selected) and 20
                // (unselected) give 20 on check and 30 on uncheck.
                var changeSize: Long = 0
                //只更新subitems

                //判断是否存在一级item
                if (headerItem.hasSubItem()) {

                    //更新一级items状态
                    for (item in headerItem.getSubItems()) {
                        if (item.hasSubItem()) {
                            Logger.logIfDebug("has twoLevel")

                            //更新二级items状态
                            for (twoLevelItem in item.getSubItems()) {
                                if (!headerItem.checked
                                    || !twoLevelItem.fileInfo.isSelect
                                ) {
                                    changeSize = changeSize + twoLevelItem.fileInfo.size
                                }
                                Logger.logIfDebug("changeSize: " + changeSize)

                                //更新二级条目文件选中状态
                                twoLevelItem.fileInfo.isSelect = headerItem.checked
                            }
                        } else {
                            Logger.logIfDebug("has not twoLevel")
                            // Items without two-level children are judged by their own checked
                            // flag and counted by their total size.
                            if (!headerItem.checked
                                || !item.checked
                            ) {
                                changeSize = changeSize + item.size
                            }

                            Logger.logIfDebug("changeSize: " + changeSize)

                            //更新文件选中状态
                            for (fileInfo in item.fileInfos) {
                                fileInfo.isSelect = headerItem.checked
                            }
                        }
                        // The first-level flag is set to the header's state after its files, so
                        // later reads in updateHeaderChecked agree.
                        item.checked = headerItem.checked
                    }
                    Logger.logIfDebug("last changeSize: " + changeSize)

                    if (checkboxClickListener != null) {
                        checkboxClickListener!!.invoke(changeSize, headerItem.checked)
                    }
                    // The whole list is refreshed because changed children may be shown anywhere
                    // below the header.
                    notifyDataSetChanged()
                }
            }
        })

        // A header with this title gets no row click listener (a recycled row's is dropped), so it
        // cannot be expanded or collapsed by tapping the row.
        if (mContext.getString(R.string.memory_speed) == headerItem.title) {
            holder.itemView.setOnClickListener(null)
            return
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mContext.getString(R.string.memory_speed) != headerItem.title) {
                    //子项过多时不展开
                    if (headerItem.hasSubItem() && headerItem.getSubItems().size > 1000) {
                        return
                    }
                    // The position is read at click time, since expanding or collapsing other
                    // groups shifts rows after bind.
                    val pos = holder.adapterPosition
                    val expanded = headerItem.isExpanded()
                    if (expanded) {
                        //头部条目进行收起操作
                        collapse(pos, false)
                    } else {
                        //头部条目进行展开操作
                        expand(pos, false)
                    }

                    // Passes the new state, the opposite of what was read before the toggle.
                    onExpandStateChanged(!expanded)
                }
            }
        })
    }

    private fun bindOneLevel(holder: BaseViewHolder, oneLevelItem: TrashOneLevelItem) {
        holder.setText(R.id.trash_name, oneLevelItem.title)
        holder.setText(R.id.trash_size, SizeFormatter.formatShortFileSize(oneLevelItem.size))
        holder.setChecked(R.id.trash_checkbox, oneLevelItem.checked)

        val iconView = holder.getView<ImageView>(R.id.trash_icon)
        // A null drawable falls back to the folder icon below.
        val iconDraw =
            ApkInfoUtils.loadIcon(
                mContext,
                oneLevelItem.path
            )
        Logger.logIfDebug("itemPath: " + oneLevelItem.path + " ; iconDraw: " + iconDraw)
        val iconParams = iconView.getLayoutParams() as RelativeLayout.LayoutParams
        // 27dp is the default indent; a leaf with no drawable gets 0 and a hidden icon, and every
        // branch sets the margin because the params belong to a recycled view.
        iconParams.leftMargin = DisplayUtil.dpToPx(mContext, 27f).toInt()

        iconView.setVisibility(View.VISIBLE)
        if (iconDraw == null) {
            iconView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_folder))

            if (!oneLevelItem.hasSubItem()) {
                iconParams.leftMargin = DisplayUtil.dpToPx(mContext, 0f).toInt()
                iconView.setVisibility(View.INVISIBLE)
            }
        } else {
            iconView.setImageDrawable(iconDraw)
        }


        val checkBox = holder.getView<CheckBox>(R.id.trash_checkbox)
        checkBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                oneLevelItem.checked = !oneLevelItem.checked

                // A leaf adds its full size in either direction; an item with children follows the
                // header's rule, e.g. children of 5 (selected) and 8 (unselected) give 8 on check
                // and 13 on uncheck.
                var changeSize: Long = 0
                //更新二级items状态
                if (!oneLevelItem.hasSubItem()) {
                    Logger.logIfDebug("has not twoLevel")
                    changeSize = changeSize + oneLevelItem.size
                    //更新文件选中状态
                    for (fileInfo in oneLevelItem.fileInfos) {
                        fileInfo.isSelect = oneLevelItem.checked
                    }
                    Logger.logIfDebug("changeSize: " + changeSize)
                } else {
                    for (twoLevelItem in oneLevelItem.getSubItems()) {
                        if (!oneLevelItem.checked
                            || !twoLevelItem.fileInfo.isSelect
                        ) {
                            changeSize = changeSize + twoLevelItem.fileInfo.size
                        }

                        //更新二级条目文件选中状态
                        twoLevelItem.fileInfo.isSelect = oneLevelItem.checked
                    }
                }

                //更新头部状态
                updateHeaderChecked(oneLevelItem)

                if (checkboxClickListener != null) {
                    checkboxClickListener!!.invoke(changeSize, oneLevelItem.checked)
                }
                // Refreshes every row so the visible two-level checkboxes reflect the updated file
                // infos.
                notifyDataSetChanged()
            }
        })

        // Only items that have sub items respond to a row tap (a recycled row's listener is dropped).
        if (!oneLevelItem.hasSubItem()) {
            holder.itemView.setOnClickListener(null)
            return
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val pos = holder.adapterPosition
                val expanded = oneLevelItem.isExpanded()
                if (expanded) {
                    collapse(pos, false)
                } else {
                    expand(pos, false)
                }
                // Passes the new expanded state to the hook below.
                onExpandStateChanged(!expanded)
            }
        })
    }

    // 展开或收起后的回调，默认不做处理
    fun onExpandStateChanged(isExpand: Boolean) {
    }


    private fun bindTwoLevel(holder: BaseViewHolder, twoLevelItem: TrashTwoLevelItem) {
        val titleView = holder.getView<TextView>(R.id.trash_name)
        titleView.setText(twoLevelItem.fileInfo.name)
        holder.setText(R.id.trash_size, SizeFormatter.formatShortFileSize(twoLevelItem.fileInfo.size))
        holder.setChecked(R.id.trash_checkbox, twoLevelItem.fileInfo.isSelect)
        val iconView = holder.getView<ImageView>(R.id.trash_icon)
        // The icon is hidden and the title indented 14dp to mark the deepest level.
        iconView.setVisibility(View.INVISIBLE)
        val titleParams = titleView.getLayoutParams() as RelativeLayout.LayoutParams
        titleParams.leftMargin = DisplayUtil.dpToPx(mContext, 14f).toInt()

        val checkBox = holder.getView<CheckBox>(R.id.trash_checkbox)
        checkBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A two-level row's selection lives only in its fileInfo.isSelect; there is no
                // separate checked flag here.
                twoLevelItem.fileInfo.isSelect = !twoLevelItem.fileInfo.isSelect

                //查找对应的母item
                val twoLevelIndex = data.indexOf(twoLevelItem)
                //找到对应的一级item
                var oneLevelItem: TrashOneLevelItem? = null
                // The nearest first-level item above this row is taken as its parent.
                for (i in twoLevelIndex downTo 0) {
                    if (data[i] is TrashOneLevelItem) {
                        oneLevelItem = data[i] as TrashOneLevelItem
                        break
                    }
                }

                if (oneLevelItem == null) return
                val oneLevelIndex = data.indexOf(oneLevelItem)

                //判断所有二级条目是否都是选中，如果都是则一级item也选中
                if (twoLevelItem.fileInfo.isSelect) {
                    var isAllChecked = true
                    for (checkedItem in oneLevelItem.getSubItems()) {
                        if (!checkedItem.fileInfo.isSelect) isAllChecked = false
                    }
                    oneLevelItem.checked = isAllChecked
                    notifyItemChanged(oneLevelIndex)
                } else {
                    oneLevelItem.checked = false
                    notifyDataSetChanged()
                }

                //更新头部状态
                updateHeaderChecked(oneLevelItem)


                // The delta is just this file's size, paired with its new selection state.
                if (checkboxClickListener != null) {
                    checkboxClickListener!!.invoke(
                        twoLevelItem.fileInfo.size,
                        twoLevelItem.fileInfo.isSelect
                    )
                }
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Unknown view types bind nothing.
        when (holder.itemViewType) {
            0 -> bindHeader(holder, item as TrashHeaderItem)
            1 -> bindOneLevel(
                holder,
                item as TrashOneLevelItem
            )

            2 -> bindTwoLevel(
                holder,
                item as TrashTwoLevelItem
            )
            else -> {
            }
        }
    }

    /**
     * Replaces any earlier callback; only one is held at a time.
     */
    fun setCheckboxClickListener(onCheckboxClick: (change: Long, isSelect: Boolean) -> Unit) {
        this.checkboxClickListener = onCheckboxClick
    }
}
