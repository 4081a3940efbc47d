/*
 * Binds the memory screen by forwarding construction to SimpleBinding, with no state or view
 * references kept here.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityOutMemoryBindingImpl extends SimpleBinding {
    public ActivityOutMemoryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
