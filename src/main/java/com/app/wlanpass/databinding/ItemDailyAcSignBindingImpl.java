/*
 * Binds the daily sign item layout variant through SimpleBinding, adding no fields, variables or
 * logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemDailyAcSignBindingImpl extends SimpleBinding {
    public ItemDailyAcSignBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
