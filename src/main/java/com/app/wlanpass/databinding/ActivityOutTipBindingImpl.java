/*
 * Binds the tip screen by handing the component and root view straight to SimpleBinding, adding
 * nothing else.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityOutTipBindingImpl extends SimpleBinding {
    public ActivityOutTipBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
