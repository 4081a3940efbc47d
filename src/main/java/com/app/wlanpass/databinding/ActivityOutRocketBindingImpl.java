/*
 * Binds the rocket screen through SimpleBinding only, declaring no view references, variables or
 * flags of its own.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityOutRocketBindingImpl extends SimpleBinding {
    public ActivityOutRocketBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
