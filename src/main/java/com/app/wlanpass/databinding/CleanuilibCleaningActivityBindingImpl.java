/*
 * Binds the cleaning-activity layout through SimpleBinding, adding no fields, variables or binding
 * logic of its own.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class CleanuilibCleaningActivityBindingImpl extends SimpleBinding {
    public CleanuilibCleaningActivityBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
