/*
 * Binds the home pop-up screen through SimpleBinding alone; no fields, variables or overrides are
 * declared here.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityPopHomeBindingImpl extends SimpleBinding {
    public ActivityPopHomeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
