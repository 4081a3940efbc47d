/*
 * Declares the clean tab's binding as final references to its four entry views, garbage texts and
 * icons, the scan animation view and the ad container. A subclass constructor assigns them once in
 * parameter order. bind passes an inflated root to DataBindingUtil, which returns the binding for
 * that layout. No view content is set here.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.wlanpass.view.ScanFragmentView;

/** Binding of fragment_clean, the clean tab. */
public abstract class FragmentCleanBinding extends ViewDataBinding {
    /**
     * These four entries are typed as plain View, so callers get only View methods on them unless
     * they cast.
     */
    public final View phoneSpeed;
    public final View wechatClean;
    public final View imageClean;
    public final View notificationClean;
    /**
     * Four TextViews in a row: only their order in the constructor call distinguishes button,
     * info, size and unit.
     */
    public final TextView cleanFragmentGarbageButton;
    public final TextView cleanFragmentGarbageInfo;
    public final TextView cleanFragmentGarbageSize;
    public final TextView cleanFragmentGarbageUnit;
    public final ImageView cleanFragmentGarbageIcon;
    public final ImageView cleanFragmentCleanBall;
    /**
     * ScanFragmentView is the app's own view class, held here like any other reference.
     */
    public final ScanFragmentView scanAnimation;
    public final FrameLayout adContainer;

    /**
     * Parameters are stored without checks, so a view missing from the layout leaves its field
     * null. Type-alike neighbours, such as the four Views, four TextViews or two ImageViews, can
     * be swapped without a compile error.
     */
    protected FragmentCleanBinding(Object component, View root, int localFieldCount, View phoneSpeed,
            View wechatClean, View imageClean, View notificationClean, TextView cleanFragmentGarbageButton,
            TextView cleanFragmentGarbageInfo, TextView cleanFragmentGarbageSize,
            TextView cleanFragmentGarbageUnit, ImageView cleanFragmentGarbageIcon,
            ImageView cleanFragmentCleanBall, ScanFragmentView scanAnimation, FrameLayout adContainer) {
        super(component, root, localFieldCount);
        this.phoneSpeed = phoneSpeed;
        this.wechatClean = wechatClean;
        this.imageClean = imageClean;
        this.notificationClean = notificationClean;
        this.cleanFragmentGarbageButton = cleanFragmentGarbageButton;
        this.cleanFragmentGarbageInfo = cleanFragmentGarbageInfo;
        this.cleanFragmentGarbageSize = cleanFragmentGarbageSize;
        this.cleanFragmentGarbageUnit = cleanFragmentGarbageUnit;
        this.cleanFragmentGarbageIcon = cleanFragmentGarbageIcon;
        this.cleanFragmentCleanBall = cleanFragmentCleanBall;
        this.scanAnimation = scanAnimation;
        this.adContainer = adContainer;
    }

    public static FragmentCleanBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
