/*
 * Binds the rice screen through SimpleBinding only; no fields or overrides are added here.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityRiceBindingImpl extends SimpleBinding {
    public ActivityRiceBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
