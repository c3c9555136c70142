/*
 * Shows a signature consent form and saves the provider's signature and printed name to the
 * activity-scoped view model. The form is inflated once in onCreateView, where the name validator,
 * hint and buttons are set up. A new SignaturePad is added in every onStart and removed in every
 * onStop, and each new pad is refilled from the bitmap and name kept on the model. The pad's
 * listener keeps hasSignature and the model's bitmap in step. Save needs both a signature and a
 * valid name; otherwise it shows an error dialog.
 */
package app.signature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.dialogs.AlertDialogHelper as DialogUtils
import app.resources2.R
import app.ui.binding.ScrollFormBinding
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.github.gcacace.signaturepad.views.SignaturePad
import ui.validation.FieldValidationWatcher
import ecertifymodel.EcertifyViewModel

class ECertifySignatureFragment : Hilt_ECertifySignatureFragment() {
    companion object {
        private val TAG = ECertifySignatureFragment::class.java.simpleName

        fun getTag() = TAG

        fun newInstance() =
            ECertifySignatureFragment()
    }


    private lateinit var viewBinding: ScrollFormBinding
    private var signaturePad: SignaturePad? = null
    /**
     * Scoped to the activity, so providerDetails outlives this fragment's views and pads and
     * carries state between onStop and the next onStart.
     */
    private val viewModel by activityViewModels<EcertifyViewModel>()
    private lateinit var nameValidator: FieldValidationWatcher
    /**
     * Changed only by the pad listener and not reset in onStop, so it keeps its value while the
     * pad is rebuilt.
     */
    private var hasSignature = false
    override fun getScreenView(): DatdogScreenview =
         DatdogScreenview("ECertifySignatureConsentScreen")

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onStart, because attachSignaturePad adds the pad to its
        // frame.
        viewBinding = ScrollFormBinding.inflate(inflater, parent, false)

        setupViews()

        return viewBinding.root
    }

    private fun setupViews() {
        viewBinding.headerBinding.title.text = getString(R.string.ecertify_signature_title)

        // Setup the nameValidator on the text box
        val printedName = viewBinding.printedName
        // The resource string is passed to the validator as its set of special characters.
        val regex = getString(R.string.name_special_characters)

        nameValidator = FieldValidationWatcher.FieldValidationWatcherBuilder(printedName)
            .setSpecialCharacters(regex)
            .build()
        // The watcher sees every edit, including the setText restore in attachSignaturePad, so its
        // result stays current.
        printedName.addTextChangedListener(nameValidator)

        // The "{}" placeholder becomes the provider name; for example "Sign for {}" with name "A.
        // Lee" gives "Sign for A. Lee". If providerDetails or name is null, the layout's hint text
        // stays.
        viewModel.providerDetails?.name?.let {
            viewBinding.hintText.text =
                getString(R.string.ecertify_signature_hint).replace("{}", it)
        }

        // View listeners
        viewBinding.headerBinding.backButton.setOnClickListener { onBackClick() }
        viewBinding.headerBinding.cancelButton.visibility = View.VISIBLE
        viewBinding.headerBinding.cancelButton.setOnClickListener { onCancelClick() }
        viewBinding.secondaryButton.setOnClickListener { onClearClick() }
        viewBinding.actionButton.setOnClickListener { onSaveClick() }
        // Raises the button's drawing order above its siblings in the same parent.
        viewBinding.secondaryButton.bringToFront()
    }

    /**
     * True only when a stroke has been recorded and the watcher reports the name valid. Either
     * missing gives false.
     */
    private fun isNameValid(): Boolean {
        // The field is validated even when nothing has been signed yet
        nameValidator.getIsFieldValid()
        when {
            hasSignature && nameValidator.getIsFieldValid() -> return true
        }
        return false
    }

    private fun onBackClick() {
        navigateBack()
    }

    private fun onCancelClick() {
        // exitFlow runs only from the dialog's confirm callback, never directly on tap.
        DialogUtils.showMessageDialogWithButton(
            requireActivity(),
            getString(R.string.cancel_dialog_title),
            getString(R.string.cancel_dialog_message)
        ) {
            onCancelConfirmed()
        }
    }

    private fun onCancelConfirmed() {
        exitFlow()
    }

    private fun onClearClick() {
        // Null-safe because a pad exists only between onStart and onStop.
        signaturePad?.clear()
    }

    private fun onSaveClick() {
        if (isNameValid()) {
            // The name reaches the model only on a valid save, not while typing. If
            // providerDetails is null, saveSignature is still called.
            viewModel.providerDetails?.apply {
                this.signaturePrintedName = viewBinding.printedName.text.toString()
            }

            viewModel.saveSignature()
        } else {
            DialogUtils.showMessageDialog(
                requireActivity(),
                null,
                getString(R.string.ecertify_signature_error)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        attachSignaturePad()
    }

    override fun onStop() {
        super.onStop()
        detachSignaturePad()
    }

    private fun attachSignaturePad() {
        // A fresh pad each start, sized to fill the frame.
        signaturePad = SignaturePad(requireActivity(), null)
        signaturePad?.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        viewBinding.frame.addView(signaturePad)

        signaturePad?.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onSigned() {
                viewModel.providerDetails?.apply {
                    // The stored bitmap is what the next attach puts back on a new pad.
                    signature = signaturePad?.signatureBitmap
                }

                hasSignature = true
            }

            override fun onClear() {
                viewModel.providerDetails?.apply {
                    signature = null
                }

                hasSignature = false
            }

            override fun onStartSigning() {

            }
        })

        viewModel.providerDetails?.let { provider ->
            provider.signature?.let {
                // Restores an earlier signature onto the new pad.
                this.signaturePad?.signatureBitmap = it
            }
        }

        viewModel.providerDetails?.let { provider ->
            provider.signaturePrintedName?.let {
                // setText fires the validator's TextWatcher, so validation reruns for the restored
                // name.
                viewBinding.printedName.setText(it)
            }
        }
    }

    private fun detachSignaturePad() {
        signaturePad?.apply {
            // The listener is dropped before removal so the detached pad no longer writes to the
            // model or hasSignature.
            setOnSignedListener(null)
        }

        viewBinding.frame.removeView(signaturePad)
        // Clearing the field makes a later clear tap a no-op until the next onStart.
        signaturePad = null
    }
}
