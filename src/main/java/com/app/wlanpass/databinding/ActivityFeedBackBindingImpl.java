/*
 * Binds the feedback screen by passing the component and root view straight to SimpleBinding,
 * nothing more.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityFeedBackBindingImpl extends SimpleBinding {
    public ActivityFeedBackBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
