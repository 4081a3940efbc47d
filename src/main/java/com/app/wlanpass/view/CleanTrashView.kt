/*
 * Plays a two-phase cleaning animation over two stacked layouts. In the trash phase the circle
 * image spins, the trash icon's height pulses, and the size text counts down from trashSize to
 * zero. At 60% of the requested duration a handler message fades and shrinks the trash container.
 * Its end listener then stops the loops, removes the trash layout and plays the finish phase: the
 * commend layout pops in, the stars fade and the commend image tilts. onCleanFinished fires 1600
 * ms after the finish phase starts; setTrashSize must come before startTrashAnimation, and
 * stopAnimations drops every pending step.
 */
package com.app.wlanpass.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.app.wlanpass.R
import com.app.wlanpass.utils.SizeFormatter

/**
 * 清理动画控件
 *
 * 用于展示垃圾清理的综合动画效果，包含垃圾桶动画、数字滚动计数和完成页面
 */
class CleanTrashView : FrameLayout {
    /**
     * The context is asserted non-null, so a null context throws before initViews runs.
     */
    constructor(context: Context?) : super(context!!) {
        initViews(null, 0)
    }
    
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initViews(attrs, 0)
    }
    
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        initViews(attrs, defStyle)
    }
    
    /**
     * First inflated layer; it is removed from this view once the fade-out ends.
     */
    private var trashLayout: View? = null
    /**
     * Second inflated layer, added after trashLayout and so drawn above it.
     */
    private var commendLayout: View? = null
    private var trashContainer: View? = null
    private var circleImage: ImageView? = null
    private var trashIconView: CleanTrashIconView? = null
    private var sizeText: TextView? = null
    private var infoText: TextView? = null
    private var commendImage: ImageView? = null
    private var start1Image: ImageView? = null
    private var start2Image: ImageView? = null
    private var start3Image: ImageView? = null
    private var commendView: CleanCommendView? = null
    
    private var commendRotate: RotateAnimation? = null
    private var circleRotation: RotateAnimation? = null
    private var sizeAnimation: ValueAnimator? = null
    private var countAnimator: ValueAnimator? = null
    private var animSet: AnimationSet? = null
    
    /**
     * Starting value of the countdown, read only when startCountAnimation builds its animator.
     */
    private var trashSize: Long = 0
    private var lastUpdateTime: Long = 0
    /**
     * Holds the star fade-ins so stopAnimations and resetViews can cancel them.
     */
    private val runningAnims = HashSet<Animation>()
    /**
     * Bound to the main looper, so the fade-out message and the delayed finish callback run on the
     * UI thread.
     */
    private val handler = TrashAnimHandler(Looper.getMainLooper())

    private var cleanListener: OnCleanAnimListener? = null

    /**
     * Both layouts are inflated with a null root, so their root layout_* attributes are dropped
     * and addView supplies default params.
     */
    private fun initViews(attrs: AttributeSet?, defStyle: Int) {
        //清理页面
        trashLayout = LayoutInflater.from(context).inflate(R.layout.trash_layout, null)
        addView(trashLayout)

        //清理之后页面
        commendLayout = LayoutInflater.from(context).inflate(R.layout.commend_layout, null)
        addView(commendLayout)

        // These lookups search the children, so they work only because both layouts were added
        // just above.
        circleImage = findViewById(R.id.iv_circle)
        trashIconView = findViewById(R.id.trash_icon_view)
        sizeText = findViewById(R.id.text_view_size)
        infoText = findViewById(R.id.text_view_info)
        trashContainer = findViewById(R.id.cleanuilib_trash_view)

        commendImage = findViewById(R.id.iv_commend)

        start1Image = findViewById(R.id.start1)
        start2Image = findViewById(R.id.start2)
        start3Image = findViewById(R.id.start3)
        commendView = findViewById(R.id.commend_view)
    }

    fun setTrashSize(trashSize: Long) {
        this.trashSize = trashSize
    }

    fun setInfoText(preText: String) {
        infoText?.text = preText
    }

    fun showSizeText(text: String, isVisible: Boolean) {
        sizeText?.text = text
        sizeText?.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * The trash phase lasts 60% of totalDuration, multiplied before dividing: 5000 gives 3000 ms,
     * and 5 gives 3.
     */
    fun startTrashAnimation(totalDuration: Long) {
        val trashIn = totalDuration * 6 / 10
        circleRotation = RotateAnimation(
            0F,
            360F,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // One full turn per second, repeating until HideAnimListener or stopAnimations cancels it.
        circleRotation!!.setDuration(1000)
        circleRotation!!.setInterpolator(LinearInterpolator())
        circleRotation!!.repeatMode = Animation.RESTART
        circleRotation!!.repeatCount = Animation.INFINITE
        circleImage!!.startAnimation(circleRotation)

        // Posted so the icon's height is read after layout, when it is no longer zero.
        trashIconView!!.post(Runnable {
            // Swings between the measured height and that height minus dpToPx's result for 20f,
            // reversing every 300 ms.
            sizeAnimation =
                ValueAnimator.ofInt(
                    trashIconView!!.height,
                    trashIconView!!.height - WifiSpeedProgressView.dpToPx(getContext(), 20f))
            sizeAnimation!!.interpolator = LinearInterpolator()
            sizeAnimation!!.repeatCount = ValueAnimator.INFINITE
            sizeAnimation!!.repeatMode = ValueAnimator.REVERSE
            sizeAnimation!!.duration = 300
            sizeAnimation!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val aniValue = animation.animatedValue as Int
                    val layoutParams =
                        trashIconView!!.layoutParams
                    layoutParams.height = aniValue
                    // Reassigning the params triggers a new layout on each frame, which is what
                    // resizes the icon.
                    trashIconView!!.layoutParams = layoutParams
                }
            })
            sizeAnimation!!.start()
        })


        // Fires the fade-out at the moment the countdown reaches zero.
        handler.sendEmptyMessageDelayed(MSG_ANIM_END, trashIn)

        startCountAnimation(trashIn)
    }

    private fun startCountAnimation(trashIn: Long) {
        // Counts linearly from trashSize down to zero; with trashSize 1000 and trashIn 3000, the
        // value is 500 at 1500 ms.
        countAnimator = ValueAnimator.ofFloat(trashSize.toFloat(), 0f)
        countAnimator!!.setDuration(trashIn)
        countAnimator!!.repeatMode = ValueAnimator.REVERSE
        countAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val aniValue = animation.animatedValue as Float
                val count = aniValue.toLong()
                val countStr = SizeFormatter.format(count)
                val dealCurrent = System.currentTimeMillis()
                // The text is set on the exact zero frame, or when more than 50 ms have passed
                // since lastUpdateTime, so the last value shown is the formatted zero.
                if (aniValue == 0.0f || dealCurrent - lastUpdateTime > 50) {
                    sizeText!!.text = countStr
                }
            }
        })
        countAnimator!!.setInterpolator(LinearInterpolator())
        countAnimator!!.start()
    }

    fun setOnCleanAnimListener(listener: OnCleanAnimListener?) {
        cleanListener = listener
    }

    /**
     * 清理动画的监听类<br></br>
     */
    interface OnCleanAnimListener {
        /**
         * 清理结束<br></br>
         */
        fun onCleanFinished()
    }

    /**
     * MSG_ANIM_END is the message startTrashAnimation posts; MSG_START_SIZE_ANIM restarts
     * sizeAnimation if one has been built.
     */
    private companion object {
        /** 设置大小的时候。
         */
        const val MSG_START_SIZE_ANIM: Int = 0x03

        /** 最后的结束动画<br></br>
         */
        const val MSG_ANIM_END: Int = 0x01
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////// 处理清理动画的hander /////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private inner class TrashAnimHandler(looper: Looper) : Handler(looper) {
                override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_ANIM_END -> {
                    // Shared interpolator; over 200 ms the container shrinks to 30% about its
                    // centre and fades to transparent.
                    animSet = AnimationSet(true)
                    //缩放动画
                    val trashScale = ScaleAnimation(
                        1f,
                        0.3f,
                        1f,
                        0.3f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    // fillAfter keeps the container shrunk and hidden until HideAnimListener hides
                    // the whole layout.
                    trashScale.fillAfter = true
                    trashScale.duration = 200
                    trashScale.repeatCount = 0

                    //淡出
                    val trashAlpha = AlphaAnimation(1f, 0f)
                    trashAlpha.fillAfter = true
                    trashAlpha.duration = 200
                    trashAlpha.repeatCount = 0

                    animSet!!.addAnimation(trashAlpha)
                    animSet!!.addAnimation(trashScale)
                    animSet!!.setAnimationListener(HideAnimListener())
                    trashContainer!!.startAnimation(animSet)
                }

                MSG_START_SIZE_ANIM -> if (sizeAnimation != null) {
                    sizeAnimation!!.start()
                }
            }
        }

        /**
         * Switches from the trash phase to the finish phase once the fade-out ends.
         */
        internal inner class HideAnimListener : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // If any step throws, for example sizeAnimation!! before the posted runnable has
                // built it, the catch skips the finish phase and reports onCleanFinished at once.
                try {
                    trashLayout!!.visibility = GONE

                    if (trashIconView != null) {
                        trashIconView!!.recycle()
                    }

                    sizeAnimation!!.cancel()
                    circleRotation!!.cancel()

                    // Runs while trashLayout is still a child, hidden, and removed only after the
                    // finish animations are set up.
                    playFinishAnimation()

                    if (trashLayout != null) {
                        this@CleanTrashView.removeView(trashLayout)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (cleanListener != null) {
                        cleanListener!!.onCleanFinished()
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }
    }


    /**
     * Repeat count 1 with RESTART plays the 0-to-1 fade twice, so a 1000 ms duration takes 2000 ms
     * in all.
     */
    private fun fadeIn(view: View, duration: Long): AlphaAnimation {
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.setDuration(duration)
        alphaAnimation.setRepeatMode(Animation.RESTART)
        alphaAnimation.setRepeatCount(1)
        runningAnims.add(alphaAnimation)
        view.startAnimation(alphaAnimation)
        return alphaAnimation
    }

    /**
     * Over 300 ms the commend layout grows from 30% to full size and fades in, with an overshoot
     * past full size before it settles.
     */
    private fun playFinishAnimation() {
        commendLayout!!.setVisibility(VISIBLE)
        val animationSet = AnimationSet(false)

        val scaleAnimation = ScaleAnimation(
            0.3f,
            1.0f,
            0.3f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)

        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.setDuration(300)
        animationSet.setInterpolator(OvershootInterpolator())
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // The stars and the tilt start only after the pop-in ends.
            override fun onAnimationEnd(animation: Animation) {
                showStarAnimations()

                // Turns from 360 to 345 degrees about a pivot at the left edge, 70% down, then
                // reverses: a 15-degree tilt and back over 800 ms.
                commendRotate = RotateAnimation(
                    360f,
                    360f - 15f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.7f
                )
                commendRotate!!.setDuration(400)
                commendRotate!!.setRepeatCount(1)
                commendRotate!!.setRepeatMode(Animation.REVERSE)
                commendRotate!!.setAnimationListener(EmptyAnimListener())
                commendImage!!.startAnimation(commendRotate)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        commendLayout!!.startAnimation(animationSet)

        // Scheduled at the start of the finish phase, not at the end of its animations, so it
        // fires 1600 ms later whatever they are doing; stopAnimations removes it.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (cleanListener != null) {
                    cleanListener!!.onCleanFinished()
                }
            }
        }, 1600)
    }

    /**
     * Does nothing on any callback; the tilt needs no follow-up.
     */
    private class EmptyAnimListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    /**
     * Each star fades in twice, so the three finish after 2000, 1600 and 1400 ms.
     */
    private fun showStarAnimations() {
        start1Image!!.setVisibility(VISIBLE)
        start2Image!!.setVisibility(VISIBLE)
        start3Image!!.setVisibility(VISIBLE)

        fadeIn(start1Image!!, 1000)
        fadeIn(start2Image!!, 800)
        fadeIn(start3Image!!, 700)

        // stopAnimations nulls commendView, so after a stop this call is skipped.
        if (commendView != null) {
            commendView!!.startAnimation()
        }
    }

    /**
     * 结束动画<br></br>
     */
    fun stopAnimations() {
        // Drops the pending fade-out and finish callback, so nothing plays or fires after a stop.
        handler.removeCallbacksAndMessages(null)
        if (countAnimator != null) {
            countAnimator!!.cancel()
        }
        // The two endless loops of the trash phase.
        sizeAnimation?.cancel()
        circleRotation?.cancel()

        if (animSet != null) {
            animSet!!.cancel()
            animSet = null
        }


        // Nulling it makes the stop permanent for this view: resetViews and showStarAnimations
        // both skip it afterwards.
        if (commendView != null) {
            commendView!!.stopAnimation()
            commendView = null
        }
        for (a in runningAnims) {
            a.cancel()
        }
        if (trashIconView != null) {
            trashIconView!!.recycle()
        }
        if (commendRotate != null) {
            commendRotate!!.cancel()
        }
    }

    /**
     * 回复状态<br></br>
     */
    fun resetViews() {
        // Cancels any star fades and restores full opacity on the 0–255 scale, leaving the stars
        // visible.
        if (commendView != null) {
            commendView!!.reset()
        }

        for (a in runningAnims) {
            a.cancel()
        }
        start1Image!!.setAlpha(255)
        start2Image!!.setAlpha(255)
        start3Image!!.setAlpha(255)
    }
}
