/*
 * Shows a form for adding a dependent, or for editing or removing an existing one, and hands the
 * outcome back to the screen that opened it. newInstance packs the mode flags and the dependent
 * into arguments, and onCreate reads them back. onViewCreated then wires the listeners, the
 * view-model event collector and the form fields, and in edit mode fills the fields from the
 * dependent. Saving validates the form, blocks a second spouse or domestic partner among the
 * stored dependents, and asks PaymentViewModel to add, edit or delete. Completion events record
 * the action and the returned dependent, and onDestroyView publishes both under REQUEST_KEY.
 */
package com.ixbedor.mobile30.feature.dependents.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts
import com.ixbedor.mobile30.feature.dependents.models.Dependent
import com.ixbedor.mobile30.feature.dependents.repository.DependentsRepository
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payments_screen.fragments.DatePickerFragment
import com.ixbedor.mobile30.utils.AppLogger
import adapters.SpinnerAdapter
import app.ui.binding.SettingsPanelBinding
import dates.DateFormatUtils
import app.dialogs.AppUtils as AccountHelper
import app.dialogs.AlertDialogHelper
import kotlinx.coroutines.launch
import app.resources2.R
import ui.validation.FieldValidationWatcher
import ui.validation.MaskingTransformationMethod
import ui.validation.SsnFormattingWatcher
import payments.viewmodel.PaymentViewModel
import payments.viewmodel.PaymentViewModel.PaymentEvent
import java.util.Arrays
import java.util.Calendar
import java.util.Locale

class AddOrEditDependentFragment : Hilt_AddOrEditDependentFragment() {

    // region Fields

    private val paymentViewModel  : PaymentViewModel by viewModels()
    /**
     * Assigned in onCreateView and read by every setup and helper method, so none of them may run
     * before the view is inflated.
     */
    private lateinit var viewBinding : SettingsPanelBinding

    /**
     * Read from the EDIT_DEPENDENT argument in onCreate and false otherwise. It decides the title,
     * whether the delete button shows, whether fields are pre-filled and whether a save is sent as
     * EDIT or ADD.
     */
    private var isEditing = false
    /**
     * When true, a successful ADD navigates back at once instead of first showing the "added"
     * dialog. The flag is also passed on to every updateDependent call.
     */
    private var fromPaymentCards = false
    /**
     * The dependent passed in for editing. It supplies the id that is kept on edit and excluded
     * from the partner-conflict scan, and it is the object sent for deletion.
     */
    private var dependent : Dependent? = null
    /**
     * Filled only by handleDependentResult, so it stays null, and dependentActionName stays empty,
     * in the result bundle when the screen closes without a completed action.
     */
    private var updatedDependent : Dependent? = null
    private var dependentActionName = ""
    private lateinit var firstNameValidator:FieldValidationWatcher
    private lateinit var lastNameValidator:FieldValidationWatcher
    /**
     * Zero until a date is picked or populateFields parses the stored date. Zero is also what the
     * date picker receives as its initial selection.
     */
    private var dateOfBirthMillis = 0L
    private val logger = AppLogger(AddOrEditDependentFragment::class.java.simpleName)

    // endregion

    // region Fragment Lifecycle

    override fun getScreenView(): DatdogScreenview =
        DatdogScreenview(getString(if (isEditing) R.string.edit_dependent_title else R.string.add_dependent_title))

    /**
     * Arguments are read here rather than in onViewCreated so isEditing and dependent are already
     * set when setup code and getScreenView read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            isEditing = args.getBoolean("EDIT_DEPENDENT")
            // From Android 13 the typed getParcelable overload is used. Older versions fall back
            // to the untyped call with a safe cast, which yields null if the value is not a
            // Dependent.
            dependent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                args.getParcelable("EDITABLE_DEPENDENT", Dependent::class.java)
            else
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("EDITABLE_DEPENDENT") as? Dependent
            fromPaymentCards = args.getBoolean("FROM_PAYMENT_CARDS")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = SettingsPanelBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeScreen()
    }

    /**
     * The result is posted each time the view is torn down, not only after a successful action.
     * Listeners must therefore handle an empty DEPENDENT_ACTION with a null UPDATED_DEPENDENT.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val resultBundle = Bundle().apply {
            putString("DEPENDENT_ACTION", dependentActionName)
            putParcelable("UPDATED_DEPENDENT", updatedDependent)
        }
        setFragmentResult("REQUEST_KEY", resultBundle)
    }

    // endregion

    // region Setup Methods

    private fun initializeScreen() {
        // The order matters: listeners and the event collector come first. Spinner adapters must
        // exist before populateFields calls setSelection with an index into them, and the SSN
        // watcher must be attached before populateFields sets text.
        setupClickListeners()
        observeViewModel()
        setupFormFields()
        if (isEditing) populateFields()
    }

    private fun setupClickListeners() {
        // configureModeUi sets the close button VISIBLE, but the line below runs afterwards and
        // hides it again, so the close button ends up invisible. Its click simply forwards to the
        // back button.
        configureModeUi()

        viewBinding.header.backButton.setOnClickListener {
            AlertDialogHelper.showOptionsDialog(requireActivity(),
                getString(R.string.confirmation_title),
                getString(R.string.leave_screen_message),
                getString(R.string.leave_screen_option),
                onConfirm = ::onCancelConfirmed)
        }
        viewBinding.header.closeButton.visibility = View.INVISIBLE
        viewBinding.header.closeButton.setOnClickListener { viewBinding.header.backButton.performClick() }

        // saveButton asks for delete confirmation and then sends DELETE. It is visible only in
        // edit mode, where dependent is expected to be non-null for the forced unwrap.
        viewBinding.saveButton.setOnClickListener {
            AccountHelper.hideKeyboard(requireActivity(), viewBinding.root)
            AlertDialogHelper.showOptionsDialog(requireActivity(),
                getString(R.string.confirmation_title),
                getString(R.string.delete_dependent_message),
                onConfirm = { paymentViewModel.updateDependent(dependent!!,
                    DependentsRepository.DependentAction.DELETE,
                    fromPaymentCards)
                })
        }

        // cancelButton is labelled as the save action by configureModeUi. It validates the form,
        // builds a fresh Dependent from the fields and sends it as ADD or EDIT.
        viewBinding.cancelButton.setOnClickListener {
            AccountHelper.hideKeyboard(requireActivity(), viewBinding.root)
            if (!isFormValid()) {
                AlertDialogHelper.showAlertDialog(requireActivity(),
                    null,
                    getString(R.string.invalid_form_error))
                return@setOnClickListener
            }
            val dependent = Dependent()
            dependent.firstName = viewBinding.formSection.firstName.text.toString()
            dependent.lastName = viewBinding.formSection.lastName.text.toString()
            // Dashes are stripped before sending, so a field showing 123-45-6789 is sent as
            // 123456789.
            dependent.ssn = viewBinding.formSection.ssn.text.toString().replace("-", "")
            dependent.gender = viewBinding.formSection.genderSpinner.selectedItem.toString()
            dependent.relationship = viewBinding.formSection.relationshipSpinner.selectedItem.toString()
            // Only one spouse or domestic partner is allowed among the other dependents
            var spouse = false
            var domestic = false
            // The displayed "domestic partner" value is rewritten to "DomesticPartner" for
            // sending. Stored dependents are matched under both spellings, and the one being
            // edited is skipped by id so it never conflicts with itself.
            if (viewBinding.formSection.relationshipSpinner.selectedItem.toString()
                    .lowercase(Locale.ROOT) == "domestic partner"){
                dependent.relationship = "DomesticPartner"
                appData.getDependents().forEach { depe ->
                    if(!depe.id.equals(this.dependent?.id, ignoreCase = true)){
                        if (depe.relationship.equals("spouse", ignoreCase = true))
                            spouse = true
                        if (depe.relationship.equals("domestic partner", ignoreCase = true))
                            domestic = true
                        if (depe.relationship.equals("DomesticPartner", ignoreCase = true))
                            domestic = true}
                }
            }
            // For a spouse selection the flags are set the other way round, but since either flag
            // blocks saving, the result is the same. For example, choosing Spouse while another
            // dependent is stored as DomesticPartner sets spouse and shows the conflict dialog.
            if (viewBinding.formSection.relationshipSpinner.selectedItem.toString()
                    .lowercase(Locale.ROOT) == "spouse"){
                appData.getDependents().forEach { depe ->
                    if(!depe.id.equals(this.dependent?.id, ignoreCase = true)){
                        if (depe.relationship.equals("spouse", ignoreCase = true))
                            domestic = true
                        if (depe.relationship.equals("DomesticPartner", ignoreCase = true))
                            spouse = true
                        if (depe.relationship.equals("domestic partner", ignoreCase = true))
                            spouse = true
                    }
                }
            }
            // The date of birth is converted only on this path, so a blocked save sends nothing to
            // the view model.
            if (!spouse && !domestic) {
                dependent.dateOfBirth = DateFormatUtils.toServerDate(dateOfBirthMillis)
                if (isEditing) {
                    // The original id is copied only when both the dependent and its id exist;
                    // otherwise EDIT is sent with a Dependent lacking the original id.
                    if (this.dependent != null && this.dependent?.id != null)
                        dependent.id = this.dependent!!.id
                    paymentViewModel.updateDependent(dependent,
                        DependentsRepository.DependentAction.EDIT,
                        fromPaymentCards)
                } else paymentViewModel.updateDependent(dependent,
                    DependentsRepository.DependentAction.ADD,
                    fromPaymentCards)
            } else {
                AlertDialogHelper.showAlertDialog(requireActivity(),
                    null,
                    getString(R.string.partner_conflict_error))
            }
        }

        // The picker is capped at the current time and opens on the last chosen date, or on 0 when
        // no date has been chosen yet.
        viewBinding.formSection.dateOfBirth.setOnClickListener {
            val datePickerFragment = DatePickerFragment.newInstance(
                maxDate = System.currentTimeMillis(),
                selectedDate = dateOfBirthMillis)
            datePickerFragment.show(childFragmentManager, DatePickerFragment.TAG)
            datePickerFragment.setDateSelectedListener(object : DatePickerFragment.DateSelectedListener {
                override fun dateSelected(day: Int, month: Int, year: Int) {
                    val dateCal = Calendar.getInstance()
                    // This is Calendar.set(year, month, day): month is zero-based and the time of
                    // day stays at the current clock time, so the stored millis are not midnight.
                    dateCal[year, month] = day
                    dateOfBirthMillis = dateCal.timeInMillis
                    val dateString = DateFormatUtils.toDisplayDate(dateCal)
                    if (dateString != null) {
                        viewBinding.formSection.dateOfBirth.setText(dateString)
                        viewBinding.formSection.dateOfBirthLayout.isErrorEnabled = false
                    }
                }
            })
        }
    }

    /**
     * Each name field gets a validator that isFormValid later queries. Both validators share the
     * same allowed special-character set.
     */
    private fun setupFormFields() {
        firstNameValidator = FieldValidationWatcher.FieldValidationWatcherBuilder(viewBinding.formSection.firstName)
            .setSpecialCharacters(getString(R.string.name_special_characters)).build()
        viewBinding.formSection.firstName.addTextChangedListener(firstNameValidator)
        lastNameValidator = FieldValidationWatcher.FieldValidationWatcherBuilder(viewBinding.formSection.lastName)
            .setSpecialCharacters(getString(R.string.name_special_characters)).build()
        viewBinding.formSection.lastName.addTextChangedListener(lastNameValidator)

        viewBinding.formSection.ssn.addTextChangedListener(SsnFormattingWatcher(viewBinding.formSection.ssn))
        // The SSN text is displayed masked while the formatting watcher reshapes what is typed.
        viewBinding.formSection.ssn.transformationMethod = MaskingTransformationMethod()

        val genderDataList = SpinnerAdapter(requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            Arrays.asList(*(resources.getStringArray(R.array.gender_options))))
        viewBinding.formSection.genderSpinner.adapter = genderDataList
        // Index 0 is treated by isFormValid as no choice, so both spinners start in the invalid
        // state until the user picks a value.
        viewBinding.formSection.genderSpinner.setSelection(0)

        val relationDataList = SpinnerAdapter(requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            Arrays.asList(*(resources.getStringArray(R.array.relationship_options))))
        viewBinding.formSection.relationshipSpinner.adapter = relationDataList
        viewBinding.formSection.relationshipSpinner.setSelection(0)
        // Every relationship change re-evaluates the notice below the spinner. This includes the
        // programmatic selection made in populateFields.
        viewBinding.formSection.relationshipSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                updateDeleteButtonVisibility()
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

    }

    /**
     * In edit mode the delete button is hidden when the dependent's relationship matches
     * non_removable_relationship ignoring case; in add mode it is always hidden.
     */
    private fun configureModeUi() {
        if (isEditing) {
            viewBinding.header.titleText.text = getString(R.string.edit_dependent_title)
            val isSpouse = dependent?.relationship.equals(getString(R.string.non_removable_relationship), ignoreCase = true)
            viewBinding.saveButton.visibility = if (isSpouse) View.GONE else View.VISIBLE
        } else {
            viewBinding.header.titleText.text = getString(R.string.add_dependent_title)
            viewBinding.saveButton.visibility = View.GONE
        }
        viewBinding.cancelButton.text = getString(R.string.save_button_label)
        viewBinding.header.closeButton.visibility = View.VISIBLE

        // Returning false lets the spinner keep its normal touch handling after the keyboard is
        // dismissed.
        viewBinding.formSection.genderSpinner.setOnTouchListener { v, event ->
            AccountHelper.hideKeyboard(requireActivity(), viewBinding.root)
            v.performClick()
            false
        }
        viewBinding.formSection.relationshipSpinner.setOnTouchListener { v, event ->
            AccountHelper.hideKeyboard(requireActivity(), viewBinding.root)
            v.performClick()
            false
        }
    }

    // endregion

    // region Helpers

    private fun updateDeleteButtonVisibility() {
        // Despite the name, this toggles relationshipNotice. The notice shows only when the
        // selected item equals relationship_requiring_notice, ignoring case, and hasActiveAccount
        // returns true for the stored Accounts entries; otherwise it is hidden. A null selection
        // leaves it unchanged.
        val selected = viewBinding.formSection.relationshipSpinner.selectedItem ?: return
        if (selected.toString().equals(getString(R.string.relationship_requiring_notice), ignoreCase = true)) {
            viewBinding.formSection.relationshipNotice.visibility =
                if (AccountHelper.hasActiveAccount(ArrayList(appData.getAccounts().filterIsInstance<Accounts>()), requireActivity()))
                    View.VISIBLE else View.GONE
        } else viewBinding.formSection.relationshipNotice.visibility = View.GONE
    }

    /**
     * Only non-null fields are copied. The stored server date is converted to millis, so a later
     * save resends the same date unless the user picks another.
     */
    private fun populateFields() {
        dependent?.let { dependent ->
            dependent.firstName?.let { viewBinding.formSection.firstName.setText(it) }
            dependent.lastName?.let { viewBinding.formSection.lastName.setText(it) }
            dependent.dateOfBirth?.let { dob ->
                dateOfBirthMillis = DateFormatUtils.serverDateToMillis(dob)
                val cal = Calendar.getInstance()
                cal.timeInMillis = dateOfBirthMillis
                val dateString = DateFormatUtils.toDisplayDate(cal)
                if (dateString != null) {
                    viewBinding.formSection.dateOfBirth.setText(dateString)
                    viewBinding.formSection.dateOfBirthLayout.isErrorEnabled = false
                }
            }
            dependent.ssn?.let { viewBinding.formSection.ssn.setText(it) }
            dependent.gender?.let { gender ->
                viewBinding.formSection.genderSpinner.setSelection(AccountHelper.indexInArray(requireActivity(), gender)) }
            dependent.relationship?.let { relationship ->
                viewBinding.formSection.relationshipSpinner.setSelection(AccountHelper.relationshipIndex(requireActivity(), relationship))
                // In edit mode the relationship is locked, so edits never change it and the
                // conflict scan only matters for the value it already had.
                viewBinding.formSection.relationshipSpinner.isEnabled = false
                viewBinding.formSection.relationshipSpinner.setBackgroundDrawable(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.disabled_spinner_background))
            }
            updateDeleteButtonVisibility()
        }
    }

    /**
     * Returns false if the date is empty, either name validator fails, or either spinner is still
     * at position 0. Only the empty date gets a visible error here. For example, an empty date
     * with gender at 0 sets the date error and returns false.
     */
    private fun isFormValid():Boolean{
        var valid = true

        // Both validators are queried up front because the checks below stop at the first failing
        // name.
        firstNameValidator.getIsFieldValid()
        lastNameValidator.getIsFieldValid()
        if(viewBinding.formSection.dateOfBirth.text.toString().isEmpty()){
            valid = false
            var text = getString(R.string.required_field_error)
            text = text.replace(getString(R.string.field_name_placeholder), getString(R.string.date_of_birth_label))
            viewBinding.formSection.dateOfBirthLayout.error = text
            viewBinding.formSection.dateOfBirthLayout.isErrorEnabled = true
        }
        if(!firstNameValidator.getIsFieldValid())
            valid =  false
        else if(!lastNameValidator.getIsFieldValid())
            valid = false
        // The spinner checks override valid, so they are decided even when every field above
        // passed.
        return if(viewBinding.formSection.genderSpinner.selectedItemPosition == 0)
            false
        else if(viewBinding.formSection.relationshipSpinner.selectedItemPosition == 0)
            false
        else
            valid
    }

    // endregion

    // region ViewModel Observers

    private fun observeViewModel() {
        // The collector is tied to the fragment's lifecycle, not the view's, and routes loading,
        // success and error events to the progress indicator, result handling and alert dialogs.
        lifecycleScope.launch {
            paymentViewModel.events.collect { executable ->
                when(executable) {
                    is PaymentEvent.LoadingEvent -> showProgress()
                    is PaymentEvent.DependentUpdatedEvent -> {
                        hideProgress()
                        handleDependentResult(executable)
                    }
                    is PaymentEvent.DependentActionErrorEvent -> {
                        hideProgress()
                        AlertDialogHelper.showAlertDialog(requireActivity(),
                            null,
                            executable.error
                        )
                    }
                    is PaymentEvent.GenericFailureEvent -> {
                        hideProgress()
                        AlertDialogHelper.showInfoDialog(requireActivity())
                    }
                    else -> Unit
                }
            }
        }
    }

    // endregion

    // region Event Handlers

    private fun handleDependentResult(event: PaymentEvent.DependentUpdatedEvent) {
        // The action and dependent are stored before any navigation so onDestroyView can publish
        // them.
        dependentActionName = event.dependentAction.toString()
        updatedDependent = event.dependent
        when (event.dependentAction) {
            DependentsRepository.DependentAction.ADD -> {
                // From payment cards the screen closes at once; otherwise the confirmation
                // dialog's callback closes it.
                if(fromPaymentCards)
                    navigateBack()
                else
                    AlertDialogHelper.showAlertDialog(requireActivity(),
                        getString(R.string.dependent_added_title), getString(R.string.dependent_added_message), ::onAddConfirmed
                    )
            }
            DependentsRepository.DependentAction.EDIT -> AlertDialogHelper.showAlertDialog(requireActivity(),
                null, getString(R.string.dependent_updated_message), ::onEditConfirmed
            )
            DependentsRepository.DependentAction.DELETE -> AlertDialogHelper.showAlertDialog(requireActivity(),
                null, getString(R.string.dependent_removed_message), ::onRemoveConfirmed
            )
        }
    }

    /**
     * Every dialog callback ignores the clicked view and just navigates back, which leads to
     * onDestroyView posting the result.
     */
    private fun onCancelConfirmed(v: View) = navigateBack()

    private fun onAddConfirmed(v: View) = navigateBack()

    private fun onEditConfirmed(v: View) = navigateBack()

    private fun onRemoveConfirmed(v: View) = navigateBack()

    // endregion

    // region Companion Object

    companion object {

        private val TAG: String = AddOrEditDependentFragment::class.java.simpleName
        val tag: String get() = TAG

        // The argument keys written here must match those read in onCreate; a null dependent is
        // allowed and leaves dependent null on the other side.
        fun newInstance(
            dependentEdited: Boolean,
            passDependentObject: Dependent?,
            fromPaymentCards: Boolean,
        ): AddOrEditDependentFragment = AddOrEditDependentFragment().apply {
            arguments = Bundle().apply {
                putBoolean("EDIT_DEPENDENT", dependentEdited)
                putParcelable("EDITABLE_DEPENDENT", passDependentObject)
                putBoolean("FROM_PAYMENT_CARDS", fromPaymentCards)
            }
        }

    }

    // endregion

    lateinit var appData : AppDataStore
}
