/*
 * Binds the net-speed screen through SimpleBinding alone; the constructor passes its two arguments
 * on unchanged.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityOutNetSpeedBindingImpl extends SimpleBinding {
    public ActivityOutNetSpeedBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
