/*
 * Binds the red-packet popup layout through SimpleBinding, adding no fields, variables or binding
 * logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class PopwindowRedpackBindingImpl extends SimpleBinding {
    public PopwindowRedpackBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
