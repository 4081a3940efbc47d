/*
 * Binds the splash net-speed screen through SimpleBinding only; no fields or overrides are added
 * here.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySplashNetSpeedBindingImpl extends SimpleBinding {
    public ActivitySplashNetSpeedBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
