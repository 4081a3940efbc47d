/*
 * Binding for a layout without bound views or variables; it relies entirely on SimpleBinding for
 * its rebind state.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class WifiNetworkInstrumentBindingImpl extends SimpleBinding {
    public WifiNetworkInstrumentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
