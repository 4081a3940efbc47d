/*
 * Loads the banner into the container, using the container's own context both for the SDK and for
 * reading the banner position id string.
 */
package com.app.wlanpass.utils

import android.view.ViewGroup
import com.app.wlanpass.R
import com.quamevo.libs.Libs

object AdBanner {

    /** Loads the banner ad into [container] through the ad SDK. */
    fun show(container: ViewGroup) {
        Libs.obtain(container.context)
            .loadTemplateAdvert(container, container.context.getString(R.string.pos_id_banner), true)
    }
}
