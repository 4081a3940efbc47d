/*
 * Binds the red packet screen by handing the component and root straight to SimpleBinding, nothing
 * more.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityRedpackBindingImpl extends SimpleBinding {
    public ActivityRedpackBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
