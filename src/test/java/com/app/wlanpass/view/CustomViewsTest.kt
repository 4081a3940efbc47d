/*
 * Renders the app's custom views inside a Robolectric activity with native graphics and checks
 * pixels, drawn text, measured sizes and listener calls. Each view is first attached at a fixed
 * size so that a layout pass runs, and then it is drawn into a bitmap or driven by scroll and
 * touch calls. Animations run on the paused main looper, so the tests control time by idling the
 * looper for set durations or by running single tasks. The progress tests check that animation
 * stops both on an explicit stop and on detach.
 */
package com.app.wlanpass.view

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.AbsListView.OnScrollListener
import android.widget.FrameLayout
import com.app.wlanpass.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomViewsTest {
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val looper = shadowOf(Looper.getMainLooper())

    private fun show(view: View, w: Int, h: Int) {
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(w, h)) })
        // Idling runs the pending layout pass, so the view has its 200×200-style bounds before it
        // is drawn.
        looper.idle()
    }

    @Test
    fun speedProgressDrawsArcsFrom150DegreesWithTheWhiteSweep() {
        val view = WifiSpeedProgressView(activity)
        show(view, 200, 200)
        view.addProgressArc(120f)
        val bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        val r = 100 - WifiSpeedProgressView.dpToPx(activity, 5f) // arc radius: bounds inset by the stroke
        // Samples the pixel on the arc circle at an angle measured clockwise from the right-hand
        // side, because screen y grows downward.
        fun at(deg: Double) = Math.toRadians(deg).let { bmp.getPixel((100 + r * cos(it)).toInt(), (100 + r * sin(it)).toInt()) }
        // A sweep of 120 starting at 150° covers 150° to 270°. The points at 140°, 60° and 285°
        // lie outside it and stay fully transparent. Inside the arc, alpha is faint at 160° and
        // stronger at 260°, where red is full.
        assertEquals(0, Color.alpha(at(140.0)))
        assertEquals(0, Color.alpha(at(60.0)))
        assertEquals(0, Color.alpha(at(285.0)))
        val faint = Color.alpha(at(160.0))
        assertTrue(faint in 1..90)
        assertTrue(Color.alpha(at(260.0)) > faint)
        assertEquals(255, Color.red(at(260.0)))
    }

    @Test
    fun checkingProgressStartsHalfFullAndAnimatesUntilStoppedOrDetached() {
        val bar = CheckingProgress(activity)
        show(bar, 200, 40)
        val texts = mutableListOf<String>()
        val bmp = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)
        // The overriding canvas records every label passed to `drawText` while still drawing it,
        // so that both the colours and the text can be asserted.
        val canvas = object : Canvas(bmp) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                texts += text
                super.drawText(text, x, y, paint)
            }
        }
        bar.draw(canvas)
        // At 50 of the default range, x = 20 falls in the reached part of the 200-pixel bar and x
        // = 180 falls in the unreached part.
        assertEquals(activity.getColor(R.color.checking_reached), bmp.getPixel(20, 2))
        assertEquals(activity.getColor(R.color.checking_unreached), bmp.getPixel(180, 2))
        assertEquals(listOf("检测中..."), texts)

        // A second of looper time must move progress off 50. After stopping, another 500 ms must
        // leave it unchanged.
        bar.startAnimation()
        looper.idleFor(Duration.ofMillis(1000))
        assertNotEquals(50, bar.progress)
        bar.stopAnimation()
        var stopped = bar.progress
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(stopped, bar.progress)

        bar.startAnimation()
        looper.idleFor(Duration.ofMillis(300))
        (bar.parent as FrameLayout).removeView(bar)
        stopped = bar.progress
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(stopped, bar.progress)

        // Drawing at full progress switches the label to the completion text.
        bar.progress = bar.max
        bar.draw(canvas)
        assertEquals("检测完成", texts.last())
    }

    @Test
    fun maxHeightFrameLayoutCapsAt600dp() {
        val layout = MaxHeightFrameLayout(activity).apply { addView(View(activity), FrameLayout.LayoutParams(100, 5000)) }
        // The cap is 600 dp converted with the system display metrics.
        val cap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600f, Resources.getSystem().displayMetrics).toInt()
        val width = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY)
        // The cap applies in all three measure modes. An exact height three times the cap yields
        // the cap, and an AT_MOST of 300 stays at 300 because it is below the cap. An unspecified
        // height lets the 5000-pixel child grow only to the cap.
        layout.measure(width, MeasureSpec.makeMeasureSpec(cap * 3, MeasureSpec.EXACTLY))
        assertEquals(cap, layout.measuredHeight)
        layout.measure(width, MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST))
        assertEquals(300, layout.measuredHeight)
        layout.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(cap, layout.measuredHeight)
    }

    /** Runs the main looper task by task for [ms] of its clock (idleFor would run the endless animations through). */
    private fun runFor(ms: Long) {
        val end = SystemClock.uptimeMillis() + ms
        // Each `runOneTask` advances the clock to that task's time. The loop ends when the next
        // task falls after end, or when its time reads 0, which the range 1..end excludes.
        while (looper.nextScheduledTaskTime.toMillis() in 1..end) looper.runOneTask()
    }

    @Test
    fun cleanTrashViewStoppedInTheTrashPhaseEndsThere() {
        val view = CleanTrashView(activity)
        show(view, 600, 1200)
        var finished = false
        view.setOnCleanAnimListener(object : CleanTrashView.OnCleanAnimListener {
            override fun onCleanFinished() { finished = true }
        })
        // Running for 6000 ms after the stop is longer than the 5000 given at start. Any phase
        // that kept going would therefore have reached its end and called the listener.
        view.startTrashAnimation(5000)
        runFor(1000)
        view.stopAnimations()
        runFor(6000)
        // After the stop, the circle's animation has ended, the trash view has no animation left,
        // and the finish callback never ran.
        assertTrue(view.findViewById<View>(R.id.iv_circle).animation.hasEnded())
        assertNull(view.findViewById<View>(R.id.cleanuilib_trash_view).animation)
        assertFalse(finished)
    }

    @Test
    fun observerScrollViewReportsPositionsAndStateChangesOnce() {
        // A 2000-pixel child inside a 400-pixel viewport leaves room to scroll down to 350.
        val scroll = ObserverScrollView(activity).apply { addView(View(activity).apply { minimumHeight = 2000 }) }
        show(scroll, 100, 400)
        val positions = mutableListOf<Pair<Int, Int>>()
        val states = mutableListOf<Int>()
        scroll.setOnScrollListener { _, y, _, oldY -> positions += y to oldY }
        scroll.setOnScrollStateListener { states += it }
        fun touch(action: Int) = scroll.dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 50f, 50f, 0))

        // Two scrolls with no touch give a single fling state. The idle state arrives only after
        // more than 79 ms with no scroll.
        scroll.scrollTo(0, 100)
        scroll.scrollTo(0, 200)
        looper.idleFor(Duration.ofMillis(79))
        assertEquals(listOf(OnScrollListener.SCROLL_STATE_FLING), states)
        looper.idleFor(Duration.ofMillis(100))
        // Touch-down and move switch the state to touch scrolling. Further scrolls while the
        // finger is down add no state change.
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_MOVE)
        scroll.scrollTo(0, 250)
        scroll.scrollTo(0, 300)
        // A scroll after lifting the finger counts as a fling. It turns idle once the 200 ms wait
        // passes.
        touch(MotionEvent.ACTION_UP)
        scroll.scrollTo(0, 350)
        looper.idleFor(Duration.ofMillis(200))

        // Every scroll reports its new and previous y in order, whatever the state.
        assertEquals(listOf(100 to 0, 200 to 100, 250 to 200, 300 to 250, 350 to 300), positions)
        assertEquals(listOf(OnScrollListener.SCROLL_STATE_FLING, OnScrollListener.SCROLL_STATE_IDLE,
            OnScrollListener.SCROLL_STATE_TOUCH_SCROLL, OnScrollListener.SCROLL_STATE_FLING,
            OnScrollListener.SCROLL_STATE_IDLE), states)
    }
}
