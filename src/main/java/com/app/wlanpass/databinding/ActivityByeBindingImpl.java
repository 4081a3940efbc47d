/*
 * Concrete binding with no behaviour of its own; it passes the component and root to
 * SimpleBinding.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityByeBindingImpl extends SimpleBinding {
    public ActivityByeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
