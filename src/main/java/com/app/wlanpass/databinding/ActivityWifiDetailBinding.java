/*
 * Declares the wifi detail screen's views and its one bindable variable, an IWifi. The views are
 * final and are set once by the subclass. The variable is kept in mWifi, read through getWifi and
 * set through the abstract setWifi, which the generated subclass implements.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lib.wifimanager.IWifi;

/** Binding of activity_wifi_detail: the network's name and details come from the variable {@code wifi}. */
public abstract class ActivityWifiDetailBinding extends ViewDataBinding {
    public final LayoutCommonTopBinding activityWifiDetailTitleBar;
    public final FrameLayout adContainer;
    public final Button cancelSharePsw;
    public final Button connectBt;
    public final Button forgetPswBt;
    public final TextView wifiDetailMac;
    public final TextView wifiDetailName;
    public final TextView wifiDetailSecurity;
    public final TextView wifiDetailSignal;

    @Bindable
    protected IWifi mWifi;

    /**
     * The nine views arrive already found by the subclass, and localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ActivityWifiDetailBinding(Object component, View root, int localFieldCount,
            LayoutCommonTopBinding activityWifiDetailTitleBar, FrameLayout adContainer, Button cancelSharePsw,
            Button connectBt, Button forgetPswBt, TextView wifiDetailMac, TextView wifiDetailName,
            TextView wifiDetailSecurity, TextView wifiDetailSignal) {
        super(component, root, localFieldCount);
        this.activityWifiDetailTitleBar = activityWifiDetailTitleBar;
        this.adContainer = adContainer;
        this.cancelSharePsw = cancelSharePsw;
        this.connectBt = connectBt;
        this.forgetPswBt = forgetPswBt;
        this.wifiDetailMac = wifiDetailMac;
        this.wifiDetailName = wifiDetailName;
        this.wifiDetailSecurity = wifiDetailSecurity;
        this.wifiDetailSignal = wifiDetailSignal;
    }

    /**
     * Abstract here; the subclass decides how a new value reaches mWifi and the views.
     */
    public abstract void setWifi(IWifi wifi);

    /**
     * Returns mWifi as stored; like any Java object field, it starts as null.
     */
    public IWifi getWifi() {
        return mWifi;
    }

    /**
     * Returns the binding already on the view, or creates one through DataBindingUtil.
     */
    public static ActivityWifiDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
