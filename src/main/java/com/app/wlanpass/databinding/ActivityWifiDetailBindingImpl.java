/*
 * Binds the Wi-Fi detail screen to one network. The constructor finds every view by id and wraps
 * the title bar. It then schedules a full first pass. A network handed in through setWifi or
 * setVariable sets a dirty bit and requests a rebind. The later executeBindings call copies that
 * network's name, security, signal level and MAC into the text views, then flushes the contained
 * title bar. The dirty flags are only read or changed while holding this object's lock.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.app.wlanpass.BR;
import com.app.wlanpass.R;
import com.lib.wifimanager.IWifi;

public class ActivityWifiDetailBindingImpl extends ActivityWifiDetailBinding {
    /**
     * Bit 0x1 means the wifi variable changed and bit 0x2 means everything must be rebound.
     * Starting at -1 sets every bit, so the first pass runs in full.
     */
    private long mDirtyFlags = -1;

    public ActivityWifiDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                LayoutCommonTopBinding.bind(root.findViewById(R.id.activity_wifi_detail_title_bar)),
                root.findViewById(R.id.ad_container), root.findViewById(R.id.cancel_share_psw),
                root.findViewById(R.id.connect_bt), root.findViewById(R.id.forget_psw_bt),
                root.findViewById(R.id.wifi_detail_mac), root.findViewById(R.id.wifi_detail_name),
                root.findViewById(R.id.wifi_detail_security), root.findViewById(R.id.wifi_detail_signal));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 is replaced by the full-rebind bit.
        // executeBindings treats both bits the same.
        synchronized (this) { mDirtyFlags = 0x2L; }
        activityWifiDetailTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in the contained title bar counts as pending here, even when this binding's
        // own flags are zero.
        return activityWifiDetailTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.wifi == variableId) {
            setWifi((IWifi) variable);
            return true;
        }
        // Any id other than BR.wifi is refused and left for the caller to handle.
        return false;
    }

    @Override
    public void setWifi(IWifi wifi) {
        this.mWifi = wifi;
        // ORed, not assigned, so a full-rebind bit that is already pending is kept.
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.wifi);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setWifi that arrives during
            // the pass sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IWifi wifi = mWifi;
        // Mask 0x3 fires on either bit. For example, after setWifi alone the flags are 0x1, and
        // 0x1 & 0x3 = 1. A null network skips the block and leaves the old texts in place.
        if ((dirtyFlags & 0x3L) != 0 && wifi != null) {
            // Labels are the layout's own strings; the values come from the network.
            android.content.Context c = getRoot().getContext();
            wifiDetailName.setText(wifi.name());
            // Each line is the layout's label, a full-width colon, then the value converted to
            // text by string concatenation.
            wifiDetailSecurity.setText(c.getString(R.string.wifi_security) + "：" + wifi.capabilities());
            wifiDetailSignal.setText(c.getString(R.string.wifi_signal) + "：" + wifi.level());
            wifiDetailMac.setText(c.getString(R.string.wifi_mac) + "：" + wifi.mac());
        }
        // Runs even when nothing here changed, so the title bar's own pending work is flushed in
        // the same pass.
        executeBindingsOn(activityWifiDetailTitleBar);
    }
}
