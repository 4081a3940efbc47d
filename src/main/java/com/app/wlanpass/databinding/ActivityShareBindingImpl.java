/*
 * Binds the share screen through SimpleBinding only; the constructor passes its two arguments on
 * unchanged.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityShareBindingImpl extends SimpleBinding {
    public ActivityShareBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
