/*
 * Binds the mine fragment layout through SimpleBinding, adding no fields, variables or logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentMineBindingImpl extends SimpleBinding {
    public FragmentMineBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
