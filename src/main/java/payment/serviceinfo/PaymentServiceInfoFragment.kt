/*
 * Drives the service-information step of a payment flow: the user picks a dependent, then a
 * service category, then a service type, adds an optional description and submits. Prior answers
 * are read back from the activity-scoped view model's payProviderData in restoreState and written
 * back in saveServiceData. Categories come from appData, loading them through the view model first
 * when none are cached; the load result arrives as an event that observeViewModel routes to
 * updateServiceTypeUi. Dependents are chosen in a separate activity through the result launcher,
 * and category and type through a child selector whose callbacks return here.
 */
package payment.serviceinfo

import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils
import app.resources2.R
import app.ui.binding.FormScreenBinding2
import dates.DateFormatUtils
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payments.viewmodel.PaymentViewModel
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

class PaymentServiceInfoFragment : HiltPaymentServiceInfoFragment(), ServiceTypeSelectionFragment.ServiceTypeListener {

    private val logger: AppLogger = AppLogger(TAG)
    
    /**
     * Shared with the host activity, so payProviderData outlives this fragment and carries the
     * form between steps.
     */
    private val viewModel: PaymentViewModel by activityViewModels()

    /**
     * Maps each category string to every service type in that category; rebuilt by
     * buildCategoryMap and handed to the selector dialog.
     */
    private val serviceTypesByCategory = HashMap<String, ArrayList<ServiceType>>()
    /**
     * Set only by onCategorySelected and passed to the selector so it can mark the current
     * category.
     */
    private var selectedCategory: String? = null
    private lateinit var launcher: ActivityResultLauncher<Intent>
    @Inject
    lateinit var appData: AppDataStore
    private lateinit var viewBinding: FormScreenBinding2
    private var selectedDependent: Dependent? = null
    /**
     * Held so onDestroyView can stop the event collector.
     */
    private var dataJob: Job? = null

    private var selectedServiceType: ServiceType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        viewBinding = FormScreenBinding2.inflate(inflater, container, false)
        // The collector starts before setupViews so a loading event fired by loadServiceCategories
        // is not missed.
        observeViewModel()
        setupViews()
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops event handling once the view is gone, so no handler touches the destroyed binding.
        dataJob?.cancel()
    }

    private fun saveServiceData() {
        // When payProviderData is null nothing is stored, but the payees refresh below is still
        // triggered.
        viewModel.payProviderData?.apply {
            serviceFor = selectedDependent
            serviceType = selectedServiceType
            mDescriptionOptional = viewBinding.inputText.text.toString()
        }
        viewModel.triggerPayeesRefresh()
    }

    /**
     * Builds the map with a nested scan, so each type's category is compared case-insensitively
     * against all types. Example: types A "Medical", B "medical", C "Dental" give key "Medical" to
     * [A, B], key "medical" to [A, B] and key "Dental" to [C]. Keys keep their original case, so
     * case variants stay as separate entries with the same list.
     */
    private fun buildCategoryMap() {
        serviceTypesByCategory.clear()
        
        for (serviceType in appData.getServiceTypes()) {
            val categoryServices = ArrayList<ServiceType>()
            for (otherServiceType in appData.getServiceTypes()) {
                if (serviceType.category.equals(otherServiceType.category, ignoreCase = true)) {
                    categoryServices.add(otherServiceType)
                }
            }
            serviceTypesByCategory[serviceType.category!!] = categoryServices
        }
    }


    private fun setupViews() {
        viewBinding.headerBinding.titleText.text = getString(R.string.service_info_title)
        viewBinding.headerBinding.backButton.visibility = View.GONE
        viewBinding.headerBinding.btnLeft.visibility = View.VISIBLE
        viewBinding.headerBinding.btnLeft.setOnClickListener { handleBackPress() }

        viewBinding.footerBinding.receiptsText.setOnClickListener { showDocumentsDrawer() }

        viewBinding.headerBinding.btnLeftIcon.visibility = View.VISIBLE
        viewBinding.headerBinding.btnLeftIcon.setOnClickListener {
            DialogUtils.showMessageDialogWithButton(
                requireActivity(),
                getString(R.string.exit_dialog_title),
                getString(R.string.exit_dialog_message)
            ) {
                closeActivity()
            }
        }
        // Opens the dependents screen in selection mode, passing the current choice so it can be
        // preselected; the answer comes back through the launcher registered below.
        viewBinding.nameText.setOnClickListener {
            val intent =
                Intent(requireActivity(), DependentsActivity::class.java).apply {
                    putExtra("PREVIOUS_SCREEN_NAME", OFApplication.currentScreenName)
                    putExtra("DEPENDENTS_SELECTION", true)
                    putExtra("SELECTED_DEPENDENT", selectedDependent)
                }
            launcher.launch(intent)
        }

        viewBinding.emailText.setOnClickListener {
            // The category can only be chosen once a dependent is set, because isCategoryBlocked
            // depends on the dependent's relationship.
            if (viewBinding.nameText.text.toString().isEmpty()) {
                DialogUtils.showAlertDialog(
                    requireActivity(),
                    null,
                    getString(R.string.select_dependent_first)
                )
            } else {
                showServiceTypeSelector(true)
            }
        }

        viewBinding.phoneText.setOnClickListener {
            // The type selector needs a category, since its list comes from the chosen category's
            // entry in the map.
            if (viewBinding.emailText.text.toString().isEmpty()) {
                DialogUtils.showAlertDialog(
                    requireActivity(), "",
                    getString(R.string.select_category_first)
                )
            } else {
                showServiceTypeSelector(false)
            }
        }

        viewBinding.submitButton.setOnClickListener {
            // All three fields must be filled before the receipt check in validateAndSubmit runs.
            if (validateFields()) {
                validateAndSubmit()
            } else {
                DialogUtils.showAlertDialog(
                    requireActivity(),
                    null,
                    getString(R.string.fill_required_fields)
                )
            }
        }

        // Restore runs first so selectedServiceType is set before updateServiceTypeUi fills the
        // category and type fields from it.
        restoreState()
        if (viewModel.payProviderData?.serviceDate != null) {
            viewModel.payProviderData?.serviceDate?.let {
                val serviceDate = DateFormatUtils.formatDate(it.toLong())
                // With no cached types the categories are loaded for the formatted service date,
                // and the UI update waits for ServiceCategoriesLoadedEvent; otherwise the cached
                // data is used right away.
                if (appData.getServiceTypes().isEmpty()) {
                    viewModel.loadServiceCategories(serviceDate)
                } else {
                    updateServiceTypeUi()
                }
            }
        }

        registerDependentResultLauncher()
    }

    /**
     * Reads the picked Dependent from the result extras, using the typed getParcelableExtra on API
     * 33 and later and a cast on older versions, then shows the full name and clears the field's
     * error.
     */
    private fun registerDependentResultLauncher() {
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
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
                            data.getParcelableExtra<Parcelable>("SELECTED_DEPENDENT") as? Dependent
                        }
                    viewBinding.nameText.setText(AppUtils.getDependentFullName(selectedDependent!!))
                    viewBinding.nameLayout.isErrorEnabled = false
                }
            }
        }
    }

    private fun observeViewModel() {
        dataJob = viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle restarts collection each time the view reaches STARTED and
            // suspends it below that, so dialogs are only shown while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        when (event) {
                            is PaymentViewModel.PaymentEvent.LoadingEvent -> showProgressBar2()
                            is PaymentViewModel.PaymentEvent.ServiceCategoriesLoadedEvent -> {
                                hideProgressBar2()
                                // Categories are now cached, so the map can be built and the
                                // restored selection shown.
                                updateServiceTypeUi()
                            }
                            is PaymentViewModel.PaymentEvent.ServiceCategoriesErrorEvent -> {
                                hideProgressBar2()
                            }
                            is PaymentViewModel.PaymentEvent.GenericFailureEvent -> {
                                hideProgressBar2()
                                // Any generic failure ends the flow through the restart dialog,
                                // after the spinner is hidden.
                                DialogUtils.showRestartDialog(requireActivity())
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the saved dependent, description and service type back into fields and widgets. The
     * type is kept only in selectedServiceType here; its text appears when updateServiceTypeUi
     * runs.
     */
    private fun restoreState() {
        viewModel.payProviderData?.run {
            serviceFor?.let {
                selectedDependent = it
                viewBinding.nameText.setText(AppUtils.getDependentFullName(it))
                viewBinding.nameLayout.isErrorEnabled = false
            }

            mDescriptionOptional?.let { description ->
                viewBinding.inputText.setText(description)
            }

            serviceType?.let {
                selectedServiceType = it
            }
        }
        updateReceiptsText()
    }

    private fun updateServiceTypeUi() {
        buildCategoryMap()
        // An empty list after loading means nothing can be selected, so the dialog's action
        // returns to the dashboard. CLEAR_TOP with SINGLE_TOP reuses an existing dashboard
        // instance and drops the activities above it.
        if (appData.getServiceTypes().isEmpty()) {
            DialogUtils.showAlertDialogWithAction(
                requireActivity(), "",
                getString(R.string.no_service_types_available)
            ) {
                val intent = Intent(requireActivity(), DashboardActivity::class.java)
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                startActivity(intent)
            }
        } else {
            selectedServiceType?.let { serviceType ->
                viewBinding.emailText.setText(serviceType.category)
                viewBinding.phoneText.setText(serviceType.type)
            }
        }
    }

    private fun showDocumentsDrawer() {
        val drawer = DocumentsDrawerFragment.newInstance()
        drawer.show(childFragmentManager, DocumentsDrawerFragment.getDocumentTag())
        // After documents are uploaded the receipt count in the footer is refreshed.
        drawer.setUploadOptionsListener { 
            updateReceiptsText()
        }
    }

    /**
     * true opens the selector in category mode and false in type mode. The listener is this
     * fragment, so picks arrive in onCategorySelected or onServiceTypeSelected.
     */
    private fun showServiceTypeSelector(isCategorySelection: Boolean) {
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
     * Puts the receipt count into the label's placeholder token; for example, with 3 receipts the
     * token becomes "3". Nothing changes when payProviderData is null.
     */
    private fun updateReceiptsText() {
        viewModel.payProviderData?.run {
            val receiptsCount = mReceiptsOptional.size
            viewBinding.footerBinding.receiptsText.text =
                getString(R.string.receipts_count_label).replace(
                    getString(R.string.placeholder_token),
                    receiptsCount.toString()
                )
        }
    }

    private fun validateAndSubmit() {
        // Receipts are expected when any account is of a type other than 7 or 29
        val requiresReceipts = appData.getAccounts().filterIsInstance<Accounts>().any {
            // An account whose type id is not an Int also counts as needing receipts.
            it.accountTypeId !is Int || (it.accountTypeId != 7 && it.accountTypeId != 29)
        }

        // Without receipts the user is warned, and the data is saved only from the dialog's
        // callback; with receipts, or when none are needed, it is saved at once.
        if (requiresReceipts && viewModel.payProviderData?.mReceiptsOptional!!.isEmpty()) {
            DialogUtils.showMessageDialog(
                requireActivity(),
                getString(R.string.missing_receipts_title),
                getString(R.string.missing_receipts_message)
            ) {
                saveServiceData()
            }
        } else {
            saveServiceData()
        }
    }

    override fun onServiceTypeSelected(serviceType: ServiceType) {
        // A disallowed type leaves the previous selection and field text as they were.
        if (isServiceTypeAllowed(serviceType)) {
            selectedServiceType = serviceType
            viewBinding.phoneText.setText(serviceType.type)
            viewBinding.phoneLayout.isErrorEnabled = false
        } else {
            DialogUtils.showAlertDialog(
                requireActivity(),
                null,
                getString(R.string.selection_not_allowed)
            )
        }
    }

    override fun onCategorySelected(category: String) {
        if (isCategoryBlocked(category)) {
            DialogUtils.showAlertDialog(
                requireActivity(),
                null,
                getString(R.string.selection_not_allowed)
            )
        } else {
            // The category's error lives on inputLayout, the layout around emailText. Changing the
            // category clears the chosen type, because it may belong to the old category.
            selectedCategory = category
            viewBinding.emailText.setText(selectedCategory)
            viewBinding.inputLayout.isErrorEnabled = false
            selectedServiceType = null
            viewBinding.phoneText.text?.clear()
        }
    }

    /**
     * A type is allowed if it permits dependent claims or the dependent's relationship matches the
     * allowed one, ignoring case. With no dependent the comparison is false, so only the type's
     * own flag decides.
     */
    private fun isServiceTypeAllowed(serviceType: ServiceType): Boolean {
        return serviceType.allowDependentClaim ||
                selectedDependent?.relationship.equals(getString(R.string.allowed_relationship), true)
    }

    /**
     * Only the restricted category can be blocked, and only when the relationship does not match.
     * With no dependent the match is false, so the restricted category is blocked.
     */
    private fun isCategoryBlocked(category: String): Boolean {
        return category.equals(getString(R.string.restricted_category), true) &&
                selectedDependent?.relationship.equals(getString(R.string.allowed_relationship), true).not()
    }

    /**
     * All three checks run without stopping early, so every empty field gets its own error. Each
     * message is the shared template with its placeholder token replaced by that field's label.
     */
    private fun validateFields(): Boolean {
        val errorMsg = getString(R.string.field_required_error)
        var isValid = true

        if (viewBinding.nameText.text.toString().isEmpty()) {
            viewBinding.nameLayout.error =
                errorMsg.replace(getString(R.string.placeholder_token), getString(R.string.service_for_label))
            viewBinding.nameLayout.isErrorEnabled = true
            isValid = false
        }

        if (viewBinding.emailText.text.toString().isEmpty()) {
            viewBinding.inputLayout.error =
                errorMsg.replace(getString(R.string.placeholder_token), getString(R.string.category_field_label))
            viewBinding.inputLayout.isErrorEnabled = true
            isValid = false
        }


        if (viewBinding.phoneText.text.toString().isEmpty()) {
            viewBinding.phoneLayout.error =
                errorMsg.replace(getString(R.string.placeholder_token), getString(R.string.service_type_field_label))
            viewBinding.phoneLayout.isErrorEnabled = true
            isValid = false
        }

        return isValid
    }

    /**
     * Screen-view record for this screen, tagged with the view model's service date under
     * "PaymentsFlow".
     */
    override fun getScreenView(): DatdogScreenview {
            val attributes = hashMapOf<String, String>().apply {
                this["PaymentsFlow"] = viewModel.serviceDate
            }
            return DatdogScreenview("PaymentServiceInfoScreen", attributes)
        }

    companion object {
        /**
         * Simple class name, used as the logger tag and available for fragment transactions.
         */
        val TAG: String = PaymentServiceInfoFragment::class.java.simpleName
        fun newInstance() = PaymentServiceInfoFragment()
    }

}
