/*
 * Static screen: its only work is to set the title bar above the protocol text from the layout.
 */
package com.app.wlanpass.activity

import android.os.Bundle
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityShareProtocalBinding
import com.zenronix.commonlib.BaseActivity
import com.zenronix.commonlib.BaseViewModel

/** The Wi-Fi share protocol; its text is in the layout. */
class ShareProtocalActivity :
    BaseActivity<ActivityShareProtocalBinding, BaseViewModel>(R.layout.activity_share_protocal) {

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.shareProtocalTitleBar, getString(R.string.share_protocal_title))
    }
}
