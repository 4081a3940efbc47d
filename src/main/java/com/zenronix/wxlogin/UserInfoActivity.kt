/*
 * Profile screen filled entirely from intent extras that start puts under the same keys; nothing
 * is fetched except the avatar, which Glide loads from its URL.
 */
package com.zenronix.wxlogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.zenronix.R

/** The signed-in WeChat user's profile: avatar, nickname, sex and city. */
class UserInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
        findViewById<TextView>(R.id.common_top_title).text = getString(R.string.user_info_title)
        findViewById<ImageView>(R.id.common_top_back).setOnClickListener { finish() }
        // The avatar is cropped to a circle, and the placeholder shows until the image arrives.
        Glide.with(this).load(intent.getStringExtra("headimgurl")).circleCrop()
            .placeholder(R.drawable.ic_yonhutouxian345).into(findViewById(R.id.user_avatar))
        findViewById<TextView>(R.id.user_nickname).text = intent.getStringExtra("nickname")
        // A missing extra reads as 0 and shows as unknown, like any value other than 1 or 2.
        findViewById<TextView>(R.id.user_sex).text = when (intent.getIntExtra("sex", 0)) {
            1 -> "男"
            2 -> "女"
            else -> "未知"
        }
        findViewById<TextView>(R.id.user_city).text = intent.getStringExtra("city")
    }

    companion object {
        fun start(context: Context, nickname: String, headimgurl: String, sex: Int, city: String) {
            // No new-task flag is added, unlike PermissionActivity.start, so the start succeeds
            // only when context is an Activity.
            context.startActivity(
                Intent(context, UserInfoActivity::class.java)
                    .putExtra("nickname", nickname).putExtra("headimgurl", headimgurl)
                    .putExtra("sex", sex).putExtra("city", city)
            )
        }
    }
}
