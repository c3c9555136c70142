/*
 * Collects the details of a provider payment: who the service was for, a category and service
 * type, optional description, invoice and memo fields, and receipts. The fragment shares an
 * activity-scoped PaymentViewModel with the rest of the flow; it restores earlier answers from its
 * payProviderData when the view is built and writes them back on submit. Service categories come
 * from AppDataStore, or are first requested through the view model and shown once its event stream
 * reports them loaded. Choices follow a fixed order: a dependent must be picked before a category,
 * and a category before a service type, whose selector is opened as a child dialog that calls back
 * into this fragment.
 */
package app.payments.serviceinfo

import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixbedor.mobile30.base_classes.OFApplication
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.dashboard_scn.activities.DashboardActivity
import com.ixbedor.mobile30.feature.dependents.activities.DependentsActivity
import com.ixbedor.mobile30.feature.dependents.models.Dependent
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payments_screen.fragments.DocumentsDrawerFragment
import com.ixbedor.mobile30.feature.payments_screen.fragments.ServiceTypeSelectionFragment
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceType
import com.ixbedor.mobile30.utils.AppLogger
import app.dialogs.AlertDialogHelper
import app.dialogs.AppUtils
import app.resources2.R
import app.ui.binding.ProgressFormBinding
import dates.DateFormatUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payments.viewmodel.PaymentViewModel
import payments.viewmodel.PaymentViewModel.PaymentEvent

class PaymentServiceInfoFragment : Hilt_PaymentServiceInfoFragment(), ServiceTypeSelectionFragment.ServiceTypeListener {

    /**
     * Uses the simple class name as the logging tag.
     */
    private val logger = AppLogger(PaymentServiceInfoFragment::class.java.simpleName)
    /**
     * Must be assigned before the view is created, because setupViews reads service types from it
     * straight away.
     */
    lateinit var appData: AppDataStore

    private lateinit var binding: ProgressFormBinding
    /**
     * Assigned in registerDependentResult during setupViews, so it is ready before any click on
     * the dependent field can launch it.
     */
    private lateinit var dependentLauncher: ActivityResultLauncher<Intent>

    private val paymentViewModel: PaymentViewModel by activityViewModels()
    /**
     * Kept so that onDestroyView can stop the event collector started with the view.
     */
    private var observeJob: Job? = null

    /**
     * Maps each category string to the service types in that category; it is passed to the
     * selector dialog and rebuilt each time the fields are shown.
     */
    private val serviceTypesByCategory = hashMapOf<String, ArrayList<ServiceType>>()
    private var selectedDependent: Dependent? = null
    private var selectedServiceType: ServiceType? = null
    private var selectedCategory: String? = null

    /**
     * Rebuilds the map from scratch. Only types with allowPayProviderOnServiceType are kept, and
     * each kept type's category gets all kept types whose category matches it ignoring case. For
     * example, with A in "Dental", B in "dental" and C in "Vision", the keys "Dental" and "dental"
     * each map to [A, B], and "Vision" maps to [C]. Each key is built once per type, so the work
     * grows with the square of the list length. A null category passes the equals check only
     * against other null categories, and the !! then throws.
     */
    private fun buildServiceTypesByCategory() {
        serviceTypesByCategory.clear()

        // Filter service types where allowPayProviderOnServiceType is true
        val filteredServiceTypes = appData.getServiceTypes().filter { it.allowPayProviderOnServiceType }

        for (filteredServiceType in filteredServiceTypes) {
            val list = arrayListOf<ServiceType>()
            for (serviceType in filteredServiceTypes) {
                if (filteredServiceType.category.equals(serviceType.category, ignoreCase = true)) {
                    list.add(serviceType)
                }
            }
            serviceTypesByCategory[filteredServiceType.category!!] = list
        }
    }

    private fun getViewModel(): PaymentViewModel {
        return paymentViewModel
    }

    private fun onLoadingState() {
        hideProgressBar()
    }

    private fun onRefreshState() {
        showServiceTypeFields()

    }

    private fun onErrorState() {
        showProgressBar()
    }

    /**
     * Copies the current selections and the three optional text fields into the shared
     * payProviderData, then asks the view model to refresh payees. If payProviderData is null,
     * nothing is stored, but the refresh is still triggered.
     */
    private fun savePaymentData() {
        getViewModel().payProviderData?.apply {
            serviceFor = selectedDependent
            serviceType = selectedServiceType
            mDescriptionOptional = binding.footerBinding.description.text.toString()
            mInvoiceOptional = binding.footerBinding.invoice.text.toString()
            mMemoOptional = binding.footerBinding.memo.text.toString()
        }
        getViewModel().triggerPayeesRefresh()
    }

    /**
     * Wires the click handlers and restores any saved answers before deciding how to fill the
     * category fields. With a service date and no cached service types, categories are requested
     * for that formatted date and the result arrives as an event. With cached types, the fields
     * are filled at once. With no date, neither happens.
     */
    private fun setupViews() {
        binding.headerBinding.title.text = getString(R.string.service_info_title)
        //listeners
        binding.headerBinding.backButton.setOnClickListener { onBackClicked(it) }
        binding.panelBinding.receiptsText.setOnClickListener { onDocumentsClick(it) }
        binding.headerBinding.cancelButton.apply {
            visibility = View.VISIBLE
            setOnClickListener { onCancelClick(it) }
        }
        binding.emailInput.setOnClickListener { onDependentClick(it) }

        binding.nameInput.setOnClickListener { onCategoryClick(it) }
        binding.phoneInput.setOnClickListener { onServiceTypeClick(it) }
        binding.submitButton.setOnClickListener { onSubmitClick(it) }

        restoreFormState()
        //build serviceType Map
        val date = getViewModel().payProviderData?.serviceDate?.toLong()
        if (date != null) {
            if (appData.getServiceTypes().isEmpty()) {
                getViewModel().loadServiceCategories(DateFormatUtils.formatDate(date))
            } else {
                showServiceTypeFields()
            }
        }

        registerDependentResult()
    }

    private fun onBackClicked(it: View?){
        goBack()
    }

    private fun onDocumentsClick(it: View?) = showDocumentsDrawer()

    /**
     * Asks for confirmation first; only the dialog's yes action leaves the flow.
     */
    private fun onCancelClick(it: View?) {
        AlertDialogHelper.showMessageDialogWithButton(
            requireActivity(),
            getString(R.string.cancel_dialog_title),
            getString(R.string.cancel_dialog_message),
            onYesClick = { onDashboardClick(it) })
    }

    /**
     * CLEAR_TOP with SINGLE_TOP returns to an existing DashboardActivity in the task, finishing
     * the screens above it and delivering the intent to that instance instead of creating a new
     * one.
     */
    private fun onDashboardClick(it: View?) {
        val intent = Intent(requireActivity(), DashboardActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
    }

    /**
     * Passes the current selection so that the dependents screen can show it; the chosen dependent
     * comes back through handleDependentResult.
     */
    private fun onDependentClick(it: View?) {
        val intent = Intent(requireActivity(), DependentsActivity::class.java).apply {
            putExtra("PREVIOUS_SCREEN_NAME", OFApplication.currentScreenName)
            putExtra("DEPENDENTS_SELECTION", true)
            putExtra("SELECTED_DEPENDENT", selectedDependent)
        }
        dependentLauncher.launch(intent)
    }

    private fun onCategoryClick(it: View?) {
        onCategoryFieldClick()
    }

    private fun onServiceTypeClick(it: View?) {
        onServiceTypeFieldClick()
    }

    /**
     * Only when every required field is filled does the payment move on; otherwise a general
     * message is shown next to the per-field errors set by validateInputs.
     */
    private fun onSubmitClick(it: View?) {
        if (validateInputs()) {
            submitPayment()
        } else {
            AlertDialogHelper.showAlertDialog(
                requireActivity(),
                null,
                getString(R.string.validation_error_message)
            )
        }
    }

    private fun registerDependentResult() {
        dependentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleDependentResult(result)
            }
    }

    /**
     * Ignores cancelled results and results without the extra. From API 33 the typed
     * getParcelableExtra is used; older versions use the untyped call with a safe cast. If the
     * extra is present but yields no Dependent, selectedDependent becomes null and the !! throws.
     */
    private fun handleDependentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null && data.hasExtra("SELECTED_DEPENDENT")) {
                selectedDependent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra(
                            "SELECTED_DEPENDENT",
                            Dependent::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra("SELECTED_DEPENDENT") as? Dependent
                    }
                binding.emailInput.setText(
                    AppUtils.getDependentFullName(selectedDependent!!)
                )
                binding.emailLayout.isErrorEnabled = false
            }
        }
    }

    /**
     * Events are collected only while the view lifecycle is at least STARTED; collection restarts
     * on each return to that state. Events are also skipped when the fragment's own lifecycle is
     * below STARTED. A LoadingEvent shows the progress bar. Loaded, error and generic-failure
     * events hide it; loaded also fills the service fields, and a generic failure shows a restart
     * dialog.
     */
    private fun observeViewState() {
        observeJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().events.collect { event ->
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@collect
                    when (event) {
                        is PaymentEvent.LoadingEvent -> onErrorState()
                        is PaymentEvent.ServiceCategoriesLoadedEvent -> {
                            onLoadingState()
                            onRefreshState()
                        }
                        is PaymentEvent.ServiceCategoriesErrorEvent -> {
                            onLoadingState()
                        }
                        is PaymentEvent.GenericFailureEvent -> {
                            onLoadingState()
                            AlertDialogHelper.showRestartDialog(requireActivity())
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Refills the form from payProviderData when the user comes back to this screen. The saved
     * service type is restored into selectedServiceType only; its text is set later by
     * showServiceTypeFields.
     */
    private fun restoreFormState() {
        getViewModel().payProviderData?.apply {
            serviceFor?.let {
                selectedDependent = it
                binding.emailInput.setText(AppUtils.getDependentFullName(it))
                binding.emailLayout.isErrorEnabled = false
            }
            mDescriptionOptional?.let {
                binding.footerBinding.description.setText(it)
            }
            mInvoiceOptional?.let { binding.footerBinding.invoice.setText(it) }
            mMemoOptional?.let { binding.footerBinding.memo.setText(it) }
            serviceType?.let { selectedServiceType = it }
        }
        updateReceiptsText()
    }

    /**
     * Builds the category map and, when no service types exist at all, offers only a way back.
     * Otherwise it shows the saved category and type, if any.
     */
    private fun showServiceTypeFields() {
        buildServiceTypesByCategory()
        if (appData.getServiceTypes().isEmpty()) {
            AlertDialogHelper.showAlertDialogWithAction(
                requireActivity(),
                "",
                getString(R.string.no_service_types_message),
                onPositiveClick = { onNoServiceTypesConfirm(it) })
            return
        }
        selectedServiceType?.let {
            binding.nameInput.setText(it.category)
            binding.phoneInput.setText(it.type)
        }
    }

    private fun onNoServiceTypesConfirm(it: View?) {
        navigateBack()
    }


    /**
     * The listener is set after show and refreshes the receipt count when the drawer reports back.
     */
    private fun showDocumentsDrawer() {
        val documentDrawerFragment = DocumentsDrawerFragment.newInstance()
        documentDrawerFragment.show(childFragmentManager, DocumentsDrawerFragment.getDocumentTag())
        documentDrawerFragment.setUploadOptionsListener { onDocumentsDismissed() }
    }

    private fun onDocumentsDismissed() {
        updateReceiptsText()
    }

    /**
     * Tags the screen view with the view model's serviceDate under the PaymentsFlow key.
     */
    override fun getScreenView(): DatdogScreenview {
        val tags = hashMapOf(
            "PaymentsFlow" to getViewModel().serviceDate
        )
        return DatdogScreenview("PaymentServiceInfoScreen",tags)
    }

    /**
     * The same dialog serves both steps; the flag decides whether it offers categories or the
     * types of the current category.
     */
    private fun openServiceTypeSelector(isCategorySelection: Boolean) {
        val fragment = ServiceTypeSelectionFragment.newInstance(
            serviceTypesByCategory,
            isCategorySelection,
            selectedServiceType,
            selectedCategory
        )
        fragment.show(childFragmentManager, ServiceTypeSelectionFragment.TAG)
        fragment.setServiceTypeListener(this)
    }

    /**
     * Puts the receipt count into the label's placeholder token, so 3 receipts make the token read
     * 3. If there is no receipt list, the label is left unchanged.
     */
    private fun updateReceiptsText() {
        getViewModel().payProviderData?.mReceiptsOptional?.let { receipts ->
            binding.panelBinding.receiptsText.text = getString(R.string.receipts_count_label)
                .replace(getString(R.string.placeholder_token), receipts.size.toString())
        }
    }

    /**
     * Enforces the order: a dependent must be chosen before a category can be picked.
     */
    private fun onCategoryFieldClick() {
        if (binding.emailInput.text.toString().isEmpty()) {
            AlertDialogHelper.showAlertDialog(
                requireActivity(),
                null,
                getString(R.string.select_dependent_first_message)
            )
            return
        }
        openServiceTypeSelector(true)
    }

    /**
     * Asks for confirmation when there are no receipts and at least one account has a type ID
     * other than 7 or 29. The receipt list is read with !! only in that case, so a null list
     * throws only when such an account exists. Confirming saves the data anyway.
     */
    private fun submitPayment() {
        val filteredAccounts = appData.getAccounts().filterIsInstance<Accounts>().filter {
            it.accountTypeId != 7 && it.accountTypeId != 29
        }
        if (filteredAccounts.isNotEmpty() && getViewModel().payProviderData?.mReceiptsOptional!!.isEmpty()) {
            AlertDialogHelper.showMessageDialog(
                requireActivity(),
                getString(R.string.no_receipts_title),
                getString(
                    R.string.no_receipts_message
                ),
                listener = { onSubmitWithoutReceipts(it) })
            return
        }
        savePaymentData()
    }

    private fun onSubmitWithoutReceipts(it: View?) {
        savePaymentData()
    }

    /**
     * A type is allowed when it permits dependent claims, or when the selected dependent's
     * relationship matches the claim_relationship string ignoring case. With no dependent, only
     * the type's own flag counts.
     */
    private fun isServiceTypeAllowed(serviceType: ServiceType): Boolean {
        val isSpouse = selectedDependent?.relationship?.equals(
            getString(R.string.claim_relationship),
            ignoreCase = true
        ) ?: false
        return serviceType.allowDependentClaim || isSpouse
    }

    /**
     * Enforces the order: a category must be chosen before a service type.
     */
    private fun onServiceTypeFieldClick() {
        if (binding.nameInput.text.toString().isEmpty()) {
            AlertDialogHelper.showAlertDialog(
                requireActivity(),
                "",
                getString(R.string.select_category_first_message)
            )
            return
        }
        openServiceTypeSelector(false)
    }

    /**
     * Checks all three fields without stopping at the first failure, so every empty field shows
     * its own error at once. Each message is the required-field text with the placeholder token
     * replaced by that field's label.
     */
    private fun validateInputs(): Boolean {
        val requiredText = getString(R.string.required_field_error)
        var valid = true

        if (binding.emailInput.text.toString().isEmpty()) {
            binding.emailLayout.error = requiredText
                .replace(getString(R.string.placeholder_token), getString(R.string.service_for_label))
            binding.emailLayout.isErrorEnabled = true
            valid = false
        }

        if (binding.nameInput.text.toString().isEmpty()) {
            binding.inputLayout.error = requiredText
                .replace(getString(R.string.placeholder_token), getString(R.string.category_label))
            binding.inputLayout.isErrorEnabled = true
            valid = false
        }

        if (binding.phoneInput.text.toString().isEmpty()) {
            binding.phoneLayout.error = requiredText
                .replace(getString(R.string.placeholder_token), getString(R.string.service_type_label))
            binding.phoneLayout.isErrorEnabled = true
            valid = false
        }

        return valid
    }

    /**
     * Refuses the blocked category. Any other choice clears the chosen service type and its field,
     * so that a type from a different category cannot stay selected.
     */
    override fun onCategorySelected(category: String) {
        if (category.equals(getString(R.string.blocked_category), ignoreCase = true)) {
            AlertDialogHelper.showAlertDialog(
                requireActivity(),
                null,
                getString(R.string.blocked_category_message)
            )
            return
        }
        selectedCategory = category
        binding.nameInput.setText(selectedCategory)
        binding.inputLayout.isErrorEnabled = false
        selectedServiceType = null
        binding.phoneInput.text?.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before observeViewState and setupViews, since both touch views;
        // observing starts first so that the load event started by setupViews is handled.
        binding = ProgressFormBinding.inflate(inflater, container, false)
        observeViewState()
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the event collector together with the view, so no event reaches a binding that no
        // longer exists.
        observeJob?.cancel()
    }

    /**
     * A rejected type leaves the previous selection and field text unchanged.
     */
    override fun onServiceTypeSelected(serviceType: ServiceType) {
        if (isServiceTypeAllowed(serviceType)) {
            selectedServiceType = serviceType
            binding.phoneInput.setText(serviceType.type)
            binding.phoneLayout.isErrorEnabled = false
        } else {
            AlertDialogHelper.showAlertDialog(
                requireActivity(),
                null,
                getString(R.string.service_type_not_allowed_message)
            )
        }
    }

    companion object {
        private val TAG: String = PaymentServiceInfoFragment::class.java.simpleName

        /**
         * Factory method for fragment creation
         */
        fun newInstance(): PaymentServiceInfoFragment {
            return PaymentServiceInfoFragment()
        }

        /**
         * Returns the class's simple name, the same value as TAG.
         */
        fun getTag(): String = TAG
    }
}
