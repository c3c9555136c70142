/*
 * Shows a read-only review of a provider payment taken from the activity-scoped PaymentViewModel's
 * payProviderData, and lets the user add or remove receipt files before confirming. onCreateView
 * inflates the binding and fills every row once. It then starts two collectors tied to the view
 * lifecycle: payment events from PaymentViewModel and file events from BaseViewModel. The local
 * receipts list feeds the grid adapter, and each add or remove copies it back into
 * payProviderData.mReceiptsOptional so the shared model matches the screen. Confirming goes
 * through the legal dialog: the legal link loads the text, the loaded event shows the dialog, and
 * its positive button calls confirmPayment.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ScrollFormBinding2
import com.ixbedor.mobile30.base_classes.BaseViewModel
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.dashboard_scn.activities.DashboardActivity
import com.ixbedor.mobile30.feature.payments_screen.adapters.ReceiptsAdapter
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payments_screen.models.PayProviderData
import dates.DateFormatUtils.formatDate
import app.payments.injection.HiltPayProviderReviewFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.resources2.R
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils
import payments.viewmodel.PaymentViewModel
import java.util.Calendar

class PayProviderReviewFragment() : HiltPayProviderReviewFragment(), ReceiptsAdapter.ReceiptsListener {

    lateinit var repository: AppDataStore
    private lateinit var viewBinding: ScrollFormBinding2
    /**
     * Holds the job of the BaseViewModel collector launched in observeViewModelState.
     */
    private var stateJob: Job? = null
    /**
     * The dialog last returned by showError, kept so onDestroyView can dismiss it.
     */
    private var legalDialog: android.app.Dialog? = null
    /**
     * Both view models are scoped to the host activity, so payProviderData and the event flows
     * outlive this fragment's view.
     */
    private val paymentsModel: PaymentViewModel by activityViewModels()
    private val baseModel: BaseViewModel by activityViewModels()
    /**
     * Receipt Uris shown in the grid; addReceipt rejects a Uri that is already present.
     */
    private val receipts: ArrayList<Uri> = ArrayList()
    private lateinit var receiptsAdapter: ReceiptsAdapter

    companion object {
        private val TAG = PayProviderReviewFragment::class.java.simpleName

        fun newInstance() = PayProviderReviewFragment()

        fun getLogTag() = TAG
    }

    /**
     * Reports the screen under a fixed name, with the view model's serviceDate as the PaymentsFlow
     * attribute.
     */
    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview(
            "PaymentsReviewScreen", hashMapOf(
                Pair(
                    "PaymentsFlow",
                    getPaymentsViewModel().serviceDate
                )
            )
        )
    }

    private fun getBaseViewModel(): BaseViewModel {
        return baseModel
    }

    private fun getPaymentsViewModel(): PaymentViewModel {
        return paymentsModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before bindScreen and the collectors touch it, so inflation comes
        // first.
        viewBinding = ScrollFormBinding2.inflate(inflater, container, false)
        bindScreen()
        observeEvents()
        observeViewModelState()
        return viewBinding.root
    }

    private fun bindScreen() {
        setBottomNavVisible(false)
        // The fragment instance and this field can outlive a destroyed view, so the list is
        // emptied before bindReceipts refills it from the model.
        receipts.clear()
        // When payProviderData is null, no row text or click listener is set and the layout keeps
        // its defaults.
        getPaymentsViewModel().payProviderData?.let { data ->
            viewBinding.apply {
                // isInitialized selects the title and hides the step indicator; when it is false,
                // the step indicator stays visible.
                toolbar.title.text =
                    if (getPaymentsViewModel().isInitialized) getString(R.string.review_title_initialized) else getString(
                        R.string.review_title)
                stepIndicator.visibility =
                    if (getPaymentsViewModel().isInitialized) View.GONE else View.VISIBLE
                toolbar.backButton.setOnClickListener {
                    handleBackPress()
                }
                toolbar.closeButton.visibility = View.VISIBLE
                toolbar.closeButton.setOnClickListener {
                    showExitDialog()
                }
                legalInfoLink.setOnClickListener {
                    getPaymentsViewModel().loadLegalText()
                }
                bindServiceDate(viewBinding, data)
                providerRow.label.text =
                    getString(R.string.provider_label)
                data.selectedProvider?.let {
                    providerRow.value.text = it.name.toString()
                }
                amountRow.label.text = getString(R.string.amount_label)
                // The amount is appended as its raw string, so an expenseAmount of 25.5 shows as
                // the currency symbol followed by 25.5.
                amountRow.value.text = getString(R.string.currency_symbol) + "${data.expenseAmount}"
                // The adapter must be created here, before updateReceiptsList attaches it and
                // bindReceipts fills it.
                receiptsAdapter = ReceiptsAdapter(listener = this@PayProviderReviewFragment)
                // Right after the clear above, this attaches the grid with an empty list.
                updateReceiptsList()
                bindServiceCategory(viewBinding, data)
                bindServiceType(viewBinding, data)
                bindServiceFor(viewBinding, data)
                bindDescription(viewBinding, data)
                bindInvoice(viewBinding, data)
                bindMemo(viewBinding, data)
                bindReceipts(viewBinding, data)
            }
        }
    }

    /** The legal dialog goes with this screen, once the success screen takes its place. */
    override fun onDestroyView() {
        legalDialog?.dismiss()
        super.onDestroyView()
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and it restarts each time
            // the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getPaymentsViewModel().events.collect { value ->
                    onEvent(value)
                }
            }
        }
    }

    /**
     * Every handled event except LoadingEvent hides the progress bar; event types not listed are
     * ignored.
     */
    private fun onEvent(value: PaymentViewModel.PaymentEvent) {
        when (value) {
            is PaymentViewModel.PaymentEvent.LoadingEvent -> {
                showProgressBar()
            }

            is PaymentViewModel.PaymentEvent.PayeeErrorEvent -> {
                hideProgressBar2()
                DialogUtils.showAlertDialog(requireActivity(), null, value.error)
            }

            is PaymentViewModel.PaymentEvent.PaymentSucceededEvent -> {
                hideProgressBar2()
                // Success and failure are handled alike here: both only ask the view model to
                // refresh dependents.
                getPaymentsViewModel().triggerDependentsRefresh()
            }

            is PaymentViewModel.PaymentEvent.PaymentFailedEvent -> {
                hideProgressBar2()
                getPaymentsViewModel().triggerDependentsRefresh()
            }

            is PaymentViewModel.PaymentEvent.PaymentErrorEvent -> {
                hideProgressBar2()
                DialogUtils.showAlertDialog(requireActivity(), null, value.error, null)
            }

            is PaymentViewModel.PaymentEvent.GenericFailureEvent -> {
                hideProgressBar2()
                DialogUtils.showRestartDialog(requireActivity())
            }

            is PaymentViewModel.PaymentEvent.LegalInfoLoadedEvent -> {
                hideProgressBar2()
                // The loaded legal text is shown through showError, whose dialog carries the agree
                // and cancel buttons.
                showError(value.legalInfo)
            }

            else -> {}
        }
    }

    private fun observeViewModelState() {
        stateJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getBaseViewModel().eventFlow.collect { value ->
                    onState(value)
                }
            }
        }
    }

    private fun onState(value: BaseViewModel.ViewModelEvent?) {
        // Events that arrive while the fragment is below STARTED are dropped. Any other event,
        // null included, hides the bottom nav and the keyboard before the type is checked.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            setBottomNavVisible(false)
            AppUtils.hideKeyboard(requireActivity(), viewBinding.root)
            when (value) {
                is BaseViewModel.ViewModelEvent.FileReady -> {
                    addReceipt(value.uri)
                }

                is BaseViewModel.ViewModelEvent.AlreadyValid, is BaseViewModel.ViewModelEvent.InvalidFile -> DialogUtils.showMessageDialog(
                    requireActivity(), "", getString(R.string.file_error_message)
                )

                else -> {}
            }
        }
    }

    /**
     * Each optional text row below is shown and filled only when its value is non-null and
     * non-empty; otherwise the row keeps its visibility from the layout.
     */
    private fun bindDescription(b: ScrollFormBinding2, data: PayProviderData) {
        data.mDescriptionOptional?.let {
            if (it.isNotEmpty()) {
                b.descriptionRow.root.visibility = View.VISIBLE
                b.descriptionRow.label.text = getString(R.string.description_label)
                b.descriptionRow.value.text = it
            }
        }
    }

    private fun bindInvoice(b: ScrollFormBinding2, data: PayProviderData) {
        data.mInvoiceOptional?.let {
            if (it.isNotEmpty()) {
                b.invoiceRow.root.visibility = View.VISIBLE
                b.invoiceRow.label.text = getString(R.string.invoice_label)
                b.invoiceRow.value.text = it
            }
        }
    }

    private fun bindMemo(b: ScrollFormBinding2, data: PayProviderData) {
        data.mMemoOptional?.let {
            if (it.isNotEmpty()) {
                b.memoRow.root.visibility = View.VISIBLE
                b.memoRow.label.text = getString(R.string.memo_label)
                b.memoRow.value.text = it
            }
        }
    }

    private fun bindReceipts(b: ScrollFormBinding2, data: PayProviderData) {
        // The adapter first gets the model's own list here; later updates pass the local receipts
        // list instead.
        data.mReceiptsOptional.let {
            if (it.isNotEmpty()) {
                receipts.addAll(it)
                receiptsAdapter.setReceipts(it)
            }
        }
    }

    private fun showExitDialog() {
        DialogUtils.showTwoButtonDialog(requireActivity(),           getString(R.string.exit_dialog_title),
            getString(R.string.exit_dialog_message)
        ) { openDashboard() }
    }

    private fun openDashboard() {
        val intent = Intent(requireActivity(), DashboardActivity::class.java)
        // If DashboardActivity is already in the task, the activities above it are finished and
        // that instance receives the intent instead of a new one being created.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }


    private fun bindServiceDate(b: ScrollFormBinding2, data: PayProviderData) {
        b.serviceDateRow.label.text = getString(R.string.service_date_label)
        val cal = Calendar.getInstance()
        // serviceDate is required to be non-null; the !! throws otherwise.
        cal.timeInMillis = data.serviceDate!!
        val serviceDate = formatDate(cal)
        // If formatDate returns null, the value text is left as the layout set it.
        serviceDate?.let {
            b.serviceDateRow.value.text = it
        }
    }

    private fun updateReceiptsList() {
        setBottomNavVisible(false)
        // The grid has three columns; the layout manager and adapter are set again on each update.
        viewBinding.receiptsSection.receiptsList.layoutManager = GridLayoutManager(requireActivity(), 3)
        viewBinding.receiptsSection.receiptsList.adapter = receiptsAdapter
        receiptsAdapter.setReceipts(receipts)
    }

    private fun bindServiceCategory(b: ScrollFormBinding2, data: PayProviderData) {
        // Category and type, in bindServiceType, both come from the same serviceType object.
        data.serviceType?.let {
            b.serviceCategoryRow.label.text = getString(R.string.service_category_label)
            b.serviceCategoryRow.value.text = it.category
        }
    }

    private fun bindServiceFor(b: ScrollFormBinding2, data: PayProviderData) {
        data.serviceFor?.let {
            b.serviceForRow.label.text = getString(R.string.service_for_label)
            // The dependent's display name comes from AppUtils.getDependentFullName.
            b.serviceForRow.value.text = AppUtils.getDependentFullName(it)
        }
    }

    private fun bindServiceType(b: ScrollFormBinding2, data: PayProviderData) {
        data.serviceType?.let {
            b.serviceTypeRow.label.text = getString(R.string.service_type_label)
            b.serviceTypeRow.value.text = it.type
        }
    }

    override fun onAddReceipts() {
        // Shown through childFragmentManager, so the bottom sheet belongs to this fragment.
        UploadOptionsBottomSheetFragment.newInstance()
            .show(childFragmentManager, UploadOptionsBottomSheetFragment.TAG)
    }

    /**
     * Rebuilds the list without any entry equal to receiptPath; for example, [a, b, c] with b
     * removed becomes [a, c]. The result is then written to the model and the grid is redrawn.
     */
    override fun onRemove(receiptPath: Uri) {
        val files: MutableList<Uri> = mutableListOf()
        for (file in receipts) {
            if (receiptPath != file) files.add(file)
        }
        receipts.clear()
        receipts.addAll(files)
        // Requires payProviderData to be non-null; the !! throws otherwise.
        getPaymentsViewModel().payProviderData?.mReceiptsOptional!!.clear()
        getPaymentsViewModel().payProviderData?.mReceiptsOptional!!.addAll(receipts)
        updateReceiptsList()
    }

    /**
     * Shows the adapter's own message when it reports the receipt limit.
     */
    override fun onMaxReceiptsAdded(error: String) {
        DialogUtils.showMessageDialog(requireActivity(), "", error)
    }

    /**
     * Rejects a duplicate by returning before the model is synced. The size check runs on the list
     * as it would be with uri added. On a size rejection the list is unchanged, but it is still
     * copied to the model.
     */
    private fun addReceipt(uri: Uri) {
        when {
            receipts.contains(uri) -> {
                DialogUtils.showMessageDialog(requireActivity(), "", getString(R.string.receipt_already_added))
                return
            }

            AppUtils.exceedsSizeLimit(ArrayList(receipts + uri), requireActivity()) -> {
                DialogUtils.showMessageDialog(requireActivity(), "", getString(R.string.receipts_size_limit_exceeded))
            }

            else -> {
                receipts.add(uri)
                updateReceiptsList()
            }
        }
        // Keeps the pay provider data's receipts in sync with the shown list
        getPaymentsViewModel().payProviderData?.mReceiptsOptional!!.clear()
        getPaymentsViewModel().payProviderData?.mReceiptsOptional!!.addAll(receipts)
    }

    private fun showError(errorMessage: String) {
        // The payment is confirmed only from this dialog's positive button, so the legal text must
        // be loaded and shown first.
        legalDialog = DialogUtils.showDialogWithRetry(
            requireActivity(),
            title = getString(R.string.legal_info_title),
            message = errorMessage,
            positiveText = getString(R.string.agree),
            negativeText = getString(R.string.cancel),
            onPositiveNoClose = { getPaymentsViewModel().confirmPayment() })
    }
}
