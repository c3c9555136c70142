/*
 * Runs a full-screen dialog that asks for a four-character card code and checks it through the
 * view model it shares with the host activity. Text edits set isValid and clear any error styling.
 * Confirm sends the code for validation or shows a hint. A collector on uiState reacts to each
 * result: it loads employer settings when the card is valid, and on a rejection it lowers
 * attemptsLeft until the last allowed try sends the user to sign-in.
 */
package app.cardvalidation

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.dialogs.AppUtils as AccountHelper
import app.dialogs.AlertDialogHelper
import app.login.HsidLoginViewModel
import app.resources2.R
import app.ui.binding.CardInputBinding
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.login_screen.activities.EmployersListActivity
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import javax.inject.Inject
import kotlinx.coroutines.launch

@SuppressLint("UseCompatLoadingForDrawables")
class CardValidationFragment2 : Hilt_CardValidationFragment2() {

    companion object {
        const val TAG = "CardValidationM07Fragment"

        fun newInstance() = CardValidationFragment2()

        fun getTag() = TAG
    }

    private lateinit var viewBinding: CardInputBinding
    private var isValid = false
    private var enteredValue = ""
    /**
     * Starts at 4: the first three rejections drop it to 3, 2 and 1 and show that count, and the
     * fourth rejection sees 1 and navigates to sign-in.
     */
    private var attemptsLeft = 4

    /**
     * Scoped to the activity, so selectedEmployer and uiState are the same ones the host activity
     * and its other screens use.
     */
    private val viewModel: HsidLoginViewModel by activityViewModels()

    @Inject
    lateinit var appSharedPref: AppSharedPref

    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview(
            "CardValidationScreen"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        // Back presses and outside taps will not close the dialog, so the cancel button is the
        // only way out of this screen.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = CardInputBinding.inflate(layoutInflater, container, false)
        bindViews()
        launchCollection()
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; without it the dialog would
        // not fill the screen despite the full-screen style.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Binds any view interactions required for the fragment
     */
    private fun bindViews() {
        viewBinding.header.headerTitle.setText(getString(R.string.card_validation_header))
        viewBinding.header.cancelButton.visibility = View.VISIBLE
        viewBinding.header.backButton.visibility = View.INVISIBLE
        viewBinding.header.cancelButton.setOnClickListener(::onCancelClick)
        
        // Replace title placeholder with actual customer service number
        viewModel.selectedEmployer?.apply {
            employerCustomerServiceNumber?.apply {
                // Runs only when both the selected employer and its service number are non-null;
                // inside the inner apply, this is the number string that replaces the placeholder.
                viewBinding.title.text = viewBinding.title.text.toString().replace(getString(R.string.customer_service_number_placeholder), this)
            }
        }

        viewBinding.header.infoButton.visibility = View.INVISIBLE

        viewBinding.submitButton.setOnClickListener(::onConfirmClick)

        viewBinding.cardValidationEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Each edit resets the background and hides the caption, which undoes the error
                // look set by updateHints.
                viewBinding.cardValidationEditText.setBackgroundDrawable(resources.getDrawable(R.drawable.edit_text_background, null))
                viewBinding.caption.visibility = View.INVISIBLE
                enteredValue = editable?.toString() ?: ""
                // For example, "123" leaves isValid false and "1234" sets it true; any fifth
                // character makes it false again.
                isValid = enteredValue.length == 4
            }
        })
    }

    /**
     * Called when the cancel button is clicked
     *
     * @param v Instance of View responsible for the click listener
     */
    private fun onCancelClick(v: View?) {
        dismiss()
        // Finishing the host activity ends the whole flow, not just this dialog.
        requireActivity().finish()
    }

    /**
     * Called when the confirm button is clicked
     *
     * @param v Instance of View responsible for the click listener
     */
    private fun onConfirmClick(v: View?) {
        if (isValid) {
            // If there is no selected employer or employeeId, confirming with a valid-length code
            // does nothing.
            viewModel.selectedEmployer?.employeeId?.let { employeeId ->
                viewModel.validateCard(enteredValue.trim(), employeeId)
            }
        } else {
            updateHints()
        }
    }

    /**
     * Launch flow collection on viewModel state
     */
    private fun launchCollection() {
        lifecycleScope.launch {
            // Results arrive only after validateCard is called; this lambda runs once for every
            // state the view model emits while the fragment's lifecycle scope is active.
            viewModel.uiState.collect { state ->
                when (state) {
                    is HsidLoginViewModel.LoginUiState.CardResult -> {
                        (requireActivity() as EmployersListActivity).hideProgressBar()
                        if (state.cardValid) {
                            viewModel.selectedEmployer?.employeeId?.let { employeeId ->
                                viewModel.loadEmployerSettings(employeeId)
                            }
                        } else {
                            if (attemptsLeft == 1) AccountHelper.navigateToSignIn(requireActivity()) else {
                                attemptsLeft--
                                updateHints()
                            }
                        }
                    }

                    is HsidLoginViewModel.LoginUiState.Unavailable -> {
                        (requireActivity() as EmployersListActivity).hideProgressBar()
                        // Unavailable does not change attemptsLeft; it only shows the restart
                        // dialog.
                        AlertDialogHelper.showRestartDialog(requireActivity())
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Update error display state
     *
     */
    private fun updateHints() {
        // A false isValid means the length check failed, so the invalid-code text is shown. A true
        // isValid means the server rejected the code, so the attempts-left text is shown with its
        // placeholder replaced, for example by "3" after the first rejection.
        if (!isValid) {
            viewBinding.caption.setText(getString(R.string.card_validation_invalid_code))
        } else {
            viewBinding.caption.setText(
                getString(R.string.card_validation_attempts_left).replace(getString(R.string.attempts_left_placeholder), attemptsLeft.toString())
            )
        }

        // Both this error background and the visible caption stay until the next text change
        // resets them.
        viewBinding.cardValidationEditText.setBackgroundDrawable(resources.getDrawable(R.drawable.edit_text_error_background, null))
        viewBinding.caption.visibility = View.VISIBLE
    }
}
