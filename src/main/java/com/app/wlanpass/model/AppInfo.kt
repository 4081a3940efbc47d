/*
 * App entry whose observable checked flag defaults to false and whose uri is built from
 * packageName.
 */
package com.app.wlanpass.model

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean

data class AppInfo(
    val packageName: String,
    val appName: String,
    val size: Long,
    val icon: Drawable,
    var checked: ObservableBoolean= ObservableBoolean(false),
    val uri: String = "package:$packageName"
)
