/*
 * Holds final references to every view of the password dialog. A subclass constructor sets them
 * once, in the same order as its parameters. Nothing here reads or writes view content; callers
 * act on the views directly. bind passes an inflated root to DataBindingUtil, which returns the
 * binding generated for that layout.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_wifi_password: password form (pswLayout) and progress/result view (tipsLayout). */
public abstract class DialogWifiPasswordBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final Button confirmButton;
    public final TextView dialogClose;
    public final ImageView dialogShareSucceedMetrial;
    public final ImageView passwordEye;
    public final LinearLayout pswLayout;
    public final CheckBox shareCheckbox;
    public final Button shareClose;
    public final TextView shareProtocal;
    public final LinearLayout shareProtocalLay;
    public final TextView shareStatus;
    public final TextView shareSucceedDes;
    public final TextView shareSucceedThx;
    public final LinearLayout tipsLayout;
    public final TextView wifiName;
    /**
     * Typed as EditText, so callers can read the typed text from it without a cast.
     */
    public final EditText wifiPassword;

    /**
     * The parameters match the field order and are stored without checks. Several share a type
     * (TextView, LinearLayout, Button, ImageView), so a misordered call still compiles and
     * silently wires the wrong view.
     */
    protected DialogWifiPasswordBinding(Object component, View root, int localFieldCount,
            FrameLayout adContainer, Button confirmButton, TextView dialogClose,
            ImageView dialogShareSucceedMetrial, ImageView passwordEye, LinearLayout pswLayout,
            CheckBox shareCheckbox, Button shareClose, TextView shareProtocal, LinearLayout shareProtocalLay,
            TextView shareStatus, TextView shareSucceedDes, TextView shareSucceedThx, LinearLayout tipsLayout,
            TextView wifiName, EditText wifiPassword) {
        super(component, root, localFieldCount);
        this.adContainer = adContainer;
        this.confirmButton = confirmButton;
        this.dialogClose = dialogClose;
        this.dialogShareSucceedMetrial = dialogShareSucceedMetrial;
        this.passwordEye = passwordEye;
        this.pswLayout = pswLayout;
        this.shareCheckbox = shareCheckbox;
        this.shareClose = shareClose;
        this.shareProtocal = shareProtocal;
        this.shareProtocalLay = shareProtocalLay;
        this.shareStatus = shareStatus;
        this.shareSucceedDes = shareSucceedDes;
        this.shareSucceedThx = shareSucceedThx;
        this.tipsLayout = tipsLayout;
        this.wifiName = wifiName;
        this.wifiPassword = wifiPassword;
    }

    /**
     * The concrete class returned is chosen by DataBindingUtil from the view's layout. The static
     * type here only fixes what callers see.
     */
    public static DialogWifiPasswordBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
