/*
 * Holds the result screen's title bar binding, status icon, network name and status text. Each is
 * assigned once and is never replaced, since all are final.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_wifi_connect_result: connected, failed or forgotten. */
public abstract class ActivityWifiConnectResultBinding extends ViewDataBinding {
    public final LayoutCommonTopBinding wifiResultTitleBar;
    public final ImageView wifiResultIcon;
    public final TextView wifiResultName;
    public final TextView wifiResultStatus;

    /**
     * localFieldCount is passed on to ViewDataBinding unchanged; the subclass supplies 0 along
     * with the views it found by id.
     */
    protected ActivityWifiConnectResultBinding(Object component, View root, int localFieldCount,
            LayoutCommonTopBinding wifiResultTitleBar, ImageView wifiResultIcon,
            TextView wifiResultName, TextView wifiResultStatus) {
        super(component, root, localFieldCount);
        this.wifiResultTitleBar = wifiResultTitleBar;
        this.wifiResultIcon = wifiResultIcon;
        this.wifiResultName = wifiResultName;
        this.wifiResultStatus = wifiResultStatus;
    }

    /**
     * Reuses the binding stored on the view or creates one through DataBindingUtil; the caller's
     * expected type fixes the cast.
     */
    public static ActivityWifiConnectResultBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
