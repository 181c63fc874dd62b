/*
 * A gift-award overlay pops in, spins a light image and shrinks away after a delay. startAnim
 * cancels any earlier run and starts an endless back-and-forth rotation of ivLight and a 300 ms
 * scale-in of the whole view. It also posts animtorRunnable to run 2000 ms later. That runnable
 * scales the view to zero and, when finished, stops and drops the rotation and scale-in animators.
 * Detaching from the window cancels everything, clears listeners, removes the pending runnable and
 * hides the view.
 */
package com.baijiayun.liveshow.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.baijiayun.liveshow.ui.R

class CustomerGiftView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var userName = ""
    private var scaleOutAnimatorSet: AnimatorSet? = null
    var scaleInAnimatorSet: AnimatorSet? = null
    var rotationAnimator: ObjectAnimator? = null
    // Builds a fresh scale-out set on each run; its end listener clears only the rotation and
    // scale-in animators, leaving this set for cancelAnim or destroyAnim.
    private val animtorRunnable = Runnable {
        scaleOutAnimatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(this@CustomerGiftView, "scaleX", 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(this@CustomerGiftView, "scaleY", 1f, 0f)
        scaleOutAnimatorSet!!.duration = 300
        scaleOutAnimatorSet!!.interpolator = DecelerateInterpolator()
        scaleOutAnimatorSet!!.play(scaleX).with(scaleY)
        scaleOutAnimatorSet!!.addListener(object : AnimatorListenerAdapter() {
            // Also fires when cancelAnim or destroyAnim cancels a running scale-out, because
            // cancelling a set ends it.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                rotationAnimator?.cancel()
                rotationAnimator = null
                scaleInAnimatorSet?.cancel()
                scaleInAnimatorSet?.removeAllListeners()
                scaleInAnimatorSet = null
            }
        })
        scaleOutAnimatorSet!!.start()
    }

    fun setUserName(userName: String) {
        this.userName = userName
        invalidate()
    }

    fun setImageResource(resId: Int) {
        findViewById<ImageView>(R.id.ivGift).setImageResource(resId)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.bjls_group_layout_award, this)
        // FrameLayout skips drawing by default; this lets the invalidate in setUserName lead to a
        // draw pass.
        setWillNotDraw(false)
    }

    /**
     * 开始动画
     */
    fun startAnim() {
        // Clears any earlier run first, so repeated calls do not stack animators or leave an older
        // delayed scale-out pending.
        cancelAnim()
        //光效旋转
        rotationAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivLight), "rotation", 0f, 360f)
        if (rotationAnimator != null) {
            rotationAnimator!!.duration = 2600
            rotationAnimator!!.repeatCount = ObjectAnimator.INFINITE
            // With REVERSE the light turns 0 to 360 over 2600 ms and then back, giving 5200 ms per
            // full swing.
            rotationAnimator!!.repeatMode = ObjectAnimator.REVERSE
            rotationAnimator!!.start()
        }
        scaleInAnimatorSet = AnimatorSet()
        // Keyframes 0, 0.8 and 1 are spread over the 300 ms and shaped by the decelerate
        // interpolator.
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0f, 0.8f, 1f)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0f, 0.8f, 1f)
        if (scaleInAnimatorSet != null) {
            scaleInAnimatorSet!!.duration = 300
            scaleInAnimatorSet!!.interpolator = DecelerateInterpolator()
            scaleInAnimatorSet!!.playTogether(scaleX, scaleY)
            scaleInAnimatorSet!!.start()
        }
        // Scale-out begins 2000 ms after scale-in starts and finishes at about 2300 ms.
        postDelayed(animtorRunnable, 2000)
    }

    /**
     * 取消动画
     */
    private fun cancelAnim() {
        // Cancels but keeps the references, unlike destroyAnim.
        if (scaleOutAnimatorSet != null) {
            scaleOutAnimatorSet!!.cancel()
        }
        if (scaleInAnimatorSet != null) {
            scaleInAnimatorSet!!.cancel()
        }
        if (rotationAnimator != null) {
            rotationAnimator!!.cancel()
        }
        removeCallbacks(animtorRunnable)
    }

    /**
     * 销毁动画
     */
    private fun destroyAnim() {
        if (scaleOutAnimatorSet != null) {
            scaleOutAnimatorSet!!.cancel()
            scaleOutAnimatorSet!!.removeAllListeners()
        }
        scaleOutAnimatorSet = null
        if (scaleInAnimatorSet != null) {
            scaleInAnimatorSet!!.cancel()
            scaleInAnimatorSet!!.removeAllListeners()
        }
        scaleInAnimatorSet = null
        if (rotationAnimator != null) {
            rotationAnimator!!.cancel()
            rotationAnimator!!.removeAllListeners()
        }
        rotationAnimator = null
        removeCallbacks(animtorRunnable)
        // GONE is not undone by startAnim, so a later run on this view stays hidden unless
        // visibility is reset.
        visibility = GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite rotation and the posted runnable so neither keeps running once the
        // view has left the window.
        destroyAnim()
    }
}
