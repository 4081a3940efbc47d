/*
 * Base for data-binding screens: onCreate binds the layout, makes the activity the binding's
 * lifecycle owner and only then calls initView, so subclasses find dataBinding already set;
 * setupTitleBar fills a shared title bar binding.
 */
package com.zenronix.commonlib

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.wlanpass.databinding.LayoutCommonTopBinding

/** Screen base: binds [layoutId] as the content view, then hands over to [initView]. */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel>(@LayoutRes private val layoutId: Int) :
    AppCompatActivity() {

    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var dataBinding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, layoutId)
        // Lets LiveData used in layout expressions update the views while the screen lives.
        dataBinding.lifecycleOwner = this
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /** Shows [title] in the included title bar; back runs [onBack], or closes the screen. */
    fun setupTitleBar(
        titleBar: LayoutCommonTopBinding,
        title: String,
        @ColorRes bgColorRes: Int = 0,
        onBack: (() -> Unit)? = null
    ) {
        titleBar.commonTopTitle.text = title
        // 0 means no colour was given, and the bar keeps its layout background.
        if (bgColorRes != 0) {
            titleBar.root.setBackgroundColor(ContextCompat.getColor(this, bgColorRes))
        }
        // A given onBack replaces finish: invoke returns Unit, not null, so finish runs only when
        // onBack is null.
        titleBar.commonTopBack.setOnClickListener { onBack?.invoke() ?: finish() }
    }
}
