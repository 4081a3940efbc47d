/*
 * Adds nothing to SimpleBinding: the constructor only forwards the component and root view, and no
 * fields are kept.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_main: a plain container for the tab's fragment. */
public class ActivityMainBindingImpl extends SimpleBinding {
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
