/*
 * Binds the task-center fragment layout through SimpleBinding, adding no fields, variables or
 * binding logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentTaskCenterBindingImpl extends SimpleBinding {
    public FragmentTaskCenterBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
