/*
 * expand measures the view against its parent's width to find its wrapped height, then animates
 * upward from 1 px. collapse animates downward from the last measured height. Both use one
 * Animation that sets layoutParams.height on each frame and requests a new layout.
 */
package animations

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/** Grows a view open to its wrapped height or shrinks it shut, at 1 dp per ms. */
object ViewAnimations {

    fun expand(view: View) {
        // The parent must be a View that has already been laid out; an UNSPECIFIED height spec
        // yields the full height of the content.
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight
        // Starts from 1 px, as a height of 0 can be skipped by some layouts.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        // On the last frame the height becomes WRAP_CONTENT, so later content changes can still
        // resize the view.
        view.startAnimation(heightAnimation(view, targetHeight) { interpolated ->
            if (interpolated == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolated).toInt()
        })
    }

    fun collapse(view: View) {
        // measuredHeight is the result of the most recent measure pass, not a fresh measurement.
        val initialHeight = view.measuredHeight
        view.startAnimation(heightAnimation(view, initialHeight) { interpolated ->
            if (interpolated == 1f) {
                // On the last frame the view is hidden and its height is set back to
                // initialHeight.
                view.visibility = View.GONE
                initialHeight
            } else {
                initialHeight - (initialHeight * interpolated).toInt()
            }
        })
    }

    private fun heightAnimation(view: View, distance: Int, height: (Float) -> Int) = object : Animation() {
        init {
            // Duration in ms equals the distance in dp, e.g. 300 px at density 2.0 gives 150 ms.
            duration = (distance / view.context.resources.displayMetrics.density).toLong()
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            view.layoutParams.height = height(interpolatedTime)
            view.requestLayout()
        }

        // Returning true tells the framework that this animation changes the view's layout bounds.
        override fun willChangeBounds() = true
    }
}
