/*
 * A bottom sheet with three upload choices: the camera, a file pick, and a non-camera image pick.
 * Each choice calls getImagesFromFileSystemOrCameraInit on the host activity, so the activity must
 * implement BaseFragment.BaseFragmentListener. The camera choice asks PermissionUtil for the
 * camera permission first. When that call returns false, the sheet stays open and listens for
 * PermissionsGranted events on the activity-scoped BaseViewModel to continue. permissionRequested
 * records whether a STORAGE grant should open the file picker or the image picker. Back presses
 * and outside taps do not close the sheet, so only its buttons and choices do.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources2.R
import app.ui.binding.ActionRowBinding
import com.ixbedor.mobile30.base_classes.BaseFragment
import com.ixbedor.mobile30.base_classes.BaseViewModel
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.utils.PermissionUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.payments.injection.HiltDocumentUploadOptionsDialog
import kotlinx.coroutines.launch

class UploadOptionsBottomSheetFragment : HiltDocumentUploadOptionsDialog() {
    private lateinit var viewBinding: ActionRowBinding
    /**
     * Being activity-scoped, this view model is the same instance the host activity uses, so
     * events emitted there reach this sheet.
     */
    private val viewModel: BaseViewModel by activityViewModels()
    /**
     * Read and then cleared when a STORAGE grant arrives: true opens the file picker and false
     * opens the image picker.
     */
    private var permissionRequested: Boolean = false

    private fun bindClickListeners() {
        // Collection is tied to the view lifecycle. It pauses below STARTED, resumes afterwards,
        // and ends when the view is destroyed.
        observePermissionEvents()

        viewBinding.primaryButton.setOnClickListener { dismiss() }

        viewBinding.secondaryButton.setOnClickListener { dismiss() }

        viewBinding.labelOne.setOnClickListener {
            // A true result opens the camera at once. A false result keeps the sheet open so that
            // a later CAMERA grant event can open the camera.
            if (PermissionUtil.requestPermission(requireActivity() as AppCompatActivity, PermissionUtil.Permissions.CAMERA)) {
                dismiss()
                launchImagePicker(true)
            } else {
                // Cleared so that a later STORAGE grant opens the image picker rather than the
                // file picker.
                permissionRequested = false
            }
        }

        viewBinding.labelTwo.setOnClickListener {
            // Set before launching so that a STORAGE grant event arriving afterwards reopens the
            // file picker rather than the image picker.
            permissionRequested = true
            launchFilePicker(false, true)
            dismiss()
        }

        viewBinding.labelThree.setOnClickListener {
            launchImagePicker(false)
            dismiss()
        }
    }

    // The camera, the gallery and the file picker are the host activity's launchers.
    private fun launchImagePicker(fromCamera: Boolean) = launchFilePicker(fromCamera, false)

    /**
     * The first argument is always false here. The cast throws ClassCastException if the host
     * activity does not implement BaseFragmentListener.
     */
    private fun launchFilePicker(fromCamera: Boolean, fromFile: Boolean) =
        (requireActivity() as BaseFragment.BaseFragmentListener).getImagesFromFileSystemOrCameraInit(false, fromCamera, fromFile)

    private fun observePermissionEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is BaseViewModel.ViewModelEvent.PermissionsGranted -> {
                            when {
                                // Names are compared ignoring case, and grants for any other
                                // permission are ignored.
                                event.grantedPermissions.name.equals("CAMERA", true) -> {
                                    dismiss()
                                    launchImagePicker(true)
                                }

                                event.grantedPermissions.name.equals("STORAGE", true) -> {
                                    dismiss()

                                    if (permissionRequested) launchFilePicker(false, true)
                                    else launchImagePicker(false)

                                    permissionRequested = false
                                }
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.UploadOptionsTheme
    }

    override fun getScreenView() = DatdogScreenview("UploadFileOptionsScreen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A non-cancelable dialog ignores back presses and outside taps.
        isCancelable = false
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ActionRowBinding.inflate(layoutInflater, container, false)

        bindClickListeners()

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes this setup run only once, after the first
                // layout pass, when the sheet container exists.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Show the sheet fully expanded, with no peek height and no dragging
                val dialog = dialog as BottomSheetDialog
                // The non-null assertion throws if the dialog has no view with this id.
                val bottomSheet = dialog.findViewById<FrameLayout>(app.resources2.R.id.design_bottom_sheet)
                val behavior: BottomSheetBehavior<FrameLayout?> = BottomSheetBehavior.from<FrameLayout?>(bottomSheet!!)

                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
                behavior.setDraggable(false)
            }
        })
    }

    companion object {
        val TAG: String = UploadOptionsBottomSheetFragment::class.java.simpleName

        fun newInstance(): UploadOptionsBottomSheetFragment {
            return UploadOptionsBottomSheetFragment()
        }
    }
}
