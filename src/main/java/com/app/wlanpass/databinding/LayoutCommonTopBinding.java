/*
 * Holds final references to the title bar's back image and title text, set once by a subclass
 * constructor. Other bindings create it through the static bind, which passes the included bar's
 * root to DataBindingUtil.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_common_top, the screens' title bar (back arrow and title). */
public abstract class LayoutCommonTopBinding extends ViewDataBinding {
    public final ImageView commonTopBack;
    public final TextView commonTopTitle;

    protected LayoutCommonTopBinding(Object component, View root, int localFieldCount,
            ImageView commonTopBack, TextView commonTopTitle) {
        super(component, root, localFieldCount);
        this.commonTopBack = commonTopBack;
        this.commonTopTitle = commonTopTitle;
    }

    /**
     * The withdraw and Wi-Fi detail bindings call this on their included bar, so it must return a
     * binding for any layout_common_top root.
     */
    public static LayoutCommonTopBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
