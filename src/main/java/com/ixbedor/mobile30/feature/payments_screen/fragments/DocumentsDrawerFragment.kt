/*
 * Runs a drawer where the user gathers document uris for a payment before committing them. When
 * the view is built, it copies the view model's optional receipt list into a local working list.
 * It also starts collecting file events from the shared base view model. It then shows either the
 * list section or the options section, depending on whether that working list is empty. Picked
 * files arrive as FileReady events and must pass the duplicate and size checks in addReceipt. Save
 * writes the working list back to the view model, close empties both lists, and each then notifies
 * the listener and dismisses.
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
import com.ixbedor.mobile30.base_classes.BaseViewModel
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payments_screen.adapters.DrawerReceiptsAdapter
import app.ui.binding.ListHeaderBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payments.viewmodel.PaymentViewModel
import app.resources2.ImageIds
import app.resources2.R
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils

class DocumentsDrawerFragment : Hilt_DocumentsDrawerFragment(),
    DrawerReceiptsAdapter.ViewReceiptInterface,
    PreviewDrawerDocumentFragment.Listener {

    /**
     * Callback fired after save or close has written the view model list and just before the
     * drawer dismisses.
     */
    fun interface DocumentUploadOptionsListener {
        fun onDocumentDrawerClosed()
    }

    private val paymentsViewModel: PaymentViewModel by activityViewModels()
    private val baseViewModel: BaseViewModel by activityViewModels()
    /**
     * Handle of the file-event collector, cancelled in onDestroyView.
     */
    private var coroutineJob: Job? = null
    private lateinit var viewBinding: ListHeaderBinding

    private var uploadOptionsListener: DocumentUploadOptionsListener? = null

    private var receiptsAdapter: DrawerReceiptsAdapter? = null

    /**
     * Working copy of the attached uris; the view model list only changes on save or close, and
     * this copy is emptied when the view is destroyed.
     */
    private val receipts = ArrayList<Uri>()

    override fun viewReceipt(receiptUri: Uri) {
        val previewDialog = ReceiptDocumentFragment.newInstance(receiptUri)
        previewDialog.show(childFragmentManager, ReceiptDocumentFragment.getTag())
    }

    /**
     * Opens the preview with the entry's list position and registers this fragment as its
     * Listener.
     */
    override fun viewReceipt(uri: Uri, index: Int) {
        val previewDialog = PreviewDrawerDocumentFragment.newInstance(uri, index)
        previewDialog.show(childFragmentManager, PreviewDrawerDocumentFragment.getScreenTag())
        previewDialog.setListener(this)
    }

    private fun refreshViews() {
        observeViewState()

        // When the view model holds no receipt list, neither section is bound, so no button
        // handlers are set and the save and close handlers cannot be reached through them.
        if (paymentsViewModel.payProviderData?.mReceiptsOptional != null) {
            bindOptions()
            bindReceiptsList()
            setEmptyState(receipts.isNotEmpty())
        }
    }

    private fun onSaveClicked(view: View) {
        // Replaces the view model list contents with the working copy; a payProviderData or list
        // that has become null by now throws here.
        paymentsViewModel.payProviderData?.mReceiptsOptional!!.clear()
        paymentsViewModel.payProviderData?.mReceiptsOptional!!.addAll(ArrayList(receipts))

        uploadOptionsListener?.onDocumentDrawerClosed()

        dismiss()
    }

    private fun onAddClicked(view: View) {
        // Caps attachments at five: with five already listed, the picker is not opened and a
        // message shows instead.
        if (receipts.size >= 5) {
            DialogUtils.showMessageDialog(requireActivity(), "", getString(R.string.max_documents_reached))
            return
        }
        UploadOptionsBottomSheetFragment.newInstance().show(childFragmentManager, UploadOptionsBottomSheetFragment.TAG)
    }

    private fun bindReceiptsList() {
        // Reloads from the view model each time the view is built, so edits that were never saved
        // are not carried over.
        receipts.clear()
        receipts.addAll(paymentsViewModel.payProviderData?.mReceiptsOptional!!)

        val viewHolder = viewBinding.topSection
        viewHolder.rightButton.setOnClickListener { onSaveClicked(it) }
        viewHolder.leftButton.setOnClickListener { onAddClicked(it) }

        updateReceiptsList()
    }

    private fun bindOptions() {
        val viewHolder = viewBinding.bottomSection

        viewHolder.firstAction.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, ImageIds.first_option_icon, null))
        viewHolder.firstAction.title.text = getString(R.string.first_option_title)
        viewHolder.firstAction.subtitle.text = getString(R.string.first_option_subtitle)

        viewHolder.secondAction.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, ImageIds.second_option_icon, null))
        viewHolder.secondAction.title.text = getString(R.string.second_option_title)
        viewHolder.secondAction.subtitle.text = getString(R.string.second_option_subtitle)

        viewHolder.fourthAction.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, ImageIds.fourth_option_icon, null))
        viewHolder.fourthAction.title.text = getString(R.string.fourth_option_title)
        viewHolder.fourthAction.subtitle.text = getString(R.string.fourth_option_subtitle)

        viewHolder.thirdAction.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, ImageIds.third_option_icon, null))
        viewHolder.thirdAction.title.text = getString(R.string.third_option_title)
        viewHolder.thirdAction.subtitle.text = getString(R.string.third_option_subtitle)

        viewHolder.primaryButton.setOnClickListener { onOptionAddClicked(it) }
        viewHolder.secondaryButton.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * The options section holding this button is made visible only while the working list is
     * empty, so the count is zero here.
     */
    private fun onOptionAddClicked(view: View) {
        UploadOptionsBottomSheetFragment.newInstance().show(childFragmentManager, UploadOptionsBottomSheetFragment.TAG)
    }

    private fun onCloseClicked(view: View) {
        // Discards every attachment, including ones saved earlier, by clearing the working list
        // and then copying that empty list into the view model.
        receipts.clear()
        paymentsViewModel.payProviderData?.mReceiptsOptional!!.clear()
        paymentsViewModel.payProviderData?.mReceiptsOptional!!.addAll(ArrayList(receipts))

        uploadOptionsListener?.onDocumentDrawerClosed()

        dismiss()
    }

    private fun observeViewState() {
        // Collection restarts each time the view lifecycle reaches STARTED and stops below it; the
        // job is stored so onDestroyView can cancel it.
        coroutineJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                baseViewModel.fileEvents.collect {
                    // Events that arrive while the fragment's own lifecycle is below STARTED are
                    // consumed without any effect.
                    if (this@DocumentsDrawerFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        AppUtils.hideKeyboard(requireActivity(), viewBinding.root)
                        when (it) {
                            is BaseViewModel.ViewModelEvent.FileReady -> {
                                // Switches to the list section before addReceipt runs its
                                // duplicate and size checks.
                                setEmptyState(true)
                                addReceipt(it.uri)
                            }

                            is BaseViewModel.ViewModelEvent.AlreadyValid, is BaseViewModel.ViewModelEvent.InvalidFile -> {
                                // AlreadyValid and InvalidFile both show the same upload-failed
                                // message; any other event is ignored.
                                DialogUtils.showMessageDialog(requireActivity(), "", getString(R.string.document_upload_failed))
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun updateReceiptsList() {
        val viewHolder = viewBinding.topSection
        // Fills the count into the label by text replacement: with three uris, every occurrence of
        // the placeholder string becomes "3".
        viewHolder.label.text = getString(R.string.attached_documents_count).replace(getString(R.string.count_placeholder), receipts.size.toString())
        // A new adapter and layout manager are set on every change rather than notifying the
        // existing adapter.
        receiptsAdapter = DrawerReceiptsAdapter(receipts, this)
        viewHolder.recyclerList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = receiptsAdapter
        }
    }

    // Shows the receipts list when true, otherwise the upload options
    private fun setEmptyState(showReceipts: Boolean) {
        if (showReceipts) {
            viewBinding.topSection.root.visibility = View.VISIBLE
            viewBinding.bottomSection.root.visibility = View.GONE
        } else {
            viewBinding.topSection.root.visibility = View.GONE
            viewBinding.bottomSection.root.visibility = View.VISIBLE
        }
    }

    private fun addReceipt(uri: Uri) {
        // Duplicates are matched by Uri equality and rejected with a message, leaving the list
        // unchanged.
        if (receipts.contains(uri)) {
            DialogUtils.showMessageDialog(requireActivity(), "", getString(R.string.document_already_attached))
            return
        }
        // The size limit is checked on a candidate list of the existing uris plus the new one, so
        // receipts is only changed once the check passes.
        val newList = ArrayList<Uri>().apply {
            addAll(receipts.toList())
            add(uri)
        }
        if (AppUtils.exceedsSizeLimit(newList, requireActivity())) {
            DialogUtils.showMessageDialog(requireActivity(), "", getString(R.string.documents_size_limit_exceeded))
            return
        }

        receipts.add(uri)
        updateReceiptsList()
    }

    fun setUploadOptionsListener(listener: DocumentUploadOptionsListener) {
        uploadOptionsListener = listener
    }

    /**
     * Screen-view data that names this screen and tags it with the view model's serviceDate under
     * PaymentsFlow.
     */
    override fun getScreenView(): DatdogScreenview =  DatdogScreenview("AttachedDocumentsScreen", hashMapOf("PaymentsFlow" to paymentsViewModel.serviceDate))

    override fun deleteReceipt(index: Int) {
        // index must lie in 0 until receipts.size or removeAt throws; after the last entry is
        // removed, the options section is shown again.
        receipts.removeAt(index)
        updateReceiptsList()
        setEmptyState(receipts.isNotEmpty())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ListHeaderBinding.inflate(inflater, container, false)

        refreshViews()

        return viewBinding.root
    }

    companion object {
        /**
         * Callers read this through getDocumentTag when showing the fragment.
         */
        private val TAG = DocumentsDrawerFragment::class.java.simpleName

        fun newInstance() = DocumentsDrawerFragment()

        fun getDocumentTag() = TAG
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Edits that were never saved are dropped here; the next view reloads its list from the
        // view model.
        receipts.clear()
        coroutineJob?.cancel()
    }
}
