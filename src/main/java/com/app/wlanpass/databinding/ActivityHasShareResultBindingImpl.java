/*
 * Binds the share-result screen by forwarding construction to SimpleBinding, with no state or
 * views kept here.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityHasShareResultBindingImpl extends SimpleBinding {
    public ActivityHasShareResultBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
