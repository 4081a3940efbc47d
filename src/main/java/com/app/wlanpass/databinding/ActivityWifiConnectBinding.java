/*
 * Gives typed access to the connecting screen's title bar binding and its two text views, the
 * network name and the status. The subclass constructor sets each of them once.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_wifi_connect, the "connecting" screen. */
public abstract class ActivityWifiConnectBinding extends ViewDataBinding {
    public final LayoutCommonTopBinding wifiConnectTitleBar;
    public final TextView wifiConnectName;
    public final TextView wifiConnectStatus;

    /**
     * The subclass passes 0 for localFieldCount because no observable fields are tracked.
     */
    protected ActivityWifiConnectBinding(Object component, View root, int localFieldCount,
            LayoutCommonTopBinding wifiConnectTitleBar, TextView wifiConnectName,
            TextView wifiConnectStatus) {
        super(component, root, localFieldCount);
        this.wifiConnectTitleBar = wifiConnectTitleBar;
        this.wifiConnectName = wifiConnectName;
        this.wifiConnectStatus = wifiConnectStatus;
    }

    /**
     * Returns the binding tagged on the view, or has DataBindingUtil create it.
     */
    public static ActivityWifiConnectBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
