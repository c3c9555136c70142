/*
 * Lets the user gather document URIs for a payment, showing a panel of document types while the
 * list is empty and a footer receipt list once it has entries. The list is seeded from the
 * activity-scoped PaymentViewModel's payProviderData, and new files arrive as FileReady events on
 * BaseViewModel's eventFlow after the upload bottom sheet is used. Each new file passes duplicate
 * and total-size checks before it joins the local list, and every change rebuilds the adapter.
 * Edits stay local until the footer's secondary button copies the list back into the view model
 * and triggers a claims refresh.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.payments.injection.HiltReviewDocumentsFragment
import app.ui.binding.ProgressLayoutBinding
import com.ixbedor.mobile30.base_classes.BaseViewModel
import com.ixbedor.mobile30.feature.claims_screen.adapters.ClaimReceiptsRequiredAdapter
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payments_screen.models.PayProviderData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.resources2.ImageIds
import app.resources2.R
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils
import payments.viewmodel.PaymentViewModel

class ReviewDocumentsFragment : HiltReviewDocumentsFragment(),
    ClaimReceiptsRequiredAdapter.ViewReceiptInterface,
    PreviewDrawerDocumentFragment.Listener {

    companion object {
        private val logTag = ReviewDocumentsFragment::class.java.simpleName
        /**
         * Exposes logTag, the class's simple name, under a public getter.
         */
        val tag get() = logTag

        fun newInstance(): ReviewDocumentsFragment {
            return ReviewDocumentsFragment()
        }
    }

    /**
     * Assigned in onCreateView; every view helper below reads it, so none may run before the view
     * is created.
     */
    private lateinit var viewBinding: ProgressLayoutBinding
    /**
     * Both view models are scoped to the host activity, so their state is shared with other
     * fragments in it and outlives this fragment's view.
     */
    private val baseViewModel by activityViewModels<BaseViewModel>()
    private val receiptViewModel by activityViewModels<PaymentViewModel>()
    private var adapter: ClaimReceiptsRequiredAdapter? = null
    /**
     * Working copy of the receipts; the view model is only updated when saveReceipts runs.
     */
    private val receiptList = ArrayList<Uri>()
    /**
     * Holds the eventFlow collection so onDestroyView can cancel it along with the view.
     */
    private var collectJob: Job? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Unsaved additions are dropped here; the next view creation reloads the list from
        // payProviderData in setupReceiptList.
        receiptList.clear()
        collectJob?.cancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ProgressLayoutBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom navigation stays hidden even when returning from
        // another screen.
        setBottomNavVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The title switches on receiptViewModel.isInitialized.
        viewBinding.header.title.text = if(receiptViewModel.isInitialized) getString(R.string.review_documents_title_initialized) else getString(R.string.review_documents_title)

        viewBinding.header.clearButton.visibility = View.VISIBLE
        viewBinding.header.clearButton.setOnClickListener {
            confirmClear(it)
        }

        viewBinding.header.backButton.setOnClickListener {
            onSkipClicked(it)
        }

        setupDocumentTypes()
        setupReceiptList()
        // Must follow setupReceiptList, which fills receiptList from the view model before its
        // emptiness picks the footer or the status panel.
        setContentVisible(receiptList.isNotEmpty())
        observeReceiptState()
    }

    private fun confirmClear(view: View) {
        DialogUtils.showConfirmDialog(
            requireActivity(),
            getString(R.string.clear_dialog_title),
            getString(R.string.clear_dialog_message)
        ) { clearReceipts(it) }
    }

    private fun clearReceipts(view: View) {
        closeActivity()
    }

    private fun onSkipClicked(view: View) {
        handleBackPress()
    }

    private fun setupReceiptList() {
        val footer = viewBinding.footer
        receiptList.clear()
        // A null payProviderData or a null receipt list leaves the list empty, so the status panel
        // is shown.
        receiptViewModel.payProviderData?.mReceiptsOptional?.let {
            receiptList.addAll(it)
        }
        footer.primaryButton.setOnClickListener {
            onAddReceiptClicked(it)
        }
        footer.secondaryButton.setOnClickListener {
            saveReceipts(it)
        }
        refreshAdapter()
    }

    private fun saveReceipts(view: View) {
        // Keep any existing provider data and replace only its receipts
        receiptViewModel.payProviderData = receiptViewModel.payProviderData ?: PayProviderData()
        // Requires mReceiptsOptional to be non-null; a null list throws here.
        receiptViewModel.payProviderData?.mReceiptsOptional!!.clear()
        // Adds a fresh copy, so later edits to receiptList do not reach the view model until the
        // next save.
        receiptViewModel.payProviderData?.mReceiptsOptional!!.addAll(ArrayList(receiptList))
        receiptViewModel.triggerClaimsRefresh()
    }

    private fun onAddReceiptClicked(view: View) {
        // With 5 receipts held, a tap shows the limit message; with 4 it opens the sheet. Only
        // this footer button checks the count; the status panel's add button does not.
        if (receiptList.size >= 5) {
            DialogUtils.showMessageDialog(requireActivity(), "",getString(R.string.max_receipts_message))
            return
        }
        UploadOptionsBottomSheetFragment.newInstance().show(childFragmentManager, UploadOptionsBottomSheetFragment.TAG)
    }

    private fun observeReceiptState() {
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so events are handled only while visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                baseViewModel.eventFlow.collect {
                    // This checks the fragment's own lifecycle as well as the view lifecycle that
                    // repeatOnLifecycle watches.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        AppUtils.hideKeyboard(requireActivity(), viewBinding.root)
                        when (it) {
                            is BaseViewModel.ViewModelEvent.FileReady -> {
                                // The footer is shown before addReceipt runs its checks, so a
                                // first file switches the screen from the status panel to the
                                // list.
                                setContentVisible(true)
                                addReceipt(it.uri)
                            }

                            is BaseViewModel.ViewModelEvent.AlreadyValid,
                            is BaseViewModel.ViewModelEvent.InvalidFile -> {
                                DialogUtils.showMessageDialog(
                                    requireActivity(),
                                    "",
                                    getString(R.string.file_error_message)
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun setupDocumentTypes() {
        val status = viewBinding.status

        // Fills four tiles with an icon, title and subtitle each; the fourth tile is set before
        // the third.
        status.firstAction.icon.setImageDrawable(
            ResourcesCompat.getDrawable(resources, ImageIds.ic_document_type_first, null)
        )
        status.firstAction.title.setText(getString(R.string.document_type_first_title))
        status.firstAction.subtitle.setText(getString(R.string.document_type_first_description))

        status.secondAction.icon.setImageDrawable(
            ResourcesCompat.getDrawable(resources, ImageIds.ic_document_type_second, null)
        )
        status.secondAction.title.setText(getString(R.string.document_type_second_title))
        status.secondAction.subtitle.setText(getString(R.string.document_type_second_description))

        status.fourthAction.icon.setImageDrawable(
            ResourcesCompat.getDrawable(resources, ImageIds.ic_document_type_fourth, null)
        )
        status.fourthAction.title.setText(getString(R.string.document_type_fourth_title))
        status.fourthAction.subtitle.setText(getString(R.string.document_type_fourth_description))

        status.thirdAction.icon.setImageDrawable(
            ResourcesCompat.getDrawable(resources, ImageIds.ic_document_type_third, null)
        )
        status.thirdAction.title.setText(getString(R.string.document_type_third_title))
        status.thirdAction.subtitle.setText(getString(R.string.document_type_third_description))

        status.primaryButton.setOnClickListener {
            onAddDocumentClicked(it)
        }

        status.secondaryButton.setOnClickListener {
            onContinueClicked(it)
        }
    }

    /**
     * Opens the same upload sheet as the footer button, and any resulting file still comes back
     * through eventFlow.
     */
    private fun onAddDocumentClicked(view: View) {
        UploadOptionsBottomSheetFragment.newInstance().show(
            childFragmentManager,
            UploadOptionsBottomSheetFragment.TAG
        )
    }

    private fun onContinueClicked(view: View) {
        // Triggers the refresh without copying receiptList into the view model first.
        receiptViewModel.triggerClaimsRefresh()
    }

    private fun refreshAdapter() {
        val footer = viewBinding.footer

        // Count 0 or 1 gives the singular title, and 2 or more the plural one.
        if (receiptList.size > 1)
            footer.firstText.setText(getString(R.string.receipts_title_plural))
        else
            footer.firstText.setText(getString(R.string.receipts_title_singular))

        // A new adapter and layout manager are built on every change rather than notifying the
        // existing adapter.
        adapter = ClaimReceiptsRequiredAdapter(receiptList, this)
        footer.recyclerList.layoutManager = LinearLayoutManager(requireActivity())
        footer.recyclerList.adapter = adapter
    }

    private fun setContentVisible(visible: Boolean) {
        if (visible) {
            viewBinding.footer.root.visibility = View.VISIBLE
            viewBinding.status.root.visibility = View.GONE
        } else {
            viewBinding.footer.root.visibility = View.GONE
            viewBinding.status.root.visibility = View.VISIBLE
        }
    }

    private fun addReceipt(uri: Uri) {
        // Duplicates are found by Uri equality, so the same URI picked twice is refused.
        if (receiptList.contains(uri)) {
            DialogUtils.showMessageDialog(requireActivity(), "", getString(R.string.duplicate_receipt_message))
            return
        }

        // Check the size limit against the list as it would be with the new file
        val tempReceiptList = ArrayList<Uri>()
        tempReceiptList.addAll(receiptList.toList())
        tempReceiptList.add(uri)

        if (AppUtils.exceedsSizeLimit(tempReceiptList, requireActivity())) {
            DialogUtils.showMessageDialog(requireActivity(), "", getString(R.string.size_limit_message))
            return
        }

        receiptList.add(uri)
        refreshAdapter()
    }

    override fun viewReceipt(uri: Uri, position: Int) {
        // Opens a preview at the given position and registers this fragment as its listener after
        // showing it.
        PreviewDrawerDocumentFragment.newInstance(uri, position).apply {
            show(this@ReviewDocumentsFragment.childFragmentManager, PreviewDrawerDocumentFragment.getScreenTag())
            setListener(this@ReviewDocumentsFragment)
        }

    }

    override fun viewReceipt(receiptUri: Uri) {
        // Opens a single-document view by URI alone, with no position.
        ReceiptDocumentFragment.newInstance(receiptUri)
            .show(childFragmentManager, ReceiptDocumentFragment.getTag())
    }

    override fun deleteReceipt(position: Int) {
        // Removal by position assumes the adapter's index matches receiptList; an out-of-range
        // index throws.
        receiptList.removeAt(position)
        refreshAdapter()
        // Removing the last receipt switches back to the document-type status panel.
        setContentVisible(receiptList.isNotEmpty())
    }

    override fun getScreenView(): DatdogScreenview {
        val map = HashMap<String, String>()
        // Sends serviceDate under the PaymentsFlow key with this screen's name.
        map["PaymentsFlow"] = receiptViewModel.serviceDate
        return DatdogScreenview("PaymentReviewDocumentsScreen",map)
    }
}
