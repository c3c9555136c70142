/*
 * Bottom-sheet dialog base that by default opens its sheet fully expanded at screen height with
 * dragging off. It sends the back key to an overridable hook and reports the dialog to Datadog RUM
 * while it is resumed. Full-screen handling happens in two steps: onCreateDialog registers a show
 * listener that expands the sheet, and onStart stretches the content view's parent to MATCH_PARENT
 * height. Each step reads isFullScreen when it runs, so a change made after onCreateDialog reaches
 * only the onStart step. The host activity is captured in onAttach and serves the image-picking
 * request.
 */
package com.ixbedor.mobile30.base_classes

import com.google.android.material.R
import app.resources2.Styles
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.datadog.android.rum.GlobalRumMonitor

/**
 * Base Full Screen BottomSheet Fragment
 */
abstract class BaseFullScreenDialogFragment : BottomSheetDialogFragment() {

    /**
     * Default true. The class reads it only through isFullScreen, which subclasses may override
     * instead.
     */
    private var fullScreenEnabled = true
    private lateinit var baseFragmentListener: BaseFragmentListener

    override fun getTheme(): Int = Styles.fullScreenDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        if (isFullScreen()) {
            dialog.setOnShowListener { di -> expandBottomSheet(di) }
        }
        // The listener receives both the down and the up events of a key. Returning false lets the
        // dialog's default handling run.
        dialog.setOnKeyListener { di, keyCode, event ->
            var handled = false
            // Filtering on ACTION_UP makes the hook run once per back press, not once for each of
            // the two events.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                handled = onBackKeyPressed()
            }
            handled
        }

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement this class's own BaseFragmentListener, which is separate from
        // BaseFragment's. Otherwise the cast throws ClassCastException.
        baseFragmentListener = context as BaseFragmentListener
    }

    override fun onPause() {
        super.onPause()
        // Stops the RUM view keyed by this dialog. It uses the same empty-name check as
        // trackScreenView so that start and stop stay paired.
        if (getScreenView().screenName.isNotEmpty()) {
            GlobalRumMonitor.get().stopView(
                this,
                emptyMap()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    private fun trackScreenView() {
        if (getScreenView().screenName.isNotEmpty()) {
            GlobalRumMonitor.get().startView(
                this,
                getScreenView().screenName,
                getScreenView().attributes
            )
        }
    }

    override fun onStart() {
        super.onStart()
        if (isFullScreen()) {
            // requireView throws if no view was created. The parent is the container that holds
            // the dialog's content.
            val parent = requireView().parent
            if (parent is ViewGroup) {
                val layout = parent.layoutParams
                // Changes the existing layout params object in place.
                layout.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    protected open fun isFullScreen(): Boolean = fullScreenEnabled

    protected open fun setFullScreen(isFullScreen: Boolean) {
        fullScreenEnabled = isFullScreen
    }

    /**
     * Return true to consume the back release. The default false leaves back handling to the
     * dialog.
     */
    protected open fun onBackKeyPressed(): Boolean = false

    /**
     * An empty screenName disables RUM tracking for this dialog.
     */
    abstract fun getScreenView(): DatdogScreenview

    protected fun getImagesFromFileSystemOrCameraInit(
        cameraEnabled: Boolean = false,
        multiSelection: Boolean = false
    ) {
        // Always passes false for allowPdf. cameraEnabled becomes allowPictures and multiSelection
        // becomes allowMultiple.
        baseFragmentListener.getImagesFromFileSystemOrCameraInit(false, cameraEnabled, multiSelection)
    }

    private companion object {
        // Expands the sheet to the full screen height and disables dragging
        fun expandBottomSheet(di: DialogInterface) {
            // The as? casts make the method do nothing when the dialog is not a BottomSheetDialog
            // or the sheet view is not a FrameLayout.
            val bottomSheetDialog = di as? BottomSheetDialog

            val bottomSheet =
                bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout

            bottomSheet?.let {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                // Sets the peek height to the full display height in pixels. Resources.getSystem
                // gives the device's display metrics, not the window's.
                behaviour.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
                // With dragging off, the sheet cannot be swiped down or collapsed by the user.
                BottomSheetBehavior.from(bottomSheet).setDraggable(false)
            }
        }
    }

    interface BaseFragmentListener {
        fun showProgressBar()
        fun hideProgressBar()
        fun gotoCommonWebViewScreen(title: String, webviewUrl: String)
        fun getImagesFromFileSystemOrCameraInit(
            allowPdf: Boolean,
            allowPictures: Boolean,
            allowMultiple: Boolean
        )
    }
}
