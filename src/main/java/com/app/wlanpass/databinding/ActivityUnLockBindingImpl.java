package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityUnLockBindingImpl extends SimpleBinding {
    public ActivityUnLockBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
