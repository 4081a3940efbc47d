// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.BaseMultiItemQuickAdapter
// (with the members of its base BaseQuickAdapter that callers use).
package com.chad.library.adapter.base;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends RecyclerView.Adapter<K> {
    private final SparseIntArray layouts = new SparseIntArray();
    protected Context mContext;
    protected List<T> mData;

    public BaseMultiItemQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    public List<T> getData() {
        return mData;
    }

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        // Counts data items only, whereas the library's count also includes header, footer, empty
        // and load-more views.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Always builds a plain BaseViewHolder, whereas the library instantiates the adapter's own
        // holder type K by reflection and falls back to BaseViewHolder.
        return (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }

    /** Inserts the sub items (and those of expanded sub items) after the item; returns how many. */
    @SuppressWarnings("unchecked")
    public int expand(int position, boolean animate) {
        if (!(mData.get(position) instanceof IExpandable)) return 0;
        IExpandable<T> expandable = (IExpandable<T>) mData.get(position);
        int count = 0;
        if (!expandable.isExpanded()) {
            expandable.setExpanded(true);
            count = insertSubItems(position + 1, expandable);
        }
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    private int insertSubItems(int position, IExpandable<T> expandable) {
        List<T> subItems = expandable.getSubItems();
        if (subItems == null) return 0;
        int count = 0;
        for (T item : subItems) {
            mData.add(position + count++, item);
            if (item instanceof IExpandable && ((IExpandable<T>) item).isExpanded()) {
                count += insertSubItems(position + count, (IExpandable<T>) item);
            }
        }
        return count;
    }

    /** Removes the sub items shown under the item (recursively); returns how many. */
    @SuppressWarnings("unchecked")
    public int collapse(int position, boolean animate) {
        if (!(mData.get(position) instanceof IExpandable)) return 0;
        IExpandable<T> expandable = (IExpandable<T>) mData.get(position);
        int count = removeSubItems(expandable);
        expandable.setExpanded(false);
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    private int removeSubItems(IExpandable<T> expandable) {
        List<T> subItems = expandable.getSubItems();
        if (!expandable.isExpanded() || subItems == null) return 0;
        int count = 0;
        for (T item : subItems) {
            int pos = mData.indexOf(item);
            if (pos < 0) continue;
            if (item instanceof IExpandable) count += removeSubItems((IExpandable<T>) item);
            mData.remove(pos);
            count++;
        }
        return count;
    }
}
