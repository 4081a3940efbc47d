/*
 * Binds the sleep screen through SimpleBinding alone, declaring no view fields, variables or flags
 * here.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySleepBindingImpl extends SimpleBinding {
    public ActivitySleepBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
