/*
 * Binds the app-item layout through SimpleBinding, with no fields, variables or behaviour of its
 * own.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class AppItemLayoutBindingImpl extends SimpleBinding {
    public AppItemLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
