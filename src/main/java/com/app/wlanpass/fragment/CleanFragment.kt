/*
 * Drives the cleaning screen: four shortcut items, one garbage button whose label also records its
 * state, and an ad banner. Tapping the button while it shows the scan label starts a CleanManager
 * scan with a ScanCallback. onFileFound adds each file's size to garbageSize and refreshes the
 * readout; onResultsReady then either stores the grouped results in garbageMap and switches the
 * label to the clean label, or resets. A later tap collects the selected files from garbageMap and
 * hands them to CleaningActivity. resetUi returns the labels to the scan state, both after a clean
 * and when a "clean" message arrives through AppDataStore.
 */
package com.app.wlanpass.fragment

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.cleanui.CleanFinishAdActivity
import com.app.wlanpass.cleanui.CleaningActivity
import com.app.wlanpass.cleanui.ImageDetailActivity
import com.app.wlanpass.cleanui.TrashDetailActivity
import com.app.wlanpass.cleanui.WechatDetailActivity
import com.app.wlanpass.databinding.FragmentCleanBinding
import com.app.wlanpass.ext.ActionGuard
import com.app.wlanpass.utils.AdBanner
import com.app.wlanpass.utils.AppConfig
import com.app.wlanpass.utils.AppDataStore
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.SizeFormatter
import com.app.wlanpass.utils.UserCache
import com.daldevel.clean.CleanManager
import com.daldevel.clean.FileInfo
import com.daldevel.clean.ScanResultListener
import com.zenronix.commonlib.BaseFragment
import com.zenronix.commonlib.BaseViewModel
import com.zenronix.commonlib.rotateAnimation
import com.zenronix.commonlib.scaleAnimation
import com.zenronix.permissionlib.PermissionHelper
import java.util.ArrayList
import java.util.HashMap
import java.util.Random

class CleanFragment : BaseFragment<FragmentCleanBinding, BaseViewModel>(R.layout.fragment_clean) {
    /**
     * Running byte total of the files reported by the current scan. resetUi sets it back to zero,
     * and cleanSelected passes it to CleaningActivity unchanged.
     */
    private var garbageSize = 0L
    /**
     * Wall-clock time of the last phone speed-up run that was started. It stays 0 until the first
     * run, so the first tap always starts one.
     */
    private var lastCleanTime = 0L
    private var selectedFiles = ArrayList<FileInfo>()
    /**
     * Scan results grouped by key. They are replaced only when a scan ends above minGarbageSize,
     * and resetUi does not clear them.
     */
    private var garbageMap = HashMap<String, ArrayList<FileInfo>>()
    /**
     * Totals must be strictly greater than this, so a scan that totals 0 or 1 byte counts as
     * empty.
     */
    private val minGarbageSize = 1L
    private var lastUpdateTime = 0L
    override fun initView(savedInstanceState: Bundle?) {
        setupItem(
            dataBinding.phoneSpeed, R.drawable.item_phone_speed, "手机优化", "优化手机内存"
        ) {
            val now = System.currentTimeMillis()
            // A new speed-up run is only started if the last one is more than two minutes ago
            if (now - lastCleanTime > 120000) {
                // nextInt(400) yields 0..399, so value is 300..699. Multiplied twice by 1024 it
                // becomes bytes, e.g. 300 * 1048576 = 314572800.
                val value = Random().nextInt(400) + 300
                CleaningActivity.starter.start(requireContext(), (value * 1024L) * 1024L, ArrayList(), isPhoneSpeed = true)
                // Set only on the branch that starts a run, so repeated taps inside the window
                // keep opening the finish screen without extending the window.
                lastCleanTime = System.currentTimeMillis()
            } else {
                CleanFinishAdActivity.starter.start(requireContext(), null, isPhoneSpeed = true)
            }
        }
        setupItem(dataBinding.wechatClean, R.drawable.item_wechat_clean, "微信专清", "清理微信缓存") {
            WechatDetailActivity.starter.start(requireContext())
        }
        setupItem(dataBinding.imageClean, R.drawable.item_image_clean, "图片专清", "清理图片缓存") {
            ImageDetailActivity.starter.start(requireContext())
        }
        setupItem(
            dataBinding.notificationClean, R.drawable.item_notification_clean, "通知栏专清", "清理通知栏缓存"
        ) {
            // Without notification listener access, no cancel request is made. The user is sent to
            // the settings screen and has to tap again after granting access.
            if (PermissionHelper.isNotificationListenerEnabled(requireContext())) {
                CleanManager.getInstance(requireContext()).requestCancelAllNotifications()
                val value = Random().nextInt(4000) + 3000
                CleaningActivity.starter.start(requireContext(), value.toLong(), ArrayList(), isNotificationClean = true)
            } else {
                PermissionHelper.openNotificationListenSettings(requireContext())
            }
        }
        // The button's text is the only record of the scan phase, so each branch must match
        // exactly the string set by scanGarbage, onResultsReady or resetUi. Any other text makes
        // the tap do nothing.
        dataBinding.cleanFragmentGarbageButton.setOnClickListener {
            requireContext().ActionGuard {
                if (dataBinding.cleanFragmentGarbageButton.text == getString(R.string.scan_garbage)) {
                    scanGarbage()
                    // Clears any animation on the button itself, such as the scale pulse that
                    // onResultsReady starts.
                    dataBinding.cleanFragmentGarbageButton.clearAnimation()
                    dataBinding.cleanFragmentCleanBall.visibility = View.VISIBLE
                    dataBinding.cleanFragmentCleanBall.rotateAnimation()
                } else if (dataBinding.cleanFragmentGarbageButton.text == getString(R.string.stop_scan_text)) {
                    stopScan()
                } else if (dataBinding.cleanFragmentGarbageButton.text == getString(R.string.clean_at_once_text)) {
                    cleanSelected()
                }
            }
        }
        if (AppConfig.isAdEnabled()) {
            AdBanner.show(dataBinding.adContainer)
        }
        dataBinding.cleanFragmentGarbageInfo.setOnClickListener {
            if (dataBinding.cleanFragmentGarbageInfo.text == getString(R.string.look_detail_text)) {
                // This only opens once onResultsReady has set this label, which happens only after a
                // scan found more than minGarbageSize.
                TrashDetailActivity.start(requireActivity(), 1234, garbageSize, garbageMap)
            }
        }
        AppDataStore.messageLiveData.observe(this) {
            if (it == "clean") {
                // Clearing the value right after handling it stops the same "clean" message from
                // resetting the screen again when observation restarts.
                AppDataStore.messageLiveData.value = null
                resetUi()
            }
        }
        lifecycleScope.launchWhenResumed {
            if (UserCache.isVip()) {
                (requireActivity() as? MainActivity)?.onCleanPageResumed()
            } else {
                // Posting defers the guide until after the button has been laid out, so the guide
                // can be anchored to it.
                dataBinding.cleanFragmentGarbageButton.post {
                    GuideUtils.showGuide(requireActivity(), dataBinding.cleanFragmentGarbageButton)
                }
            }
        }
    }

    private fun cleanSelected() {
        // Rebuilt on every clean, so files chosen in an earlier round are not sent again.
        selectedFiles.clear()
        garbageMap.keys.forEach { key ->
            garbageMap[key]?.forEach {
                if (it.isSelect) {
                    selectedFiles.add(it)
                }
            }
        }
        // Passes the whole scan total garbageSize together with the selected files. resetUi then
        // sets the total back to 0.
        CleaningActivity.starter.start(requireContext(), garbageSize, selectedFiles, isGarbageClean = true)
        resetUi()
    }

    private fun resetUi() {
        // Once this label no longer equals look_detail_text, the info click does nothing until a
        // new scan finishes.
        dataBinding.cleanFragmentGarbageInfo.text = getString(R.string.look_garbage)
        dataBinding.cleanFragmentGarbageButton.text = getString(R.string.scan_garbage)
        dataBinding.cleanFragmentGarbageSize.text = ""
        dataBinding.cleanFragmentGarbageUnit.text = ""
        dataBinding.cleanFragmentGarbageIcon.visibility = View.VISIBLE
        garbageSize = 0L
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun scanGarbage() {
        // Swings the icon between -20 and 20 degrees around its centre, reversing every 100 ms
        // with no end. It stops when stopAnimation or the first visible progress update clears it.
        val animation = RotateAnimation(
            -20f, 20f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 100
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        dataBinding.cleanFragmentGarbageIcon.startAnimation(animation)
        dataBinding.scanAnimation.startAnimation()
        dataBinding.cleanFragmentGarbageButton.text = getString(R.string.stop_scan_text)
        dataBinding.cleanFragmentGarbageInfo.text = getString(R.string.garbage_scanning_text)
        // Each scan gets a fresh ScanCallback. Being an inner class, it writes directly into this
        // fragment's garbageSize, lastUpdateTime and garbageMap.
        CleanManager.getInstance(requireContext()).scanFiles(ScanCallback())
    }

    inner class ScanCallback : ScanResultListener {
        override fun onFileFound(file: FileInfo) {
            // Added before the throttle check, so the total stays exact even for files whose
            // display update is skipped.
            garbageSize += file.size
            val now = System.currentTimeMillis()
            // Refresh the scan progress at most every 50 ms
            if (now - lastUpdateTime >= 50) {
                // The activity check keeps getString and the view updates from running after the
                // fragment is detached.
                if (garbageSize > minGarbageSize && activity != null) {
                    dataBinding.cleanFragmentGarbageInfo.text = getString(R.string.garbage_scanning_text2, file.path)
                    dataBinding.cleanFragmentGarbageIcon.clearAnimation()
                    dataBinding.cleanFragmentGarbageIcon.visibility = View.GONE
                    // formatParts gives the number at index 0 and the unit at index 1, and each
                    // goes into its own view.
                    val size = SizeFormatter.formatParts(garbageSize)
                    dataBinding.cleanFragmentGarbageSize.text = size[0]
                    dataBinding.cleanFragmentGarbageUnit.text = size[1]
                }
                lastUpdateTime = System.currentTimeMillis()
            }
        }

        override fun onResultsReady(results: HashMap<String, ArrayList<FileInfo>>) {
            // A detached fragment ignores the results entirely, so garbageMap and the labels keep
            // their previous values.
            val activity = activity ?: return
            stopAnimation()
            if (garbageSize > minGarbageSize) {
                val size = SizeFormatter.formatParts(garbageSize)
                dataBinding.cleanFragmentGarbageSize.text = size[0]
                dataBinding.cleanFragmentGarbageUnit.text = size[1]
                dataBinding.cleanFragmentGarbageIcon.visibility = View.GONE
                dataBinding.cleanFragmentGarbageInfo.text = getString(R.string.look_detail_text)
                dataBinding.cleanFragmentGarbageButton.text = activity.getString(R.string.clean_at_once_text)
                dataBinding.cleanFragmentGarbageButton.scaleAnimation()
                garbageMap = results
                // The scan guide is deferred until the fragment is resumed.
                lifecycleScope.launchWhenResumed {
                    GuideUtils.showScanGuide(requireActivity(), dataBinding.cleanFragmentGarbageButton)
                }
            } else {
                resetUi()
            }
        }
    }

    private fun stopScan() {
        // Calls stopCleaner and then clears the animations. The button and info labels are not
        // changed here.
        CleanManager.getInstance(requireContext()).stopCleaner()
        stopAnimation()
    }

    /**
     * Shared by stopScan and onResultsReady. INVISIBLE hides the ball but keeps its space in the
     * layout.
     */
    private fun stopAnimation() {
        dataBinding.cleanFragmentGarbageIcon.clearAnimation()
        dataBinding.cleanFragmentCleanBall.clearAnimation()
        dataBinding.cleanFragmentCleanBall.visibility = View.INVISIBLE
        dataBinding.scanAnimation.stopAnimation()
    }
}
