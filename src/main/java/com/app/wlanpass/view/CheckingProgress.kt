/*
 * Draws a horizontal bar in two colours, split where progress meets max, with a white status label
 * centred on it; it does not use the stock progress drawable. startAnimation moves progress from 0
 * to 100 every two seconds on an accelerating curve and repeats until stopAnimation runs or the
 * view leaves the window. Colours, text paint and label bounds are set once in the constructor and
 * reused by every onDraw.
 */
package com.app.wlanpass.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import com.app.wlanpass.R

class CheckingProgress : ProgressBar {

    private var animator: ValueAnimator? = null
    private val unreachedColor: Int
    private val reachedColor: Int
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Holds the bounds of the in-progress label, measured once in the constructor; onDraw reads
     * only its width to centre the text.
     */
    private var textBounds: Rect = Rect()
    private val textPaint: Paint

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        unreachedColor = context.resources.getColor(R.color.checking_unreached)
        reachedColor = context.resources.getColor(R.color.checking_reached)
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14f,
                Resources.getSystem().displayMetrics
            )
        }
        textPaint.getTextBounds("检测中...",0,"检测中...".length,textBounds)
        // Shows the bar half filled before any animation starts.
        setProgress(50)
    }

    fun startAnimation() {
        val animator = ValueAnimator.ofInt(0, 100).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateInterpolator()
        }
        // Each frame copies the animated value into progress and requests a redraw, so onDraw
        // reads that frame's value.
        animator.addUpdateListener {value ->
            val progress = value.animatedValue as Int
            setProgress(progress)
            invalidate()
        }
        animator.start()
        this.animator = animator
    }

    fun stopAnimation() {
        this.animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom
        // Reached length in pixels: with a 300 px content width, progress 50 and max 100, this
        // gives 150.
        val currentProgress = (width * (progress.toFloat() / max)).toInt()
        paint.color = reachedColor
        // The stroke is as thick as the content height and runs along the view's vertical middle,
        // so each line paints as a solid bar.
        paint.strokeWidth = height.toFloat()
        canvas.drawLine(
            paddingLeft.toFloat(),
            (this.height / 2).toFloat(),
            paddingLeft + currentProgress.toFloat(),
            (this.height / 2).toFloat(),
            paint
        )

        paint.color = unreachedColor
        // The unreached segment starts where the reached one ends and runs to the right padding
        // edge.
        canvas.drawLine(
            paddingLeft + currentProgress.toFloat(),
            (this.height / 2).toFloat(),
            this.width - paddingRight.toFloat(),
            (this.height / 2).toFloat(),
            paint
        )

        val textStartX = paddingLeft + (width - paddingLeft - paddingRight - textBounds.width()) / 2.0f
        val fontMetrics = textPaint.fontMetricsInt
        // Baseline that centers the text vertically in the content area
        val baseLine: Int =
            (height - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top
        // The completion label replaces the in-progress label only when progress equals max.
        canvas.drawText(if(progress == max) "检测完成" else "检测中...", textStartX, baseLine.toFloat(),textPaint)
    }

}
