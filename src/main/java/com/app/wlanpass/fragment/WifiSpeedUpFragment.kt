/*
 * Plays a timed three-step speed-up animation, then navigates to the finish screen. initView reads
 * wifi_key from the navigation graph's argument defaults and starts runSpeedUpSequence. That
 * coroutine fills the three rows with setItemTexts and moves each row through setItemState. The
 * rows run strictly one after another, with each finished row starting the next. Navigation
 * follows after three delays of two seconds each.
 */
package com.app.wlanpass.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.wlanpass.R
import com.app.wlanpass.databinding.FragmentWifiSpeedUpBinding
import com.app.wlanpass.databinding.WifiProcessItemBinding
import com.zenronix.commonlib.BaseFragment
import com.zenronix.commonlib.BaseViewModel
import com.zenronix.commonlib.rotateAnimation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WifiSpeedUpFragment :
    BaseFragment<FragmentWifiSpeedUpBinding, BaseViewModel>(R.layout.fragment_wifi_speed_up) {
    /**
     * Public to read but set only here; when null, runSpeedUpSequence uses its fallback display
     * name and the non-WiFi prefix.
     */
    var wifiKey: String? = null
        private set

    override fun initView(savedInstanceState: Bundle?) {
        val args = this.findNavController().graph.arguments
        // Reads the graph-level default value, not an argument passed with this navigation; a
        // missing entry or a non-String value gives null.
        wifiKey = args["wifi_key"]?.defaultValue as? String

        // Runs after wifiKey is assigned, because the labels depend on it.
        runSpeedUpSequence()
    }

    private fun setItemTexts(binding: WifiProcessItemBinding, mainTitle: String, subTitle: String) {
        binding.wifiStatusMaintitle.text = mainTitle
        binding.wifiStatusItemSubtitle.text = subTitle
        // The subtitle is made visible every time, even when subTitle is empty.
        binding.wifiStatusItemSubtitle.isVisible = true
    }

    // state: 0 未开始, 1 加载中, 2 已完成
    private fun setItemState(binding: WifiProcessItemBinding, state: Int) {
        // Any value other than 0, 1 or 2 matches no branch and leaves the icon unchanged.
        when (state) {
            0 -> {
                binding.wifiStatusIcon.visibility = View.INVISIBLE
                binding.wifiStatusIcon.clearAnimation()
            }

            1 -> {
                binding.wifiStatusIcon.isVisible = true
                binding.wifiStatusIcon.setImageResource(R.drawable.ic_jiazaiing49rf)
                binding.wifiStatusIcon.rotateAnimation()
            }

            2 -> {
                binding.wifiStatusIcon.isVisible = true
                binding.wifiStatusIcon.setImageResource(R.drawable.ic_gouimks)
                // Clears the animation started in state 1, so the finished icon stays still.
                binding.wifiStatusIcon.clearAnimation()
            }
        }
    }

    private fun runSpeedUpSequence() {
        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed, so
        // leaving early skips the remaining steps and the navigation.
        lifecycleScope.launch {
            val displayName = wifiKey ?: "移动网络"
            // Example: wifiKey "Home" gives the name "Home" and the prefix "WiFi"; null gives the
            // fallback name and the other prefix.
            val prefix =if (wifiKey != null)"WiFi"
            else  "移动"
            dataBinding.speedIconCircle.rotateAnimation()

            // 设置顶部信息
            dataBinding.wifiName.text = displayName

            // 配置三个项目的文字
            setItemTexts(
                dataBinding.speedCleanMemory,
                getString(R.string.clean_memory),
                getString(R.string.clean_memory_sub)
            )

            // Only this title depends on the network type; the prefix is joined to the string
            // resource with no space.
            setItemTexts(
                dataBinding.speedSignalEnhance,
                prefix+getString(R.string.signal_enhance),
                getString(R.string.signal_enhance_sub)
            )
            setItemTexts(
                dataBinding.speedIntelligent,
                getString(R.string.speed_intelligent),
                getString(R.string.speed_intelligent_sub)
            )




            // 开始执行动画序列
            setItemState(dataBinding.speedCleanMemory, 1) // 加载中

            delay(2000) // 等待2秒

            setItemState(dataBinding.speedCleanMemory, 2) // 已完成
            // Completing one row and starting the next in the same step keeps only one row loading
            // at a time.
            setItemState(dataBinding.speedSignalEnhance, 1) // 开始下一个

            delay(2000) // 等待2秒

            setItemState(dataBinding.speedSignalEnhance, 2) // 已完成
            setItemState(dataBinding.speedIntelligent, 1) // 开始下一个

            delay(2000) // 等待2秒

            setItemState(dataBinding.speedIntelligent, 2) // 已完成

            // 所有加速完成，停止顶部旋转动画
            dataBinding.speedIconCircle.clearAnimation()

            // The qualified this is needed because a bare this inside launch refers to the
            // coroutine scope; navigation runs only after all three rows are done.
            this@WifiSpeedUpFragment.findNavController().navigate(R.id.wifi_speed_finish_fragment)
        }
    }
}
