/*
 * Draws a progress ring as a stroked path whose arcs are coloured by a sweep gradient that runs
 * from faint translucent white to solid white. onMeasure fixes the centre, rebuilds the gradient
 * and sets the arc rectangle; addProgressArc appends arcs to one path, and onDraw rotates the
 * gradient and strokes the whole path.
 */
package com.app.wlanpass.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class WifiSpeedProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }
    /**
     * Stroke width in pixels, truncated by dpToPx.
     */
    private val strokeWidth = dpToPx(context, 5F)
    private val matrix: Matrix = Matrix()
    /**
     * With null positions, SweepGradient spreads these evenly at 0, 1/3, 2/3 and 1 of the turn, so
     * the last third is solid white.
     */
    private val colors: IntArray = intArrayOf(
        Color.parseColor("#0dffffff"), Color.parseColor("#73ffffff"),
        Color.WHITE,
        Color.WHITE
    )
    private var centerX = 0F
    private var centerY = 0F
    private val arcBounds = RectF()
    private var shader: SweepGradient? = null
    private val arcPath = Path()

    init {
        paint.strokeWidth = strokeWidth.toFloat()
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * Adds an arc starting at 150° (clockwise from 3 o'clock) sweeping degree; earlier arcs stay
     * in the path, so calls overlay rather than replace. It uses arcBounds from the last measure.
     */
    fun addProgressArc(degree: Float) {
        arcPath.addArc(arcBounds, 150F, degree)
        postInvalidate()
    }

   override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rotating the gradient by 130° puts its faint start just before the arc start at 150°.
        matrix.setRotate(130F, centerX, centerY)
        shader!!.setLocalMatrix(matrix)
        paint.shader = shader
        canvas.drawPath(arcPath, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerX = (measuredWidth / 2).toFloat()
        centerY = (measuredHeight / 2).toFloat()
        // Built again on each measure, around the current centre.
        shader = SweepGradient(centerX, centerY, colors, null)
        // Insetting by the stroke width keeps the round-capped stroke inside the view.
        arcBounds.set(
            strokeWidth.toFloat(),
            strokeWidth.toFloat(),
            (measuredWidth - strokeWidth).toFloat(),
            (measuredHeight - strokeWidth).toFloat()
        )
    }

    companion object {
        fun dpToPx(context: Context, dp: Float): Int {
            val resources: Resources = context.getResources()
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                resources.getDisplayMetrics()
            )
            // toInt truncates: 5dp at density 2.625 gives 13.125, so 13.
            return px.toInt()
        }
    }
}
