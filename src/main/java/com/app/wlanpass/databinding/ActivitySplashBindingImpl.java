/*
 * Binds the splash screen by handing the component and root straight to SimpleBinding, adding
 * nothing else.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySplashBindingImpl extends SimpleBinding {
    public ActivitySplashBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
