/*
 * Binds the network speed screen through SimpleBinding alone, declaring no view fields, variables
 * or dirty state.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityNetworkSpeedBindingImpl extends SimpleBinding {
    public ActivityNetworkSpeedBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
