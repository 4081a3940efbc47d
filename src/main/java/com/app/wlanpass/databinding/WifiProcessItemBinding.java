/*
 * Holds the main title, subtitle and icon of one speed-up step so callers set them directly
 * instead of through binding variables. The subclass looks the views up and hands them to the
 * constructor, and bind lets DataBindingUtil return the binding for an already inflated view,
 * typed as this class by the generic call.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of wifi_process_item, one step of the Wi-Fi speed-up (titles and state icon). */
public abstract class WifiProcessItemBinding extends ViewDataBinding {
    public final TextView wifiStatusMaintitle;
    public final TextView wifiStatusItemSubtitle;
    public final ImageView wifiStatusIcon;

    protected WifiProcessItemBinding(Object component, View root, int localFieldCount,
            TextView wifiStatusMaintitle, TextView wifiStatusItemSubtitle, ImageView wifiStatusIcon) {
        super(component, root, localFieldCount);
        this.wifiStatusMaintitle = wifiStatusMaintitle;
        this.wifiStatusItemSubtitle = wifiStatusItemSubtitle;
        this.wifiStatusIcon = wifiStatusIcon;
    }

    public static WifiProcessItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
