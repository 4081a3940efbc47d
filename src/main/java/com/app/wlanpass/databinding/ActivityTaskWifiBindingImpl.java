/*
 * Binds the wifi task screen through SimpleBinding alone; the constructor passes its arguments on
 * unchanged.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityTaskWifiBindingImpl extends SimpleBinding {
    public ActivityTaskWifiBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
