/*
 * Concrete binding that adds nothing to SimpleBinding; its constructor only forwards the component
 * and root view.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityAppManagerBindingImpl extends SimpleBinding {
    public ActivityAppManagerBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
