/*
 * Shows and hides blocking loading dialogs for an activity. Both show methods build a Dialog that
 * back press and outside touches cannot cancel, so it stays until the caller passes the returned
 * Dialog to dismissDialog. They return null instead when the activity is finishing or destroyed.
 * The message variant also shows optional text and spins its loading view without end.
 */
package app.dialogs

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.R

object LoadingDialogs {

    /**
     * Takes the possibly null result of either show method and dismisses only a dialog that is
     * still showing, so repeated calls do nothing.
     */
    fun dismissDialog(mLoadingDialog: Dialog?) {
        if (null != mLoadingDialog && mLoadingDialog.isShowing)
            mLoadingDialog.dismiss()
    }

    fun showLoadingDialog(activity: Activity): Dialog? {
        // A dialog shown for a finishing or destroyed activity fails with a bad window token, so
        // none is created then.
        if( !activity.isFinishing
            && !activity.isDestroyed) {
            val loadingDialog = Dialog(
                activity,
                android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen
            )
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            loadingDialog.setContentView(R.layout.dialog_loading_fullscreen)
            loadingDialog.setCanceledOnTouchOutside(false)
            loadingDialog.setCancelable(false)
            loadingDialog.show()
            return loadingDialog
        }
        return null
    }

    fun showLoadingDialogWithMessage(activity: Activity, msg: String? = null): Dialog? {
        if( !activity.isFinishing
            && !activity.isDestroyed) {
            val loadingDialog = Dialog(activity)
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            loadingDialog.setContentView(R.layout.dialog_loading_message)
            // The transparent background and match-parent size let the layout cover the whole
            // screen without the default dialog frame.
            loadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loadingDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            loadingDialog.setCanceledOnTouchOutside(false)
            loadingDialog.setCancelable(false)
            // The message view keeps its layout's default state when msg is null and is made
            // visible only when text is given.
            msg?.let {
                loadingDialog.findViewById<AppCompatTextView>(R.id.tv_loading_msg).text = it
                loadingDialog.findViewById<AppCompatTextView>(R.id.tv_loading_msg).visibility = View.VISIBLE
            }
            // Turns the loading view about its vertical axis once every 1500 ms at constant speed,
            // repeating endlessly.
            val animator = ObjectAnimator.ofFloat(
                loadingDialog.findViewById<View>(R.id.loading),
                "rotationY",
                0f,
                360f
            )
            animator.duration = 1500
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.interpolator = LinearInterpolator()
            animator.start()

            loadingDialog.show()
            return loadingDialog
        }
        return null
    }

}
