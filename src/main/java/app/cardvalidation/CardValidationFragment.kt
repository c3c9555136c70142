/*
 * A full-screen dialog that cannot be cancelled collects a card number typed across four input
 * fields and submits it with the selected employer's employee id to a view model shared with the
 * host activity. Text watchers on each field clear any error styling and recompute the joined
 * number and whether it is complete. The continue button either submits or shows an "incomplete"
 * message. A coroutine collecting the view model's UI state loads employer settings on a valid
 * card, counts down retries on an invalid one, and shows a restart dialog when the service is
 * unavailable.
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
import app.dialogs.AlertDialogHelper
import app.dialogs.AppUtils
import app.login.HsidLoginViewModel
import app.resources2.ImageIds
import app.resources2.R
import app.ui.binding.CardFormBinding
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.login_screen.activities.EmployersListActivity
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.optum.mobile.OptumBank.view.CardNumberEditText
import kotlinx.coroutines.launch

@SuppressLint("UseCompatLoadingForDrawables")
class CardValidationFragment : Hilt_CardValidationFragment() {

    override fun getScreenView(): DatdogScreenview =
        DatdogScreenview("CardValidationScreen")


    private lateinit var viewBinding: CardFormBinding
    private val viewModel: HsidLoginViewModel by activityViewModels()
    private var cardNumber: String = ""
    /**
     * Counts down only on invalid results while above 1. From 4, failures leave 3, 2 and then 1,
     * and the fourth failure navigates to sign-in instead of decrementing.
     */
    private var retriesRemaining = 4
    /**
     * Set only in onCardTextChanged. It decides whether continue submits or just shows the
     * incomplete message.
     */
    private var isComplete: Boolean = false
    lateinit var appSharedPref: AppSharedPref
    /**
     * Lazy because viewBinding is assigned in onCreateView, so the first access must come after
     * inflation.
     */
    private val cardFields: List<CardNumberEditText> by lazy {
        viewBinding.run {
            listOf(
                firstDigits, secondDigits, thirdDigits, fourthDigits
            )
        }
    }


    companion object {
        const val TAG = "CardValidationFragment"
        fun getTag(): String {
            return TAG
        }

        fun newInstance(): CardValidationFragment {
            return CardValidationFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.card_validation_dialog)
        // Back presses and outside touches do not dismiss the dialog, so the close button is the
        // way out.
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Must run before setupViews, which reads viewBinding and the lazy cardFields.
        viewBinding = CardFormBinding.inflate(layoutInflater, container, false)
        setupViews()

        startObservingState()
        return viewBinding.root
    }

    private fun setupViews() {

        viewBinding.header.titleText.text = getString(R.string.card_validation_header)

        viewBinding.header.closeButton.visibility = View.VISIBLE
        viewBinding.header.backButton.visibility = View.INVISIBLE
        viewBinding.header.closeButton.setOnClickListener(::onCancelClicked)
        // If there is no selected employer or no service number, the title keeps its placeholder
        // text.
        viewModel.selectedEmployer?.let { selectedEmp ->
            selectedEmp.employerCustomerServiceNumber?.let { customerServiceNumber ->
                viewBinding.title.text = viewBinding.title.text.toString().replace(
                    getString(R.string.customer_service_number_placeholder),
                    customerServiceNumber

                )
            }
        }

        viewBinding.header.secondaryAction.visibility = View.INVISIBLE
        viewBinding.submitButton.setOnClickListener(::onContinueClicked)

        cardFields.forEach { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Any edit in any field resets all four backgrounds and hides the label, which
                // clears the error state that updateRetryState set.
                override fun afterTextChanged(s: Editable?) {

                    cardFields.forEach { editText ->
                        editText.setBackgroundDrawable(resources.getDrawable(ImageIds.card_field_background, null))
                    }
                    viewBinding.label.visibility = View.INVISIBLE
                    onCardTextChanged(s)
                }
            })
        }
    }

    /**
     * Finishing the activity closes the whole login flow, not just this dialog.
     */
    private fun onCancelClicked(view: View) {
        dismiss()
        requireActivity().finish()
    }

    private fun onContinueClicked(view: View) {

        // An incomplete number never reaches the view model and does not use up a retry.
        if (isComplete) {
            // Without a selected employer or employee id, nothing is submitted.
            viewModel.selectedEmployer?.employeeId?.let { employeeId ->
                val cardnumber = cardNumber.trim()
                viewModel.validateCard(cardnumber.toString(), employeeId)
            }
        } else {
            updateRetryState()
        }
    }

    private fun startObservingState() {
        lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                when (uiState) {
                    is HsidLoginViewModel.LoginUiState.CardResult -> {
                        (requireActivity() as EmployersListActivity).hideProgressBar()
                        if (uiState.cardValid) {
                            viewModel.selectedEmployer?.employeeId?.let { employeeId ->
                                viewModel.loadEmployerSettings(employeeId)
                            }
                        } else {
                            // Check if this was the last retry
                            if (retriesRemaining == 1) {
                                // Navigate to sign-in since no retries left
                                AppUtils.navigateToSignIn(requireActivity())
                            } else {
                                // Still have retries left
                                retriesRemaining -= 1
                                // Shows the count after the decrement, so the first failure shows
                                // 3.
                                updateRetryState()
                            }
                        }
                    }

                    is HsidLoginViewModel.LoginUiState.Unavailable -> {
                        (requireActivity() as EmployersListActivity).hideProgressBar()
                        AlertDialogHelper.showRestartDialog(requireActivity())
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Picks the incomplete or retries-left message from isComplete, then marks all four fields
     * with the error background.
     */
    private fun updateRetryState() {
        if (!isComplete) {
            viewBinding.label.text = getString(R.string.card_number_incomplete)
        } else {
            viewBinding.label.text = getString(R.string.card_validation_retries_left)
                .replace(
                    getString(R.string.retry_count_placeholder),
                    retriesRemaining.toString()
                )
        }
        cardFields.forEach { editText ->
            editText.setBackgroundDrawable(resources.getDrawable(ImageIds.card_field_error_background, null))
        }
        viewBinding.label.visibility = View.VISIBLE
    }

    private fun onCardTextChanged(s: Editable?) {
        // Clearing one field sets isComplete to false but leaves cardNumber holding the old joined
        // value until the next non-empty edit.
        if (s != null && s.isNotEmpty()) {
            cardFields.forEach { editText -> editText.error = null }

            cardNumber = ""
            // Only the total length matters. Fields holding 4, 4, 4 and 3 digits join to 15
            // characters, which is incomplete.
            cardNumber = cardFields.joinToString("") { it.text.toString() }

            isComplete = cardNumber.length == 16

        } else {
            isComplete = false
        }
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // The dialog's window is expected to exist once the fragment has started.
            val window = dialog.window!!

            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Done in onStart, when the dialog's window exists, so the dialog fills the screen in
            // both directions.
            window.setLayout(width, height)
        }
    }
}
