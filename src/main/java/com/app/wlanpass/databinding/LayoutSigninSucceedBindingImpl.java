/*
 * Binds the sign-in succeeded layout through SimpleBinding, adding no fields, variables or binding
 * logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutSigninSucceedBindingImpl extends SimpleBinding {
    public LayoutSigninSucceedBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
