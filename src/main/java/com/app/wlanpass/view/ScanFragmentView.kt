/*
 * Draws an animated scatter of small white icons around a point centred horizontally on the screen
 * and near the top of the view. startAnimation builds ten ScanFragments and starts an endless
 * animator whose only job is to request a redraw each frame. onDraw draws each fragment and then
 * calls its advance, so motion runs at the redraw rate, with scan fragments drifting inward and
 * respawning on the rim. After startScan sets the scanning flag, each scan fragment retires at its
 * next respawn; once ten have retired, ten FinishFragments drift outward and fade. When all ten
 * have faded, onDraw calls stopAnimation, which recycles the shared bitmaps and empties every
 * list.
 */
package com.app.wlanpass.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.app.wlanpass.R

import java.util.Random

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The counters finishedScans and finishedIcons are incremented from the inner fragment classes and
 * compared with 10 in onDraw to switch and end the phases.
 */
class ScanFragmentView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributeSet, defStyleAttr) {
    /**
     * Set true by startScan and false by startAnimation; ScanFragment.advance reads it to decide
     * whether a respawn also retires the fragment.
     */
    private var scanning: Boolean = false
    private var finishedScans: Int = 0
    private var finishedIcons: Int = 0
    private val random: Random
    private val paint: Paint
    private val scanFragments: MutableList<ScanFragment>
    private val finishFragments: MutableList<FinishFragment>
    /**
     * Shared icon bitmaps, filled with four entries by loadBitmaps only when empty; fragments hold
     * indexes and references into it, and stopAnimation recycles them.
     */
    private val bitmaps: MutableList<Bitmap?>
    /**
     * All geometry below is in pixels, measured from the origin that onDraw translates to
     * (centerX, centerY).
     */
    private var centerX: Int = 0;
    private var centerY:Int = 0
    private var boundary: Int = 0
    private var scaleUp: Float = 0f
    private var scaleDown: Float = 0f
    private var iconOffset: Int = 0
    private var hairline: Int = 0
    private var halfHeight: Int = 0
    private var decrementStep: Int = 0
    private var limitX: Int = 0
    private var animator: ValueAnimator? = null
    init {
        this.random = Random()
        this.paint = Paint()
        this.scanFragments = ArrayList<ScanFragment>()
        this.finishFragments = ArrayList<FinishFragment>()
        this.bitmaps = ArrayList<Bitmap?>()
        this.paint.setColor(Color.parseColor("#FF4540"))
        this.iconOffset = toPixels(context, 12f)
        // Uses half the display width, not the view's own width, so the centre lines up with the
        // screen centre only when the view spans the screen.
        this.centerX = readScreenWidth(context) / 2
        // Example at density 3: 139dp gives 417, halfHeight 208; 17dp gives 51, so centerY is 259.
        this.halfHeight = toPixels(context, 139f) / 2
        this.centerY = this.halfHeight + toPixels(context, 17f)
        this.hairline = toPixels(context, 0.5f)
        this.decrementStep = toPixels(context, 2f)
        // Per-frame multipliers: scan steps grow by 3% and finish steps shrink by 2%.
        this.scaleUp = 1.03f
        this.scaleDown = 0.98f
        this.limitX = this.centerX / 2
        // A scan fragment whose left or top falls to this distance or less counts as having
        // reached the centre and respawns.
        this.boundary = toPixels(context, 20f)
    }

    companion object {
        private fun toPixels(context: Context, dp: Float): Int {
            val resources: Resources = context.getResources()
            val displayMetrics: DisplayMetrics = resources.getDisplayMetrics()
            // Adding 0.5 before truncating rounds positive values to nearest: 0.5dp at density 3
            // gives 1.5 + 0.5 = 2.
            return (dp * displayMetrics.density + 0.5f).toInt()
        }

        /**
         * Rasterizes a drawable at its intrinsic size with an SRC_IN colour filter, so every
         * opaque pixel takes the given colour; a BitmapDrawable's own bitmap is returned as is,
         * without the tint.
         */
        private fun drawTinted(drawable: Drawable, @ColorInt color: Int): Bitmap {
            if (drawable is BitmapDrawable) {
                return drawable.getBitmap()
            }
            // A drawable without positive intrinsic width and height makes createBitmap throw.
            val bitmap: Bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888)
            val canvas: Canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            drawable.draw(canvas)
            return bitmap
        }

        private fun readScreenWidth(context: Context): Int {
            val resources: Resources = context.getResources()
            return resources.getDisplayMetrics().widthPixels
        }
    }

    /**
     * Like drawTinted, but instead of a colour filter it gives a GradientDrawable a 1dp stroke in
     * the given colour and keeps its fill; other non-bitmap drawables are drawn unchanged.
     */
    private fun drawToBitmap(drawable: Drawable, @ColorInt color: Int): Bitmap {
        val bitmap: Bitmap
        if (drawable is BitmapDrawable) {
            return drawable.getBitmap()
        }
        if (drawable is GradientDrawable) {
            drawable.setStroke(toPixels(context, 1f), color)
        }
        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Adds four resources in a fixed order, all white; the size check makes repeated calls cheap
     * and lets the list refill after stopAnimation clears it.
     */
    private fun loadBitmaps() {
        if (this.bitmaps.size == 0) {
            val whiteCircle = getResources().getDrawable(R.drawable.air_core_white_circle)
            this.bitmaps.add(drawToBitmap(whiteCircle, ContextCompat.getColor(getContext(), R.color.white)))
            val whiteRect = getResources().getDrawable(R.drawable.air_core_white_rect)
            this.bitmaps.add(drawToBitmap(whiteRect, ContextCompat.getColor(getContext(), R.color.white)))
            val solidWhiteCircle = getResources().getDrawable(R.drawable.solid_white_circle)
            this.bitmaps.add(drawTinted(solidWhiteCircle, ContextCompat.getColor(getContext(), R.color.white)))
            val triangleRight = getResources().getDrawable(R.drawable.ic_triangle_right)
            this.bitmaps.add(drawTinted(triangleRight, ContextCompat.getColor(getContext(), R.color.white)))
        }
    }

    /**
     * Appends ten fade-out icons to finishFragments; only stopAnimation empties that list.
     */
    private fun createFinishFragments() {
        loadBitmaps()
        var i = 0
        while (i < 10) {
            val finishFragment = FinishFragment()
            finishFragment.alpha = 255
            // A random index in [0, size) needs loadBitmaps to have run first; with four bitmaps
            // it is 0 to 3.
            finishFragment.bitmapIndex = this.random.nextInt(this.bitmaps.size)
            finishFragment.bitmap = this.bitmaps[finishFragment.bitmapIndex]
            finishFragment.rotation = random.nextInt(360)
            // Fragments 0 and 5 sit on the horizontal axis at full scale 1.3.
            if (i == 0 || i == 5) {
                finishFragment.degrees = 0.0f
                finishFragment.scale = 1.3f
            } else {
                // Integer division groups the rest: i from 1 to 4 gives 15°, i from 6 to 9 gives
                // 30°. Scale falls with angle: cos(19.5°)·1.3 ≈ 1.23 at 15°, cos(39°)·1.3 ≈ 1.01
                // at 30°.
                finishFragment.degrees = ((i / 5) * 15 + 15).toFloat()
                finishFragment.scale = (Math.cos(Math.toRadians((finishFragment.degrees * 1.3f).toDouble())) * 1.3f).toFloat()
            }
            // Start x on a circle of radius centerX/3, shifted by half of iconOffset; e.g. centerX
            // 540, 15°, iconOffset 36: 180·0.966 − 18 ≈ 156.
            finishFragment.left = ((this.centerX / 3) * cos(Math.toRadians(finishFragment.degrees.toDouble())).toFloat()) - (this.iconOffset / 2).toFloat()
            // The flags choose which signs onDraw gives left and top before the canvas rotation; i
            // from 6 to 9 match no branch and keep both false, so their offsets stay positive.
            when (i) {
                0 -> {
                    finishFragment.leftOrRight = true
                    finishFragment.topOrBottom = true
                }

                1 -> {
                    finishFragment.topOrBottom = true
                    finishFragment.leftOrRight = true
                }

                2 -> {
                    finishFragment.topOrBottom = false
                    finishFragment.leftOrRight = true
                }

                3 -> {
                    finishFragment.topOrBottom = false
                    finishFragment.leftOrRight = false
                }

                4 -> {
                    finishFragment.topOrBottom = true
                    finishFragment.leftOrRight = false
                }

                5 -> {
                    finishFragment.leftOrRight = false
                    finishFragment.topOrBottom = true
                }
            }
            // Outward step per frame, smaller at steeper angles: decrementStep at 0°, about 0.92
            // of it at 15° (cos 22.5°) and 0.71 at 30° (cos 45°).
            finishFragment.leftDecrement =
                (this.decrementStep * cos(Math.toRadians(finishFragment.degrees.toDouble() * 1.5))).toFloat()
            // Fragments 0 and 5 keep top and topDecrement at 0 and so move only sideways; for the
            // rest, topDecrement = leftDecrement·top/left keeps the move on the ray from the
            // origin through the start point.
            if (i != 0 && i != 5) {
                finishFragment.top = ((this.centerX / 3).toFloat() * sin(Math.toRadians(finishFragment.degrees.toDouble()))).toFloat()
                finishFragment.topDecrement = finishFragment.leftDecrement * (finishFragment.top / finishFragment.left)
            }
            this.finishFragments.add(finishFragment)
            i++
        }
    }

    /**
     * Places a scan fragment on the rim: a random x, then y so that (x, y) lies on a circle of
     * radius centerX on the top side or 1.2·centerX on the bottom side. It also resets the step to
     * hairline, so a respawned fragment starts slow again.
     */
    private fun initScanFragment(scanFragment: ScanFragment) { // 随机生成 左右
        val isRandomLeft = random.nextInt(2) == 0
        // limitX is half of centerX, so with a positive centerX this is false and left comes from
        // [iconOffset/2, centerX − 1 + iconOffset/2].
        val centerXWithinLimit = this.centerX - this.limitX <= 0

        val randomLeft: Float = if (centerXWithinLimit) {
            (this.random.nextInt(this.centerX - this.limitX) + this.limitX + this.iconOffset / 2).toFloat()
        } else {
            (this.random.nextInt(this.centerX) + this.iconOffset / 2).toFloat()
        }
        scanFragment.left = randomLeft

        // 判断左右
        scanFragment.leftOrRight = isRandomLeft
        // 判断上下
        scanFragment.topOrBottom = random.nextInt(2) == 0
        // 计算top值
        val topMultiplier = if (scanFragment.topOrBottom) 1.0f else 1.2f
        // Example: centerX 540, top side, left 300: sqrt(540² − 300²) = sqrt(201600) ≈ 449.
        // coerceAtLeast keeps the root real when left exceeds the radius, giving top 0.
        val randomTop = sqrt(
            (Math.pow((this.centerX.toFloat() * topMultiplier).toDouble(), 2.0) -
                    Math.pow(scanFragment.left.toDouble(), 2.0)).coerceAtLeast(0.0)
        )

        scanFragment.top =  randomTop.toFloat()
        scanFragment.leftDecrement = this.hairline.toFloat()
        // 计算 topDecrement
        scanFragment.topDecrement = scanFragment.leftDecrement * (scanFragment.top / scanFragment.left)
    }

    /**
     * Ten scan fragments with a random bitmap, rotation in [0, 360) and rim position, starting at
     * alpha 50; bitmaps are loaded first because the index range depends on the list size.
     */
    private fun createScanFragments() {
        loadBitmaps()
        var i = 0
        while (i < 10) {
            val scanFragment = ScanFragment()
            scanFragment.alpha = 50
            scanFragment.scale = random.nextInt(4).toFloat() + 1.0f
            scanFragment.bitmapIndex = this.random.nextInt(this.bitmaps.size)
            scanFragment.bitmap = this.bitmaps.get(scanFragment.bitmapIndex)
            scanFragment.bitmapDegrees = this.random.nextInt(360)
            initScanFragment(scanFragment)
            this.scanFragments.add(scanFragment)
            i++
        }
    }

    /**
     * Ten equals the number of fragments created, so both checks turn true once every fragment has
     * counted itself.
     */
    private fun allIconsFinished(): Boolean {
        return this.finishedIcons >= 10
    }

    private fun allScansFinished(): Boolean {
        return this.finishedScans >= 10
    }

    /**
     * Each call draws one frame and advances every drawn fragment by one step, so the view only
     * moves while something keeps invalidating it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Fragment offsets are relative to this origin; the left/top flags flip signs to pick a
        // side.
        canvas.translate(this.centerX.toFloat(), this.centerY.toFloat())
        // The finish phase needs both startScan and all ten scan fragments retired; until then
        // scan fragments keep drawing, even after startScan.
        if (scanning && allScansFinished()) {
            if (scanning && !allIconsFinished()) {
                for (finishFragment in this.finishFragments) {
                    this.paint.setAlpha(finishFragment.alpha)
                    try {
                        canvas.save()
                        // The rotation is about the translated origin, so it swings the fragment
                        // around the centre by its fixed random angle rather than only turning the
                        // icon.
                        canvas.rotate(finishFragment.rotation.toFloat())
                        // Scaling after the translate also scales the drawing offset, so a
                        // fragment at 1.3 appears 1.3 times further out.
                        canvas.scale(finishFragment.scale, finishFragment.scale)
                        val bitmap = finishFragment.bitmap
                        // Fragments keep references to bitmaps that stopAnimation may have
                        // recycled; those are skipped, while advance still runs.
                        if (!bitmap!!.isRecycled) {
                            try {
                                canvas.drawBitmap(
                                    bitmap,
                                    if (finishFragment.leftOrRight) -finishFragment.left else finishFragment.left,
                                    if (finishFragment.topOrBottom) -finishFragment.top else finishFragment.top,
                                    this.paint
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        canvas.restore()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                    finishFragment.advance()
                }
            } else {
                // Every finish fragment has faded, so the animator stops and the bitmaps are
                // released, which ends the redraw requests.
                stopAnimation()
            }
        } else {
            for (fragment in this.scanFragments) {
                // Retired fragments are neither drawn nor advanced; while scanning is false,
                // fragments never retire and cycle on the rim.
                if (!fragment.finished) {
                    this.paint.setAlpha(fragment.alpha)
                    canvas.save()
                    canvas.rotate(fragment.bitmapDegrees.toFloat())
                    val bitmap = fragment.bitmap
                    if (!bitmap!!.isRecycled) {
                        try {
                            canvas.drawBitmap(
                                bitmap,
                                if (fragment.leftOrRight) -fragment.left else fragment.left,
                                if (fragment.topOrBottom) -fragment.top else fragment.top,
                                this.paint
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    canvas.restore()
                    fragment.advance()
                }
            }
        }
    }

    /**
     * startAnimation resets scanning to false, so this has to follow it; each call appends another
     * ten finish fragments.
     */
    fun startScan() {
        createFinishFragments()
        this.scanning = true
        this.finishedIcons = 0
    }

    /**
     * Returns to the scan phase with ten new fragments and replaces any running animator, so it
     * can be called again.
     */
    fun startAnimation() {
        this.finishedScans = 0
        this.scanning = false
        this.scanFragments.clear()
        createScanFragments()
        if (this.animator != null) {
            this.animator!!.cancel()
        }
        // The animated value is never read; repeating one second forever only yields a per-frame
        // callback until cancel.
        val valueAnimator = ValueAnimator.ofInt(1, 1000)
        this.animator = valueAnimator
        valueAnimator.setDuration(1000)
        valueAnimator.repeatMode = ValueAnimator.RESTART
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // postInvalidate, unlike invalidate, can be called off the UI thread.
                this@ScanFragmentView.postInvalidate()
            }
        })
        valueAnimator.start()
    }

    /**
     * Once the bitmaps are cleared, the next start makes loadBitmaps decode them again.
     */
    fun stopAnimation() {
        animator?.cancel()
        for (bitmap in this.bitmaps) {
            if (bitmap != null) {
                bitmap.recycle()
            }
        }
        this.bitmaps.clear()
        this.scanFragments.clear()
        this.finishFragments.clear()
    }

    inner class FinishFragment() {
        var degrees: Float = 0f
        var alpha: Int = 0
        var left: Float = 0f
        var top: Float = 0f
        var leftDecrement: Float = 0f
        var topDecrement: Float = 0f
        var bitmapIndex: Int = 0
        var bitmap: Bitmap? = null
        var rotation: Int = 0
        var scale: Float = 0f
        var leftOrRight: Boolean = false
        var topOrBottom: Boolean = false
        var smoothFinish: Boolean = false
        /**
         * Moves outward by the current step, shrinks the step by scaleDown and lowers alpha by 3:
         * from 255 it reaches exactly 0 after 85 calls, the 86th sets smoothFinish and counts the
         * icon once, and later calls do nothing.
         */
        fun advance() {
            if (!smoothFinish) {
                if (alpha > 0) {
                    left += leftDecrement
                    top += topDecrement
                    leftDecrement *= scaleDown
                    topDecrement *= scaleDown
                    alpha -= 3
                } else {
                    smoothFinish = true
                    finishedIcons++
                }
            }
        }

        override fun toString(): String {
            return "FinishFragment{degrees=" + this.degrees + ", alpha=" + this.alpha + ", scale=" + this.scale + ", left=" + this.left + ", top=" + this.top + ", leftDecrement=" + this.leftDecrement + ", topDecrement=" + this.topDecrement + ", bitmapIndex=" + this.bitmapIndex + ", leftOrRight=" + this.leftOrRight + ", topOrBottom=" + this.topOrBottom + ", smoothFinish=" + this.smoothFinish + '}'
        }
    }


    inner class ScanFragment {
        var degrees: Float = 0f
        var alpha: Int = 0
        var scale: Float = 0f
        var left: Float = 0f
        var top: Float = 0f
        var leftDecrement: Float = 0f
        var topDecrement: Float = 0f
        var bitmapIndex: Int = 0
        var bitmap : Bitmap? = null
        var bitmapDegrees: Int = 0
        var leftOrRight: Boolean = false
        var topOrBottom: Boolean = false
        var finished: Boolean = false
        /**
         * Moves toward the origin with a step that grows by scaleUp each call, while alpha climbs
         * by 5 and caps at 255 (from 50 that takes 41 calls).
         */
        fun advance() {
            if (!finished) {
                left -= leftDecrement
                top -= topDecrement
                leftDecrement *= scaleUp
                topDecrement *= scaleUp
                if (alpha < 255) {
                    alpha += 5
                    if (alpha >= 255) {
                        alpha = 255
                    }
                }
                if (!(left <= boundary.toFloat() || top <= boundary.toFloat())) {
                    return
                }
                // Respawn: the fragment restarts faint on the rim; with scanning set it is also
                // retired and counted once.
                alpha = 50
                // Resets position, side flags and step, but keeps the bitmap and rotation.
                initScanFragment(this)
                if (this@ScanFragmentView.scanning) {
                    finished = true
                    finishedScans += 1
                }
            }
        }

        override fun toString(): String {
            return "ScanFragment{degrees=" + this.degrees + ", alpha=" + this.alpha + ", scale=" + this.scale + ", left=" + this.left + ", top=" + this.top + ", leftDecrement=" + this.leftDecrement + ", topDecrement=" + this.topDecrement + ", bitmapIndex=" + this.bitmapIndex + ", bitmapOrange=" + this.bitmap + ", bitmapDegrees=" + this.bitmapDegrees + ", leftOrRight=" + this.leftOrRight + ", topOrBottom=" + this.topOrBottom + ", smoothFinish=" + this.finished + '}'
        }

    }

}
