/*
 * Draws white circle outlines centred in the view that grow and fade, looping once a second while
 * animated. onSizeChanged works out the centre, maximum radius and ring spacing from the width and
 * rebuilds five rings. startAnimation then feeds frame numbers 1 to 100 into setProgress, which
 * pushes each ring outward from its base offset by up to one ring step. Only the two outermost
 * rings are drawn.
 */
package com.app.wlanpass.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class CleanCommendView : View {

    inner class Ring {
        var position: Int = 0
        var radius: Int = 0
    }

    private var paint: Paint? = null

    private val duration = 1000L
    private val frameCount = 100L

    private var animator: ValueAnimator? = null
    private val rings: MutableList<Ring> = mutableListOf()

    private var ringStep = 0.0f
    private var progressStep = 0.0f
    private var maxRadius = 0.0f
    private var centerX = 0.0f
    private var centerY = 0.0f

    constructor(context: Context?) : super(context) {
        init(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr)
    }

    private fun drawRings(canvas: Canvas) {
        // Only indices 3 and 4 are drawn. With maxRadius 150 and ringStep 31, ring 3 grows from 93
        // to 124 px as alpha falls from 255 to about 116. Ring 4 grows from 124 to 155 px,
        // starting at that same alpha.
        for (position in 3 until rings.size) {
            val ring = rings[position]
            // Rings fade out as they grow from the fourth step towards the max radius
            val alpha = 255f * (1.0f - (ring.radius - ringStep * 3) / (maxRadius - ringStep * 3))
            // Past maxRadius the formula goes negative, so alpha is held at 0.
            if (alpha < 0) {
                paint!!.alpha = 0
            } else {
                paint!!.alpha = alpha.toInt()
            }
            canvas.drawCircle(0.0f, 0.0f, ring.radius.toFloat(), paint!!)
        }
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        initPaint()
    }

    private fun initPaint() {
        paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth =
                WifiSpeedProgressView.dpToPx(context, 2.0f).toFloat()
        }
    }

    private fun createRings() {
        rings.clear()
        for (index in 0..4) {
            val ring = Ring()
            // Base radii are multiples of the truncated step, for example 0, 31, 62, 93 and 124 px
            // for a step of 31.
            ring.radius = ringStep.toInt() * index
            ring.position = ringStep.toInt() * index
            rings.add(ring)
        }
    }

    private fun setProgress(progress: Int) {
        // radius = base offset + frame × progressStep, truncated; a full 100-frame cycle adds one
        // ring step.
        rings.forEach { it.radius = (it.position + progress * progressStep).toInt()}
        postInvalidate()
    }

    fun stopAnimation() {
        if (this.animator != null) {
            this.animator!!.cancel()
            // Clearing the reference makes repeated stop calls harmless.
            this.animator = null
        }
    }

    fun reset() {
        stopAnimation()
        // Rings keep the radii of the last frame; only the animation stops.
        postInvalidate()
    }

    fun startAnimation() {
        this.animator = ValueAnimator.ofInt(1, frameCount.toInt()).also { animator ->
            animator.addUpdateListener { animation ->
                setProgress(animation.animatedValue as Int)
            }

            animator.duration = duration
            animator.repeatMode = ValueAnimator.RESTART
            animator.repeatCount = ValueAnimator.INFINITE
            animator.interpolator = LinearInterpolator()
            animator.start()
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.translate(centerX, centerY)
        drawRings(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = (w / 2).toFloat()
        centerY = (h / 2).toFloat()
        maxRadius = w / 2.0f * 0.6f
        // For w = 500, maxRadius is 150, ringStep is 150 / 5 + 1 = 31 and progressStep is 0.31.
        ringStep = maxRadius / 5.0f + 1
        progressStep = ringStep / frameCount
        // Rings exist only after this size pass; before it, setProgress and drawRings find an
        // empty list.
        this.createRings()
    }
}
