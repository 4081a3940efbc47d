/*
 * Binds the discover fragment layout through SimpleBinding, adding no fields, variables or binding
 * logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentDiscoverBindingImpl extends SimpleBinding {
    public FragmentDiscoverBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
