/*
 * View extensions that each start one looping animation on the receiver, replacing any it ran: a
 * spin, a pulse and a bob, all measured against the view's own size.
 */
package com.zenronix.commonlib

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

// Endless view animations; callers end them with clearAnimation().

fun View.rotateAnimation() {
    startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 1000
        // Linear speed, so each one-second turn runs into the next without slowing.
        interpolator = LinearInterpolator()
        repeatCount = Animation.INFINITE
    })
}

fun View.scaleAnimation() {
    startAnimation(ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 600
        repeatCount = Animation.INFINITE
        // REVERSE makes it grow to 110% and then shrink back, 0.6 s each way.
        repeatMode = Animation.REVERSE
    })
}

fun View.upDownAnimation() {
    // Moves from half its own height above its place to half its height below.
    startAnimation(TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 800
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    })
}
