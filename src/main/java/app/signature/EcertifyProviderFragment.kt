/*
 * Shows a provider details form: it inflates the scroll layout, sets up the header and footer,
 * attaches a FieldValidationWatcher to each text field, fills the state spinner and restores
 * earlier input from the activity-scoped EcertifyViewModel. onCreateView calls setupViews, which
 * runs initValidators before populateFields, so the watchers are in place when the restored text
 * is set. On submit, validateForm checks every watcher and the spinner position. A valid form
 * becomes a new EcertifyProviderDetails passed to viewModel.saveDetails; an invalid one opens an
 * error dialog.
 */
package app.signature

import adapters.SpinnerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixbedor.mobile30.feature.ecertify_screen.models.EcertifyProviderDetails
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import app.ui.binding.DetailScrollBinding
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils
import app.resources2.R
import ui.validation.FieldValidationWatcher
import ecertifymodel.EcertifyViewModel

class EcertifyProviderFragment : Hilt_EcertifyProviderFragment() {
    /**
     * Assigned in onCreateView before setupViews runs, and every helper reads it, so calling a
     * helper any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DetailScrollBinding
    /**
     * Scoped to the host activity, so claim and details are shared with other fragments of that
     * activity and outlive this fragment's view.
     */
    private val viewModel: EcertifyViewModel by activityViewModels()
    private lateinit var nameValidator: FieldValidationWatcher
    private lateinit var addressValidator: FieldValidationWatcher
    private lateinit var optionalAddressValidator: FieldValidationWatcher
    private lateinit var cityValidator: FieldValidationWatcher
    private lateinit var zipCodeValidator: FieldValidationWatcher
    private lateinit var emailValidator: FieldValidationWatcher

    /**
     * Each watcher is stored in a field so validateForm can query it later, and it is also
     * registered on its own field so it sees every text change.
     */
    private fun initValidators() {
        nameValidator =
            FieldValidationWatcher.FieldValidationWatcherBuilder(viewBinding.footerBinding.name)
                .setSpecialCharacters(getString(R.string.autorizationName))
                .build()
        viewBinding.footerBinding.name.addTextChangedListener(nameValidator)

        addressValidator = FieldValidationWatcher.FieldValidationWatcherBuilder(viewBinding.footerBinding.address)
                .setMaxLength(125)
                .setSpecialCharacters(getString(R.string.nameRequiredSpecialCharacters))
                .build()
        viewBinding.footerBinding.address.addTextChangedListener(addressValidator)


        // setRequired(false) lets this second address line stay empty, while the 125-character cap
        // and special-character rule still apply to any text typed.
        optionalAddressValidator =
            FieldValidationWatcher.FieldValidationWatcherBuilder(viewBinding.footerBinding.optionalAddress)
                .setRequired(false)
                .setMaxLength(125)
                .setSpecialCharacters(getString(R.string.nameRequiredSpecialCharacters))
                .build()
        viewBinding.footerBinding.optionalAddress.addTextChangedListener(optionalAddressValidator)

        cityValidator =
            FieldValidationWatcher.FieldValidationWatcherBuilder(viewBinding.footerBinding.city)
                .setSpecialCharacters(getString(R.string.nameRequiredSpecialCharacters))
                .build()
        viewBinding.footerBinding.city.addTextChangedListener(cityValidator)

        // Only digits are allowed, up to 5 of them, with the zip check switched on.
        zipCodeValidator =
            FieldValidationWatcher.FieldValidationWatcherBuilder(viewBinding.footerBinding.zipcode)
                .setCheckZip(true)
                .setMaxLength(5)
                .setNumericOnly()
                .build()
        viewBinding.footerBinding.zipcode.addTextChangedListener(zipCodeValidator)

        // Caps the email at 75 characters and turns on strict format checking.
        emailValidator =
            FieldValidationWatcher.FieldValidationWatcherBuilder(viewBinding.footerBinding.email)
                .setMaxLength(75)
                .setRequired(false)
                .setStrictFormat(true)
                .setRequired(true)
                .build()
        viewBinding.footerBinding.email.addTextChangedListener(emailValidator)

        // Initialize the custom SpinnerAdapter with the list of items
        val spinnerAdapter = SpinnerAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            listOf(*this.resources.getStringArray(R.array.ecertify_state_array))
        )

        // Set the adapter to the spinner
        viewBinding.footerBinding.countrySpinner.adapter = spinnerAdapter
        // Starts on position 0, which validateForm rejects, so the user must pick another entry.
        // populateFields may replace this with a saved index.
        viewBinding.footerBinding.countrySpinner.setSelection(0)
    }

    private fun setupViews() {
        viewBinding.headerBinding.headerTitle.text = getString(R.string.ECertificationProvider)
        viewBinding.headerBinding.discardButton.visibility = View.VISIBLE
        viewBinding.headerBinding.discardButton.setOnClickListener { showDiscardConfirmation(it) }
        viewBinding.headerBinding.backButton.setOnClickListener { onBackClicked(it) }

        viewBinding.footerBinding.passwordLabel.visibility = View.GONE

        val params =
            viewBinding.footerBinding.zipLayout.layoutParams
        // Makes the zip container fill its parent's width.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        viewBinding.footerBinding.zipLayout.layoutParams = params

        viewBinding.actionButton.setOnClickListener { onSubmitClicked(viewBinding, it) }

        // Prefills the name from the claim when one exists. The field is then disabled, so the
        // user cannot edit it, but saved details loaded by populateFields still overwrite it.
        viewModel.claim?.providerName?.let {
            viewBinding.footerBinding.name.setText(it)
        }
        viewBinding.footerBinding.name.isEnabled = false

        // This order matters: populateFields must come after initValidators, or its spinner
        // selection would be reset to 0 and its text set before any watcher is listening.
        initValidators()
        populateFields()
    }

    private fun showDiscardConfirmation(view: View) {
        DialogUtils.showConfirmDialog(
            activity = requireActivity(),
            title = getString(R.string.ECertifyDiscardChanges),
            message = getString(R.string.EcertifyDiscardMessage),
            rightButtonClicked = { onDiscardConfirmed(it) }
        )
    }

    private fun onDiscardConfirmed(view: View) {
        closeFlow()
    }

    private fun onBackClicked(view: View) {
        navigateBack()
    }

    private fun onSubmitClicked(
        binding: DetailScrollBinding,
        view: View,
    ) {
        if (validateForm()) {
            val details = EcertifyProviderDetails()
            details.name = binding.footerBinding.name.text.toString()
            details.address1 = binding.footerBinding.address.text.toString()
            details.address2 = if (binding.footerBinding.optionalAddress.text.toString().isEmpty()) {
                ""
            } else {
                binding.footerBinding.optionalAddress.text.toString()
            }
            details.city = binding.footerBinding.city.text.toString()
            // Stores both the raw position and the label resolved from it. populateFields reads
            // stateIndex back to restore the spinner.
            details.stateIndex = binding.footerBinding.countrySpinner.selectedItemPosition
            details.state = AppUtils.getArrayItem(requireActivity(), binding.footerBinding.countrySpinner.selectedItemPosition)
            details.zipcode =binding.footerBinding.zipcode.text.toString()
            details.email =binding.footerBinding.email.text.toString()
            viewModel.saveDetails(details)
        } else {
            DialogUtils.showErrorDialog(
                requireActivity(),
                null,
                errorMessage = getString(R.string.ProviderMustComplete)
            )
        }
    }

    private fun validateForm(): Boolean {
        // This first pass calls every validator with no short-circuit, so each one runs its check
        // even when an earlier field fails. The return below stops at the first false.
        nameValidator.getIsFieldValid()
        addressValidator.getIsFieldValid()
        optionalAddressValidator.getIsFieldValid()
        cityValidator.getIsFieldValid()
        zipCodeValidator.getIsFieldValid()
        emailValidator.getIsFieldValid()


        // For example, if every field passes but the spinner is still at 0, the result is false
        // and onSubmitClicked shows the ProviderMustComplete error.
        return nameValidator.getIsFieldValid() &&
                addressValidator.getIsFieldValid() &&
                optionalAddressValidator.getIsFieldValid() &&
                cityValidator.getIsFieldValid() &&
                zipCodeValidator.getIsFieldValid() &&
                emailValidator.getIsFieldValid() &&
                viewBinding.footerBinding.countrySpinner.selectedItemPosition > 0
    }

    private fun populateFields() {
        val body = viewBinding.footerBinding

        // details is null until something saves it, and then the fields keep what setupViews gave
        // them. Null properties become empty text, so missing values clear the field.
        viewModel.details?.let { data ->
            body.name.setText(data.name ?: "")
            body.address.setText(data.address1 ?: "")
            body.optionalAddress.setText(data.address2 ?: "")
            body.city.setText(data.city ?: "")
            body.zipcode.setText(data.zipcode ?: "")
            body.email.setText(data.email ?: "")
            // Restores the spinner from the saved index instead of the state label.
            body.countrySpinner.setSelection(data.stateIndex)
        }
    }

    /**
     * Reports the screen under the same string used for the header title.
     */
    override fun getScreenView(): DatdogScreenview =
        DatdogScreenview(getString(R.string.ECertificationProvider))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = DetailScrollBinding.inflate(inflater, container, false)
        setupViews()
        return viewBinding.root
    }

    companion object {
        /**
         * getTag returns the class's simple name, and newInstance builds the fragment with no
         * arguments.
         */
        private val TAG = EcertifyProviderFragment::class.java.simpleName
        fun getTag(): String = TAG
        fun newInstance() = EcertifyProviderFragment()
    }
}
