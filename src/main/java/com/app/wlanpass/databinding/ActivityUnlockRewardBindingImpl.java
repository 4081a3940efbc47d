package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityUnlockRewardBindingImpl extends SimpleBinding {
    public ActivityUnlockRewardBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
