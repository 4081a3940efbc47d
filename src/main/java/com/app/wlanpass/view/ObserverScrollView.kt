/*
 * Reports ListView-style scroll states for a ScrollView. Touch events set isTouching, and each
 * scroll change reports a touch scroll while a finger is down, otherwise a fling. Lifting the
 * finger or any fling schedules a check every 80 ms. The check declares the view idle once the
 * finger is up and scrollY is unchanged between two consecutive checks. The state listener hears
 * only real changes.
 */
package com.app.wlanpass.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.AbsListView.OnScrollListener
import android.widget.ScrollView

/**
 * 自定义ScrollView，提供滚动状态监听功能
 *
 * 功能特点：
 * 1. 监听滚动状态（静止、触摸滚动、惯性滚动）
 * 2. 提供滚动位置监听器
 * 3. 检测触摸状态和滚动停止
 *
 * @param context 上下文环境
 * @param attrs XML属性集
 * @param defStyleAttr 默认样式属性
 */
class ObserverScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    
    /**
     * 滚动位置监听器
     * 参数：x, y, oldX, oldY
     */
    private var scrollListener: ((Int, Int, Int, Int) -> Unit)? = null
    
    /**
     * 滚动状态监听器
     * 参数：状态值
     */
    private var scrollStateListener: ((Int) -> Unit)? = null
    
    /**
     * 当前滚动状态
     */
    var scrollState = OnScrollListener.SCROLL_STATE_IDLE
        /**
         * Readable from outside but changed only through updateScrollState, which keeps it in step
         * with the listener.
         */
        private set
    
    /**
     * 是否正在触摸滚动
     */
    private var isTouching = false
    
    /**
     * 主线程Handler，用于滚动状态检测
     * 滚动位置在两次检测之间不变且未触摸时，视为滚动停止
     */
    private val scrollHandler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        // 上一次的滚动Y位置
        private var lastScrollY: Int = Int.MIN_VALUE

        // lastScrollY starts at Int.MIN_VALUE, so the first check always reschedules. Stopping at
        // scrollY 100 sets it to 100 at 80 ms, and IDLE follows at 160 ms.
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == 1) {
                val scrollY = getScrollY()
                if (isTouching || lastScrollY != scrollY) {
                    // 继续检测，需要重新在handler设置一个消息
                    lastScrollY = scrollY
                    postScrollCheck()
                } else {
                    // 上下滚动内容都相等时，就表示滚动停止
                    lastScrollY = Int.MIN_VALUE
                    updateScrollState(OnScrollListener.SCROLL_STATE_IDLE)
                }
                // Only what == 1 is treated as a scroll check; other messages go back to the
                // Handler as unhandled.
                return true
            }
            return false
        }
    })

    /**
     * 发送滚动检测消息
     *
     * 每隔80ms检查一次滚动状态，如果滚动停止则更新状态
     */
    private fun postScrollCheck() {
        // Removing first keeps only one check pending, so rapid scroll changes push it back rather
        // than queueing several.
        scrollHandler.removeMessages(1)
        scrollHandler.sendEmptyMessageDelayed(1, 80L)
    }

    /**
     * 更新滚动状态
     * @param newState 新的滚动状态
     */
    private fun updateScrollState(newState: Int) {
        // Repeated reports of the same state are dropped, so the listener sees only transitions.
        if (scrollState != newState) {
            scrollState = newState
            scrollStateListener?.invoke(newState)
        }
    }

    /**
     * 重写触摸事件分发方法
     * @param ev 触摸事件
     * @return 是否消费事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // There is no ACTION_DOWN case, so isTouching turns true only at the first ACTION_MOVE.
        when (ev.getAction()) {
            MotionEvent.ACTION_UP -> {
                isTouching = false
                postScrollCheck()
            }

            MotionEvent.ACTION_MOVE -> isTouching = true
            MotionEvent.ACTION_CANCEL -> {
                isTouching = false
                postScrollCheck()
            }
        }
        // Events are always handed to ScrollView, so scrolling itself behaves unchanged.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 重写滚动变化回调方法
     *
     * @param l 新的水平滚动位置
     * @param t 新的垂直滚动位置
     * @param oldl 旧的水平滚动位置
     * @param oldt 旧的垂直滚动位置
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.invoke(l, t, oldl, oldt)
        
        if (isTouching) {
            // 手指触摸滑动屏幕，标识为触摸滚动
            updateScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
        } else {
            // 没有触摸滑动屏幕，但还是滚动状态
            updateScrollState(OnScrollListener.SCROLL_STATE_FLING)
            // Each fling step pushes the idle check back, so IDLE can come only after the movement
            // stops.
            postScrollCheck()
        }
    }

    /**
     * 设置滚动位置监听器
     * @param listener 滚动位置监听器
     */
    fun setOnScrollListener(listener: ((Int, Int, Int, Int) -> Unit)?) {
        this.scrollListener = listener
    }

    /**
     * 设置滚动状态监听器
     * @param listener 滚动状态监听器
     */
    fun setOnScrollStateListener(listener: ((Int) -> Unit)) {
        this.scrollStateListener = listener
    }
}
