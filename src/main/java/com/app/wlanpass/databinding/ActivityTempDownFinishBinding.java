/*
 * Keeps typed references to the cooling result screen: a nested title-bar binding, the temperature
 * text and icon, and two battery text views. All are final and are set once by the generated
 * subclass, which finds them by id.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_temp_down_finish: title bar, reached temperature, charging status and power left. */
public abstract class ActivityTempDownFinishBinding extends ViewDataBinding {
    public final LayoutCommonTopBinding activityTempDownFinishTitle;
    public final TextView activityTempDownFinishTemp;
    public final ImageView activityTempDownFinishTempIcon;
    public final TextView activityTempDownFinishBatteryStatus;
    public final TextView activityTempDownFinishBatteryLeft;

    /**
     * localFieldCount is passed through to ViewDataBinding; the subclass passes 0 because it
     * observes nothing.
     */
    protected ActivityTempDownFinishBinding(Object component, View root, int localFieldCount,
            LayoutCommonTopBinding activityTempDownFinishTitle, TextView activityTempDownFinishTemp,
            ImageView activityTempDownFinishTempIcon, TextView activityTempDownFinishBatteryStatus,
            TextView activityTempDownFinishBatteryLeft) {
        super(component, root, localFieldCount);
        this.activityTempDownFinishTitle = activityTempDownFinishTitle;
        this.activityTempDownFinishTemp = activityTempDownFinishTemp;
        this.activityTempDownFinishTempIcon = activityTempDownFinishTempIcon;
        this.activityTempDownFinishBatteryStatus = activityTempDownFinishBatteryStatus;
        this.activityTempDownFinishBatteryLeft = activityTempDownFinishBatteryLeft;
    }

    /**
     * Returns the binding on the view if one exists; otherwise it asks DataBindingUtil to create
     * one.
     */
    public static ActivityTempDownFinishBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
