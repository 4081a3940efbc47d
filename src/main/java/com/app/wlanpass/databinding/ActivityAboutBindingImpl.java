/*
 * Concrete binding that adds nothing to SimpleBinding; its constructor only forwards the component
 * and root view.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityAboutBindingImpl extends SimpleBinding {
    public ActivityAboutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
