/*
 * Binds the garbage scan screen through SimpleBinding alone, with no view references or variables
 * declared here.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityScanGarbageBindingImpl extends SimpleBinding {
    public ActivityScanGarbageBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
