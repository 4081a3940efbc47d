/*
 * Holds the garbage detail screen's title bar binding, clean button and list view, each set once
 * in the constructor.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of activity_trash_detail, the garbage detail list. */
public abstract class ActivityTrashDetailBinding extends ViewDataBinding {
    public final LayoutCommonTopBinding cleanuilibTitleBar;
    public final TextView trashDetailCleanBtn;
    /**
     * This binding does not set the list's adapter or layout manager.
     */
    public final RecyclerView trashDetailCleanRv;

    /**
     * localFieldCount goes straight to ViewDataBinding; the views arrive already looked up by the
     * subclass.
     */
    protected ActivityTrashDetailBinding(Object component, View root, int localFieldCount,
            LayoutCommonTopBinding cleanuilibTitleBar, TextView trashDetailCleanBtn, RecyclerView trashDetailCleanRv) {
        super(component, root, localFieldCount);
        this.cleanuilibTitleBar = cleanuilibTitleBar;
        this.trashDetailCleanBtn = trashDetailCleanBtn;
        this.trashDetailCleanRv = trashDetailCleanRv;
    }

    /**
     * Returns the existing binding for the view, or creates one through DataBindingUtil.
     */
    public static ActivityTrashDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
