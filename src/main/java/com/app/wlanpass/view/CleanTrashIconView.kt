/*
 * A custom view that draws seven small icon bitmaps falling down a fixed area. init turns dp sizes
 * into pixels, loads one bitmap per drawable and builds one FallingIcon per bitmap. Each onDraw
 * pass draws every icon at its current position and alpha, then calls advance, so motion moves
 * forward once per redraw. recycle releases the bitmaps and cancels the animator, after which
 * drawing skips the released bitmaps.
 */
package com.app.wlanpass.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import com.app.wlanpass.R
import java.util.ArrayList
import java.util.Random

class CleanTrashIconView : View {
    private var animator : ValueAnimator? = null
    private var bottomLimit: Int = 0
    private var speed: Int = 0
    private var iconPaint: Paint? = null
    private var iconSize: Int = 0
    private var strokePaint: Paint? = null
    private var areaWidth: Int = 0
    /**
     * Loaded once in init in a fixed order; populateIcons indexes 0 to 6, so it needs all seven
     * entries.
     */
    private val bitmaps: MutableList<Bitmap> = ArrayList()
    /**
     * Holds one FallingIcon per bitmap; each icon keeps a direct reference into bitmaps.
     */
    private val icons: MutableList<FallingIcon> = ArrayList()
    private val random = Random()

    /**
     * Inner class, so advance can read the view's speed, bottomLimit and context.
     */
    inner class FallingIcon{
        var x: Int = 0
        var y: Int = 0
        var bitmap: Bitmap? = null
        private var scale: Float = 0.5f
        var alpha: Int = 0
            private set

        // Moves the icon down; once past the bottom it restarts near the top at a new random x and fades in again.
        fun advance(){
            y += speed
            if(y > bottomLimit){
                y = WifiSpeedProgressView.dpToPx(context, 20f)
                placeIconRandomly(this)
                alpha = 0
                scale = 0.5f
            }
            // Alpha climbs 5 per step, so a reset icon reaches full opacity (255) after 51 steps.
            alpha += 5
            if(alpha > 255){
                alpha = 255
            }
            scale += 0.05f
            if(scale >= 1f){
                scale = 1f
            }
        }
    }

    constructor(context: Context?) : super(context) {
        init(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    fun recycle(){
        for (bitmap in bitmaps) {
            bitmap.recycle()
        }
        animator?.cancel()
        animator = null
    }

    /**
     * Drawing and motion are coupled: positions change only when a redraw happens.
     */
    private fun drawIcons(canvas: Canvas) {
        for (index  in 0 until icons.size) {
            val icon = icons[index]
            val bitmap = icon.bitmap!!
            // recycle() may already have released this bitmap; the icon is still advanced so its
            // position stays in step.
            if(! bitmap.isRecycled) {
                iconPaint!!.alpha = icon.alpha
                canvas.drawBitmap(bitmap, icon.x.toFloat(), icon.y.toFloat(), iconPaint)
            }
            icon.advance()
        }
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        initPaints()
        iconSize = WifiSpeedProgressView.dpToPx(context, 15f)
        areaWidth = WifiSpeedProgressView.dpToPx(context, 133f)
        // The icon's y is compared against this value, so an icon may be drawn partly below it
        // before wrapping. At density 2 the limit is 268 px, speed is 6 px per frame, and a
        // wrapped icon restarts at 40 px.
        bottomLimit = WifiSpeedProgressView.dpToPx(context, 134f)
        speed = WifiSpeedProgressView.dpToPx(context, 3f)
        bitmaps.add(createIconBitmap(context, R.drawable.trash_ic_pic, iconSize, iconSize))
        bitmaps.add(createIconBitmap(context, R.drawable.trash_ic_music, iconSize, iconSize))
        bitmaps.add(createIconBitmap(context, R.drawable.trash_ic_short_video, iconSize, iconSize))
        bitmaps.add(createIconBitmap(context, R.drawable.trash_ic_file, iconSize, iconSize))
        bitmaps.add(createIconBitmap(context, R.drawable.trash_ic_qq, iconSize, iconSize))
        bitmaps.add(createIconBitmap(context, R.drawable.trash_ic_wechat, iconSize, iconSize))
        bitmaps.add(createIconBitmap(context, R.drawable.trash_ic_video, iconSize, iconSize))
        populateIcons()

    }
    private fun initPaints() {
        iconPaint = Paint()
        iconPaint?.color = Color.WHITE
        iconPaint?.isFilterBitmap = true
        strokePaint = Paint()
        strokePaint?.color = Color.WHITE
        strokePaint?.style = Paint.Style.STROKE
        strokePaint?.strokeWidth = 2f
    }
    private fun populateIcons() {
        // The guard stops a second call from adding another seven icons.
        if (icons.size < 7) {
            for (index in 0 until 7)  {
                val icon = FallingIcon()
                icon.bitmap = bitmaps[index]
                // The starting y is spread over [10dp, bottomLimit + 10dp), so the icons do not
                // all begin in the same row. nextInt needs bottomLimit > 0.
                icon.y = random.nextInt(bottomLimit) + WifiSpeedProgressView.dpToPx(context, 10f)
                placeIconRandomly(icon)
                icons.add(icon)
            }
        }
    }
    private fun placeIconRandomly(icon: FallingIcon){
        // Gives x in [0, areaWidth - iconSize), so the icon's right edge stays inside areaWidth.
        // At density 2 this is 0..235 for a 30 px icon in 266 px. It needs areaWidth > iconSize.
        icon.x = random.nextInt(areaWidth - iconSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawIcons(canvas)
    }

    companion object {
        private fun toBitmap(drawable: Drawable): Bitmap {
            // A BitmapDrawable's own bitmap is returned as is, without copying.
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        private fun scaleDrawable(drawable: Drawable, width: Int, height: Int): Bitmap {
            if (drawable is BitmapDrawable) {
                try {
                    return Bitmap.createScaledBitmap(toBitmap(drawable), width, height, true)
                } catch (ex: Exception) {
                    // If scaling throws, the unscaled source bitmap is used instead.
                    return drawable.getBitmap()
                }
            } else {
                // The bitmap is sized to the drawable's intrinsic size, but the bounds are width
                // by height. The drawable is therefore drawn into the top-left width×height
                // region.
                var bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, width, height)
                drawable.draw(canvas)
                return bitmap
            }
        }

        /**
         * Loads the resource drawable for the current theme-less lookup and converts it to a
         * bitmap of the requested size.
         */
        fun createIconBitmap(context: Context, @DrawableRes id: Int, width: Int, height: Int): Bitmap {
            val drawable = context.resources.getDrawable(id)
            return scaleDrawable(drawable, width, height)
        }
    }
}
