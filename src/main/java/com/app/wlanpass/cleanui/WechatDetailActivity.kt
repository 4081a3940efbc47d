/*
 * Replaces the parent's media scan with a walk of WeChat's storage folder and keeps the parent's
 * list, ticking and cleaning. The walk runs on Dispatchers.IO, and onReady runs back on the main
 * thread. lifecycleScope drops the callback if the screen closes first.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.daldevel.clean.FileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** WeChat clean: WeChat's files under tencent/MicroMsg, grouped as images, videos and other files. */
class WechatDetailActivity : ImageDetailActivity() {
    override val titleRes = R.string.wechat_clean_title

    override fun scan(onReady: (HashMap<String, ArrayList<FileInfo>>) -> Unit) {
        lifecycleScope.launch {
            onReady(withContext(Dispatchers.IO) { scanWechat() })
        }
    }

    private fun scanWechat(): HashMap<String, ArrayList<FileInfo>> {
        val images = ArrayList<FileInfo>()
        val videos = ArrayList<FileInfo>()
        val others = ArrayList<FileInfo>()
        // A missing folder gives three empty groups, since only regular files pass the filter.
        File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg").walkTopDown().filter { it.isFile }.forEach {
            val info = FileInfo()
            info.name = it.name
            info.path = it.path
            info.size = it.length()
            info.fileType = 7
            // Extensions are matched case-insensitively: IMG.JPG goes to images, and anything
            // unlisted, such as .mov, goes to other files.
            when (it.extension.lowercase()) {
                "jpg", "jpeg", "png", "gif", "webp" -> images
                "mp4", "3gp" -> videos
                else -> others
            }.add(info)
        }
        // All three groups are always returned, even when they are empty.
        return hashMapOf(
            getString(R.string.wechat_group_image) to images,
            getString(R.string.wechat_group_video) to videos,
            getString(R.string.wechat_group_file) to others
        )
    }

    companion object starter {
        fun start(context: Context) {
            context.startActivity(Intent(context, WechatDetailActivity::class.java))
        }
    }
}
