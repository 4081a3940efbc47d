/*
 * Fills in the finish text with the network name. The name is the navigation graph's declared
 * default for wifi_key; a missing argument, a null default or a default that is not a String all
 * give the fixed fallback name.
 */
package com.app.wlanpass.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.app.wlanpass.R
import com.zenronix.commonlib.BaseFragment
import com.zenronix.commonlib.BaseViewModel

/** End of the speed-up graph: says the speed-up of the network is done. */
class WifiSpeedFinishFragment :
    BaseFragment<ViewDataBinding, BaseViewModel>(R.layout.fragment_wifi_speed_finish) {

    override fun initView(savedInstanceState: Bundle?) {
        // Same name as WifiSpeedUpFragment shows: the graph's wifi_key default, or the mobile network.
        val name = findNavController().graph.arguments["wifi_key"]?.defaultValue as? String ?: "移动网络"
        dataBinding.root.findViewById<TextView>(R.id.wifi_speed_finish_text).text =
            getString(R.string.wifi_speed_finish, name)
    }
}
