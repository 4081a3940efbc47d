/*
 * Binds the lock-time screen through SimpleBinding only; the constructor forwards its arguments
 * and keeps nothing.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityLockTimeBindingImpl extends SimpleBinding {
    public ActivityLockTimeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
