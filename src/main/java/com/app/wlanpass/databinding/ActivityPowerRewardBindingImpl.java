/*
 * Binds the power reward screen through SimpleBinding alone, declaring no view fields, variables
 * or dirty state.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityPowerRewardBindingImpl extends SimpleBinding {
    public ActivityPowerRewardBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
