package snackbar

import android.graphics.Color
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.ixbedor.mobile30.views.CustomSnackBarView

/** A bottom bar showing [CustomSnackBarView]: the message and a close button that dismisses it. */
class Snackbar2 private constructor(parent: ViewGroup, content: CustomSnackBarView) :
    BaseTransientBottomBar<Snackbar2>(parent, content, content) {

    companion object {
        fun make(parent: ViewGroup, text: CharSequence): Snackbar2 {
            val content = CustomSnackBarView(parent.context)
            content.messageLabel?.text = text
            return Snackbar2(parent, content).apply {
                content.closeButton?.setOnClickListener { dismiss() }
                duration = LENGTH_LONG
                // The custom view draws its own background.
                view.setBackgroundColor(Color.TRANSPARENT)
                view.setPadding(0, 0, 0, 0)
            }
        }
    }
}
