/*
 * Binds the cleaning screen through SimpleBinding only; the constructor forwards its arguments and
 * keeps no state.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityFakeCleaningBindingImpl extends SimpleBinding {
    public ActivityFakeCleaningBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
