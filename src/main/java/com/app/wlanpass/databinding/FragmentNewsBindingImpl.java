/*
 * Binds the news fragment layout through SimpleBinding, adding no fields, variables or logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentNewsBindingImpl extends SimpleBinding {
    public FragmentNewsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
