/*
 * Keeps the cooling screen's brush image and temperature text as final fields. This layout has no
 * nested bindings or variables.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_temp_down: the moving brush and the falling temperature. */
public abstract class ActivityTempDownBinding extends ViewDataBinding {
    public final ImageView activityTempScanBrush;
    public final TextView activityTempScanTemp;

    /**
     * The two views arrive already found by the subclass, and localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ActivityTempDownBinding(Object component, View root, int localFieldCount,
            ImageView activityTempScanBrush, TextView activityTempScanTemp) {
        super(component, root, localFieldCount);
        this.activityTempScanBrush = activityTempScanBrush;
        this.activityTempScanTemp = activityTempScanTemp;
    }

    /**
     * Looks up or creates the binding for a root view through DataBindingUtil; the declared return
     * type comes from inference.
     */
    public static ActivityTempDownBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
