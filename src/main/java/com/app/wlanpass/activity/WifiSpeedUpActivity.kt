/*
 * Builds the speed-up navigation graph in code so it can carry the network name. The graph is
 * inflated, given a wifi_key default from the intent, and only then assigned to the controller.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.app.wlanpass.R
import com.zenronix.commonlib.BaseActivity
import com.zenronix.commonlib.BaseViewModel

/** Hosts the speed-up graph: WifiSpeedUpFragment, then WifiSpeedFinishFragment. */
class WifiSpeedUpActivity : BaseActivity<ViewDataBinding, BaseViewModel>(R.layout.activity_wifi_speed_up) {

    override fun initView(savedInstanceState: Bundle?) {
        // The cast requires wifi_speed_nav_host in the layout to be a NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.wifi_speed_nav_host) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.wifi_speed_up_graph)
        // The fragments read the network name as the graph's wifi_key default; absent means the mobile network.
        intent.getStringExtra(EXTRA_WIFI_NAME)?.let {
            graph.addArgument("wifi_key", NavArgument.Builder().setDefaultValue(it).build())
        }
        // Assigning the graph opens its start destination, so the argument has to be added before
        // this.
        navController.graph = graph
    }

    companion object {
        private const val EXTRA_WIFI_NAME = "wifi_name"

        /**
         * A null wifiName reads back as null, so no argument is added and the fragments fall back
         * to the mobile network.
         */
        fun start(context: Context, wifiName: String?) {
            context.startActivity(Intent(context, WifiSpeedUpActivity::class.java).putExtra(EXTRA_WIFI_NAME, wifiName))
        }
    }
}
