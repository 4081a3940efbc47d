/*
 * Declares the speed-up fragment's binding. It holds two plain views plus three nested
 * WifiProcessItemBinding instances, one per step. A subclass constructor sets them once. bind
 * passes an inflated root to DataBindingUtil, which returns the binding for that layout.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_wifi_speed_up: the spinning circle, the network name and the three steps. */
public abstract class FragmentWifiSpeedUpBinding extends ViewDataBinding {
    public final ImageView speedIconCircle;
    public final TextView wifiName;
    /**
     * All three steps are bindings of the same item type, so their order in the constructor call
     * is the only thing that tells them apart.
     */
    public final WifiProcessItemBinding speedCleanMemory;
    public final WifiProcessItemBinding speedSignalEnhance;
    public final WifiProcessItemBinding speedIntelligent;

    protected FragmentWifiSpeedUpBinding(Object component, View root, int localFieldCount,
            ImageView speedIconCircle, TextView wifiName, WifiProcessItemBinding speedCleanMemory,
            WifiProcessItemBinding speedSignalEnhance, WifiProcessItemBinding speedIntelligent) {
        // These child bindings are not passed to setContainedBinding here. The subclass instead
        // invalidates, checks and flushes each one itself.
        super(component, root, localFieldCount);
        this.speedIconCircle = speedIconCircle;
        this.wifiName = wifiName;
        this.speedCleanMemory = speedCleanMemory;
        this.speedSignalEnhance = speedSignalEnhance;
        this.speedIntelligent = speedIntelligent;
    }

    public static FragmentWifiSpeedUpBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
