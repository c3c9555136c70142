/*
 * Base for bottom-sheet dialogs that the user cannot cancel, that open fully expanded with no peek
 * height and no dragging, and that report analytics screen views. onCreateDialog builds a themed
 * BottomSheetDialog. After the view is created, a one-shot layout listener reaches into that
 * dialog to expand the sheet. onResume starts and onPause stops an analytics view for the
 * subclass's getScreenView(), skipped when its screen name is empty.
 */
package com.ixbedor.mobile30.base_classes

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import analytics.AnalyticsCompanion

import app.resources.Ids
import app.resources2.Styles

import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheet : BaseHiltBottomSheet() {

    override fun getTheme(): Int {
        return Styles.bottomSheetDialog
    }

    abstract fun getScreenView(): DatdogScreenview

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Turning off cancel means back presses and outside taps do not dismiss the dialog, so
        // only code can close it.
        isCancelable = false
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expand the bottom sheet once its layout is ready
        view.viewTreeObserver.addOnGlobalLayoutListener(
            BottomSheetLayoutListener(view, this)
        )
    }

    /**
     * It runs on the first layout pass, when the dialog's sheet container exists. The !! casts
     * throw if the dialog is missing or no view has Ids.bottomSheet.
     */
    private class BottomSheetLayoutListener(
        val view: View,
        val sheet: BaseBottomSheet
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removing itself first keeps later layout passes from resetting the state again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val d = sheet.dialog as BottomSheetDialog?
            val bottomSheet = d!!.findViewById<FrameLayout>(Ids.bottomSheet)
            var behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // With peek height 0 and dragging off, the sheet has no collapsed position the user
            // can reach.
            behavior.setPeekHeight(0)
            behavior.setDraggable(false)
        }
    }

    override fun onPause() {
        super.onPause()
        trackScreenPause()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    /**
     * Start and stop share the same empty-name check, so each started view gets a matching stop as
     * long as getScreenView() keeps returning the same name.
     */
    private fun trackScreenView() {
        if (getScreenView().screenName.isNotEmpty()) {
            AnalyticsCompanion.get().startView(
                this,
                getScreenView().screenName,
                getScreenView().attributes
            )
        }
    }

    private fun trackScreenPause() {
        if (getScreenView().screenName.isNotEmpty()) {
            AnalyticsCompanion.get().stopView(
                this, emptyMap()
            )
        }
    }
}
