/*
 * Binding for a layout that has nothing to bind, inheriting the whole dirty-flag and rebind cycle
 * from SimpleBinding.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class TaskListItemBindingImpl extends SimpleBinding {
    public TaskListItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
