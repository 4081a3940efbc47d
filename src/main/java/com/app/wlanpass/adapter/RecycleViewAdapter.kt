/*
 * Adapter for a two-level expandable list of file groups and their files, with shared tick state.
 * Group rows show their files' summed size and expand or collapse on tap; child rows load a
 * thumbnail with Glide. Both checkbox handlers write FileInfo.isSelect and the group's checked
 * flag, redraw the whole list and call onSelectionChanged so the host can recount.
 */
package com.app.wlanpass.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.app.wlanpass.R
import com.app.wlanpass.model.ChildItem
import com.app.wlanpass.model.GroupItem
import com.app.wlanpass.utils.SizeFormatter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.File

/**
 * Groups of files (GroupItem, tapped to expand) and their files (ChildItem, with a thumbnail).
 * Ticking a group ticks all its files; a group is ticked when all its files are.
 * [data] starts with the groups only; a child's groupIndex is its group's index there.
 */
class RecycleViewAdapter(data: List<MultiItemEntity>, private val onSelectionChanged: () -> Unit) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * Taken once from the initial groups-only data. Expanding inserts children into data but
     * leaves this list alone, so a child's groupIndex still finds its group.
     */
    private val groups = data.filterIsInstance<GroupItem>()

    init {
        addItemType(TYPE_GROUP, R.layout.item_list_trash)
        // Both types use the same row layout; only convert binds them differently.
        addItemType(childItemType(), R.layout.item_list_trash)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        val icon = holder.getView<ImageView>(R.id.trash_icon)
        val checkBox = holder.getView<CheckBox>(R.id.trash_checkbox)
        if (item is GroupItem) {
            // Null sub-items are skipped, so an empty group shows size 0.
            val files = item.subItems.orEmpty().mapNotNull { it?.fileInfo }
            holder.setText(R.id.trash_name, item.title)
            holder.setText(R.id.trash_size, SizeFormatter.formatShortFileSize(files.sumOf { it.size }))
            holder.setChecked(R.id.trash_checkbox, item.checked)
            icon.setImageResource(R.drawable.ic_triangle_right)
            // The arrow turns to point down while the group is expanded.
            icon.rotation = if (item.isExpanded) 90f else 0f
            checkBox.setOnClickListener {
                item.checked = !item.checked
                // Ticking a group overwrites every child: 1 of 3 ticked becomes 3 of 3 when ticked
                // and 0 of 3 when unticked.
                files.forEach { it.isSelect = item.checked }
                // The whole list redraws because this group's child rows may be on screen.
                notifyDataSetChanged()
                onSelectionChanged()
            }
            holder.itemView.setOnClickListener {
                // adapterPosition is read at tap time, so it stays correct after rows above were
                // inserted or removed.
                if (item.isExpanded) collapse(holder.adapterPosition, false) else expand(holder.adapterPosition, false)
            }
        } else if (item is ChildItem) {
            holder.setText(R.id.trash_name, item.fileInfo.name)
            holder.setText(R.id.trash_size, SizeFormatter.formatShortFileSize(item.fileInfo.size))
            holder.setChecked(R.id.trash_checkbox, item.fileInfo.isSelect)
            icon.rotation = 0f
            Glide.with(mContext).load(File(item.fileInfo.path)).placeholder(R.drawable.trash_ic_pic).into(icon)
            checkBox.setOnClickListener {
                item.fileInfo.isSelect = !item.fileInfo.isSelect
                val group = groups[item.groupIndex]
                // The group is ticked only when all its children are, so unticking 1 of 3 unticks
                // the group.
                group.checked = group.subItems.orEmpty().all { it?.fileInfo?.isSelect == true }
                notifyDataSetChanged()
                onSelectionChanged()
            }
        }
    }

    companion object {
        const val TYPE_GROUP = 0
        private const val TYPE_CHILD = 1

        fun childItemType(): Int = TYPE_CHILD
    }
}
