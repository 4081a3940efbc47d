/*
 * Binds the image detail screen through SimpleBinding alone, declaring no view references or
 * variables of its own.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityImageDetailBindingImpl extends SimpleBinding {
    public ActivityImageDetailBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
