/*
 * Full-screen activity that shows one web page in a WebView. `start` passes the URL and text zoom
 * as intent extras. `onCreate` sets the layout, makes the system bars translucent, reads both
 * extras, then configures and loads the WebView. The zoom extra has to be read before
 * `initWebView`, because the settings block copies `defaultTextZoom`.
 */
package com.zenronix.permissionlib

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

class WebActivity : AppCompatActivity() {
    private var mUrl: String? = null
    /**
     * Text zoom as a percentage, where 100 is unscaled; replaced by the intent extra in
     * `onCreate`.
     */
    private var defaultTextZoom: Int = 100

    private fun initWebView(url: String?) {
        val webView = findViewById<WebView>(R.id.permission_lib_webview)
        webView.settings.apply {
            // 允许 http 与 https 混合内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            // 设置文本缩放
            textZoom = defaultTextZoom
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            // Together with overview mode, lays out pages at their declared viewport width and
            // zooms out to fit the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
            defaultZoom = WebSettings.ZoomDensity.MEDIUM
            setSupportZoom(true)
            pluginState = WebSettings.PluginState.ON
            setDatabaseEnabled(true)
            setDomStorageEnabled(true)
        }
        webView.apply {
            // 禁止长按
            isLongClickable = false
            // scrollBar隐藏
            isScrollbarFadingEnabled = true
            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

            isDrawingCacheEnabled = true

            // An empty WebViewClient keeps link navigation inside this WebView instead of passing
            // it to another app.
            webViewClient = object : WebViewClient() {}
        }

        webView.loadUrl(url)
    }

    /**
     * On Android 5.0+ the later `addFlags` calls set translucent status again after it was
     * cleared, so the window ends up fullscreen with translucent status and navigation bars.
     */
    private fun setStatusBarTranslation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            with(window)
            {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 5.0 以上，设置状态栏背景为透明
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                statusBarColor = Color.TRANSPARENT


                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4 开启沉浸式
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.permission_activity_web)
        setStatusBarTranslation()

        // The keys must match those written in `start`.
        mUrl = intent.getStringExtra("web_url")
        // Falls back to 100 when the extra is missing.
        defaultTextZoom = intent.getIntExtra("textZoom", 100)
        initWebView(mUrl)
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers pass any Context, not only an Activity.
         */
        fun start(context: Context, url: String, textZoom: Int = 100) {
            val starter =
                Intent(context, WebActivity::class.java)
                    .putExtra("web_url", url)
                    .putExtra("textZoom", textZoom)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(starter)
        }
    }
}
