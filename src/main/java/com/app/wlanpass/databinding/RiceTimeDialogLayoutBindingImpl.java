/*
 * Binding for a layout with no bound views or variables; SimpleBinding supplies all of its rebind
 * bookkeeping.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class RiceTimeDialogLayoutBindingImpl extends SimpleBinding {
    public RiceTimeDialogLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
