/*
 * Binds the second app-item layout through SimpleBinding, with no fields or behaviour of its own.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class AppItemLayout2BindingImpl extends SimpleBinding {
    public AppItemLayout2BindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
