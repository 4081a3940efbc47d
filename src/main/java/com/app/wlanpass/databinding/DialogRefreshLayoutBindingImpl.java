/*
 * Binds the refresh dialog layout through SimpleBinding, adding no fields, variables or binding
 * logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogRefreshLayoutBindingImpl extends SimpleBinding {
    public DialogRefreshLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
