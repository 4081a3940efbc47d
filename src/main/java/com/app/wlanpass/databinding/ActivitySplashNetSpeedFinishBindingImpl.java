/*
 * Binds the splash net-speed finish screen by forwarding construction to SimpleBinding, keeping no
 * state of its own.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySplashNetSpeedFinishBindingImpl extends SimpleBinding {
    public ActivitySplashNetSpeedFinishBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
