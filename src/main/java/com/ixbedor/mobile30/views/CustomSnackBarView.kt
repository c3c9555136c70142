/*
 * Custom snackbar content: a constraint layout that inflates its own message label and close
 * button and exposes them so callers can fill them in and wire them up.
 */
package com.ixbedor.mobile30.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.R
import com.google.android.material.snackbar.ContentViewCallback

class CustomSnackBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    var messageLabel: AppCompatTextView?
    var closeButton: AppCompatImageButton?

    init {
        inflate(context, R.layout.custom_snack_bar_view, this)

        this.messageLabel = findViewById(R.id.message_label)
        this.closeButton = findViewById(R.id.close_button)
    }

    /**
     * Both are left empty, so the content plays no separate enter or exit animation of its own.
     */
    override fun animateContentIn(delay: Int, duration: Int) {}
    override fun animateContentOut(delay: Int, duration: Int) {}
}
