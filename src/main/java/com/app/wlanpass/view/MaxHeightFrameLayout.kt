package com.app.wlanpass.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

/**
 * 自定义FrameLayout，支持最大高度限制
 *
 * 功能特点：
 * 1. 高度不超过固定的最大高度（600dp）
 *
 * @param context 上下文环境
 * @param attrs XML属性集
 * @param defStyleAttr 默认样式属性
 */
class MaxHeightFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 最大高度值（600dp换算成像素）
     */
    private var maxHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        600f,
        Resources.getSystem().displayMetrics
    ).toInt()

    /**
     * 重写测量方法，实现最大高度限制
     * 
     * @param widthMeasureSpec 宽度测量规格
     * @param heightMeasureSpec 高度测量规格
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The cap is 600dp converted with the system display density; at density 2.0 that is 1200
        // px.
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // A larger parent limit, or an UNSPECIFIED spec, becomes AT_MOST maxHeight, so the content
        // may be shorter but never taller. A smaller limit passes through unchanged.
        super.onMeasure(
            widthMeasureSpec, if (maxHeight < heightSize || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.AT_MOST
            ) else heightMeasureSpec
        )
    }
}
