/*
 * Shows one claim's details and lets the user attach, preview, remove and upload receipt files for
 * it. setupViews, called from onViewCreated, starts the flow collectors on the activity-scoped
 * claims and base view models, asks for details of the selected claim, and registers the e-certify
 * launcher. Details events fill the header, the label/value rows and the uploaded-documents list.
 * Files picked through the upload bottom sheet arrive as FileReady events, pass the duplicate and
 * size checks in addReceipt, and collect in receiptUris. That list drives the pending-receipts
 * list, the upload and the discard prompt on back. Whether any refresh happened is sent to the
 * parent as a fragment result when the view is destroyed.
 */
package com.ixbedor.mobile30.feature.claims_screen.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils
import app.resources2.DrawableIds
import app.resources2.ImageIds
import app.resources2.R
import app.ui.binding.DetailScreenBinding
import claims.ClaimsViewModel
import com.ixbedor.mobile30.base_classes.BaseViewModel
import com.ixbedor.mobile30.base_classes.OFApplication
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.claims_screen.adapters.ClaimReceiptsRequiredAdapter
import com.ixbedor.mobile30.feature.claims_screen.adapters.UploadedReceiptsAdapter
import com.ixbedor.mobile30.feature.claims_screen.helper.ClaimsHelper
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDetailsResponse
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDocument
import com.ixbedor.mobile30.feature.ecertify_screen.activities.EcertifiyActivity
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.login_screen.models.EmployerSettingsResponse
import com.ixbedor.mobile30.feature.payments_screen.fragments.UploadOptionsBottomSheetFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import snackbar.Snackbar2

class ClaimDetailsFragment : Hilt_ClaimDetailsFragment(), UploadedReceiptsAdapter.ViewReceiptInterface,
    ClaimReceiptsRequiredAdapter.ViewReceiptInterface,
    PreviewDocumentFragment.Listener {



    /**
     * Read for employer settings and service-type mappings while binding details, so it must be
     * set before the first details event is handled.
     */
    lateinit var appData: AppDataStore

    /**
     * Activity-scoped, so selectedClaim and selectedDocument are shared with any fragment that
     * uses the same activity view model.
     */
    private val claimViewModel : ClaimsViewModel by activityViewModels()
    /**
     * Holds only the base-view-model collector from observeViewState; the two collectors in
     * observeFlows are not stored and end with the view lifecycle scope.
     */
    private var collectionJob: Job? = null

    /**
     * Activity-scoped source of file-picking results (FileReady, InvalidFile, AlreadyValid)
     * handled in observeViewState.
     */
    private val baseViewModel : BaseViewModel by activityViewModels()


    private lateinit var viewBinding: DetailScreenBinding
    /**
     * Sticky flag: once any details event reports refreshing, it stays true for the life of this
     * fragment instance and is reported to the parent in onDestroyView.
     */
    private var refreshNeeded = false

    private lateinit var ecertifyLauncher: ActivityResultLauncher<Intent>

    /**
     * Collectors are launched first; they only start collecting once the view lifecycle reaches
     * STARTED, so a details result requested below is handled after that point.
     */
    private fun setupViews() {
        observeFlows()
        observeViewState()

        viewBinding.header.infoIcon.visibility = View.INVISIBLE
        viewBinding.header.backButton.setOnClickListener { onBackClicked(it) }
        setupRequiredReceiptsList()
        viewBinding.summaryCard.addReceiptButton.setOnClickListener { onAddReceiptsClicked(it) }
        viewBinding.summaryCard.submitButton.setOnClickListener { onSubmitClicked(it) }
        viewBinding.actionButton.setOnClickListener { onEcertifyClicked(it) }

        // With no selected claim nothing is requested, and the screen keeps its layout defaults.
        claimViewModel.selectedClaim?.let { claim ->
            claimViewModel.loadClaimDetails(claim)
        }

        // Registration happens here because setupViews runs from onViewCreated, before the
        // fragment is started, which the Activity Result API requires.
        ecertifyLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                handleEcertifyResult(result)
            }

    }

    private fun handleEcertifyResult(result: ActivityResult) {

        // A cancelled or failed e-certify flow changes nothing on this screen.
        if (result.resultCode == Activity.RESULT_OK) {

            // Only the presence of the extra is checked; its value is never read.
            if (result.data?.hasExtra("REFRESH_CLAIM_AFTER_ECERTIFY") == true) {
                // refresh claim details
                Snackbar2.make(
                    viewBinding.snakbarLayout,getString(R.string.ecertify_submitted)).show()
                // Reloads the same claim; the new details arrive through claimViewModel.eventFlow
                // and are bound in observeFlows.
                claimViewModel.selectedClaim?.let { claim ->
                    claimViewModel.loadClaimDetails(claim)
                }
            }
        }
    }

    /**
     * Local files chosen but not yet uploaded, in display order. The required-receipts adapter is
     * given this same list, so positions it reports to deleteReceipt and viewReceipt index into it
     * directly.
     */
    private val receiptUris = ArrayList<Uri>()


    private fun onBackClicked(view: View) {

       // isBackEnabled may show a keep/discard dialog and return false; leaving then happens only
       // through the dialog's discard action.
       if (isBackEnabled()) {
            leaveScreen()
       }
    }




    private fun onAddReceiptsClicked(view: View) {
        onAddReceipts()
    }

    private fun onSubmitClicked(view: View) {

        // Nothing here clears the list after the upload request; it is cleared only when a details
        // event arrives with refreshing set.
        if (receiptUris.isNotEmpty()) {

            claimViewModel.uploadDocuments(receiptUris)
        }
        else {
            // An empty selection never reaches the view model; the user only gets an alert.
            DialogUtils.showAlertDialog(
                requireActivity(), "", getString(R.string.select_at_least_one_picture)
            )
        }
    }



    private fun onEcertifyClicked(view: View) {

        // No selected claim means the button does nothing.
        claimViewModel.selectedClaim?.let { claim ->
            val intent = Intent(
                requireActivity(),
                EcertifiyActivity::class.java
            ).apply {
                putExtra("CLAIM_DETAIL", claim)
                // Passes the globally tracked current screen name so the e-certify activity knows
                // where it was opened from.
                putExtra("PREVIOUS_SCREEN_NAME", OFApplication.currentScreenName)
            }

            ecertifyLauncher.launch(intent)
        }
    }

    /**
     * Server-side documents from the uploaded list open in ClaimDocumentFragment, which gets the
     * document through the shared selectedDocument set just before.
     */
    override fun viewDocument(claimDocument: ClaimDocument) {

        claimViewModel.selectedDocument = claimDocument
        ClaimDocumentFragment
            .newInstance()
            .show(childFragmentManager, ClaimDocumentFragment.tag);
    }

    override fun viewReceipt(claimDocument: ClaimDocument) {

        claimViewModel.selectedDocument = claimDocument



        // Same preview dialog as for local files, but with false and -1 in place of true and a
        // list position, since a server document has no index in receiptUris.
        val fragment = PreviewDocumentFragment.newInstance(
            false,-1
        )
        fragment.show(childFragmentManager, PreviewDocumentFragment.tag)
        // show only commits a transaction, so the listener is still attached before the dialog is
        // actually created.
        fragment.setListener(this)

    }

    override fun viewReceipt(uri: Uri, position: Int) {

        // The whole file is read into memory, so file size directly drives memory use here.
        val fileBytes = AppUtils.readBytes(uri,requireActivity())
        // Base64 grows the data by about a third, e.g. 3 bytes become 4 characters, and DEFAULT
        // also inserts line breaks.
        val fileBytes64 = Base64.encode(fileBytes, Base64.DEFAULT)
        val fileExt = AppUtils.getFileExtension(requireActivity(), uri)

        claimViewModel.selectedDocument = ClaimDocument().apply {
            // Base64 output is ASCII, so decoding it as UTF-8 gives the same characters.
            documentBytes = fileBytes64.toString(Charsets.UTF_8)
            fileExtension = fileExt
            fileName = AppUtils.getDisplayName(uri,requireActivity())
        }

        // Passes the list position so the preview can refer back to this entry in receiptUris.
        val fragment = PreviewDocumentFragment.newInstance(
            true,position
        )
        fragment.show(childFragmentManager, PreviewDocumentFragment.tag)
        fragment.setListener(this)

    }

    /**
     * Each event first hides the bottom navigation and the keyboard, even one that falls into the
     * empty else branch.
     */
    private fun observeViewState() {

        collectionJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Skips events that are delivered while the fragment's own lifecycle is below
                // STARTED.
                baseViewModel.eventFlow.collect { event ->

                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@collect


                    setBottomNavVisible(false)

                    AppUtils.hideKeyboard(requireActivity(),viewBinding.root)

                    when (event) {

                        is BaseViewModel.ViewModelEvent.FileReady -> {

                            // A picked file is only added after the duplicate and size checks in
                            // addReceipt.
                            addReceipt(event.uri)
                        }

                        is BaseViewModel.ViewModelEvent.AlreadyValid,
                        is BaseViewModel.ViewModelEvent.InvalidFile -> {

                            // Both an already-valid and an invalid file show the same try-later
                            // alert.
                            DialogUtils.showAlertDialog(
                                requireActivity(), "", getString(
                                    R.string.attachment_not_sent_try_later_please
                                )
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Rejects a Uri that is already pending, using Uri equality, then checks the combined size of
     * all files including the new one before changing anything.
     */
    private fun addReceipt(uri: Uri) {

        if (receiptUris.contains(uri))
        {

            DialogUtils.showAlertDialog(
                requireActivity(), "", getString(R.string.file_already_selected)
            )

            return
        }

        // A copy is checked so that a rejected file leaves receiptUris untouched; e.g. two pending
        // files plus one too-large new file trigger the alert, and the list still holds two.
        val list = ArrayList<Uri>()
        list.addAll(receiptUris)
        list.add(uri)

        if (AppUtils.exceedsSizeLimit(list,requireActivity()))
        {
            DialogUtils.showAlertDialog(
                requireActivity(), "", getString(R.string.please_select_files_below_3_mb)
            )

            return
        }

        receiptUris.add(uri)
        // Rebuilds the adapter so the new entry appears.
        setupRequiredReceiptsList()
    }


    /**
     * Two independent collectors: one drives the progress bar from state, the other handles
     * one-shot events from eventFlow.
     */
    private fun observeFlows() {



        // Collect loading and completed state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                claimViewModel.state.collect { state ->
                    when (state) {
                        is ClaimsViewModel.UiState.Loading -> {
                            // Loading carries its own flag, so the same state type can both show
                            // and hide the bar.
                            if (state.loading) showProgressBar() else hideProgressBar()
                        }

                        is ClaimsViewModel.UiState.Completed -> {
                            hideProgressBar()
                        }

                        else -> {}
                    }
                }
            }
        }

        // Observe the claim details
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                claimViewModel.eventFlow.collect { event ->
                    if (!isAdded) return@collect

                    when (event) {
                        is ClaimsViewModel.UiState.NetworkError -> {
                            // Any network error while on this screen shows the restart dialog.
                            DialogUtils.showRestartDialog(requireActivity())
                        }

                        is ClaimsViewModel.UiState.ClaimDetailsLoaded -> {

                            // The header and detail rows are bound only when both details and
                            // details.claim are non-null; the documents are bound independently.
                            event.details?.let { details ->

                                details.claim?.let { claim ->

                                    bindClaimHeader(claim)
                                    // The header is bound before the details; bindClaimDetails
                                    // also sets upload and DCAP visibility.
                                    bindClaimDetails(details)
                                }

                            }

                            event.documents?.let { documents ->
                                bindReceipts(documents)
                            }

                            // OR keeps the flag true once set; a later non-refreshing event cannot
                            // reset it.
                            refreshNeeded = refreshNeeded || event.refreshing

                            if (event.refreshing) {

                                // Pending local files are dropped on refresh, and the list is
                                // rebuilt empty.
                                receiptUris.clear()
                                setupRequiredReceiptsList()
                                Snackbar2.make(viewBinding.snakbarLayout, getString(R.string.data_refreshed)).show()
                            }

                            // Only the first error is shown, to avoid stacking dialogs.
                            showFirstMessage(event.errorMsgList)
                        }

                        else -> {}
                    }
                }
            }
        }
    }



    /**
     * tagRow changes only when the employer's DCAP flag is present and a service type matches the
     * claim's type name; otherwise it keeps its current visibility.
     */
    private fun updateDcapVisibility(claim:Claim) {

        appData.getEmployerSettings()?.disableDcapEcertify?.let { flag ->

            var disableDcap = flag

            // Matching ignores case, and only the first match's category is used.
            val serviceMapping = appData.getServiceTypes().filter {
                it.type.equals(claim.serviceTypeName, ignoreCase = true)
            }

            if (serviceMapping.isNotEmpty()) {

                // Visible only when DCAP e-certify is not disabled and that category equals the
                // dcap string ignoring case; e.g. flag false and category "DCAP" give VISIBLE, and
                // flag true always gives GONE.
                viewBinding.tagRow.visibility = if (!disableDcap && serviceMapping[0].category.equals(getString(
                        R.string.dcap), ignoreCase = true)) View.VISIBLE else View.GONE
            }
        }
    }



    /**
     * Each row is a label/value pair; the row names do not follow their content, and any null
     * claim field shows the na string.
     */
    private fun bindClaimDetails(details:ClaimDetailsResponse) {

        val claim = details.claim

        if (claim != null) {

            viewBinding.statsRow.visibility = View.VISIBLE
            viewBinding.timeRow.labelText.setText(getString(R.string.service_provider))
            viewBinding.timeRow.valueText.setText(claim.providerName ?: getString(R.string.na))

            viewBinding.footerRowB.labelText.setText(getString(R.string.patient_caps))
            viewBinding.footerRowB.valueText.setText(claim.serviceFor ?: getString(R.string.na))

            viewBinding.footerRowA.labelText.setText(getString(R.string.date_of_service_caps))
            viewBinding.footerRowA.valueText.setText(claim.dateOfService ?: getString(R.string.na))

            viewBinding.detailRow.labelText.setText(getString(R.string.date_submitted_caps))
            viewBinding.detailRow.valueText.setText(claim.submitDate ?: getString(R.string.na))

            viewBinding.footerRowC.labelText.setText(getString(R.string.payment_type_caps))
            viewBinding.footerRowC.valueText.setText(claim.serviceTypeName ?: getString(R.string.na))

            viewBinding.headerRow.labelText.setText(getString(R.string.claim_amount_caps))
            viewBinding.headerRow.valueText.setText(claim.claimAmount ?: getString(R.string.na))

            viewBinding.dateRow.labelText.setText(getString(R.string.card_label_amount_paid))
            viewBinding.dateRow.valueText.setText(claim.paidAmount ?: getString(R.string.na))

            viewBinding.priceRow.labelText.setText(getString(R.string.card_label_claim_balance))
            // The balance text comes from AppUtils rather than from a field of the claim.
            viewBinding.priceRow.valueText.setText(
                AppUtils.getClaimBalance(
                    claim,
                    requireActivity()
                )
            )

            // The upload card changes only when both flags are non-null. Either being true hides
            // it, and both false shows it.
            appData.getEmployerSettings()?.let { employerSettings: EmployerSettingsResponse ->

                employerSettings.disableDocumentUpload?.let { disableDocumentUpload ->

                    claim.docUploadSuppressed?.let { docUploadSuppressed ->


                        if (disableDocumentUpload || docUploadSuppressed) viewBinding.summaryCard.root.visibility =
                            View.GONE
                        else viewBinding.summaryCard.root.visibility = View.VISIBLE
                    }

                }

            }

            // Runs last, reusing the same non-null claim.
            updateDcapVisibility(claim)

        }
    }


    /**
     * An empty list hides the row but keeps whatever adapter was set before.
     */
    private fun bindReceipts(documents:ArrayList<ClaimDocument>) {

        if (documents.isEmpty()) {


            viewBinding.bottomRow.visibility = View.GONE
        }
        else {



            viewBinding.bottomRow.visibility = View.VISIBLE

            // A new layout manager and adapter are created on every call instead of updating the
            // existing ones.
            viewBinding.list.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                adapter =
                    UploadedReceiptsAdapter(documents, this@ClaimDetailsFragment)
            }
        }

    }

    /**
     * Each part is skipped when its field is null, so earlier text and styling stay in place.
     */
    private fun bindClaimHeader(claim: Claim) {

        claim.claimId?.let { id ->

            viewBinding.header.claimNumberText.setText(getString(R.string.claim_number) + AppUtils.extractValueFromKey(id))
        }

        claim.claimStatus?.let { status ->

            val claimStatus = ClaimsHelper.mapStatus(status)

            // The raw status text is shown as it is; only the mapped value chooses the icon, title
            // and colors.
            viewBinding.nameText.setText(status)

            // A mapped status other than these four keeps the previous icon, title and colors.
            when (claimStatus) {

                "Incomplete" -> {

                    // Incomplete and ReadyForAction share the attention icon and colors and differ
                    // only in their title.
                    viewBinding.avatar.setImageDrawable(
                        AppCompatResources.getDrawable(
                            viewBinding.root.context,
                            ImageIds.ic_claim_attention
                        )
                    )

                    viewBinding.titleText.setText(viewBinding.root.context.getString(R.string.incomplete_info_caps))
                    viewBinding.titleText.setTextColor(viewBinding.root.context.getColor(DrawableIds.attention_text))
                    viewBinding.nameText.setTextColor(viewBinding.root.context.getColor(DrawableIds.attention_text))
                    viewBinding.infoRow.setBackgroundColor(viewBinding.root.context.getColor(DrawableIds.attention_background))

                }
                "InProgress" -> {

                    viewBinding.avatar.setImageDrawable(
                        AppCompatResources.getDrawable(
                            viewBinding.root.context,
                            ImageIds.ic_claim_in_progress
                        )
                    )

                    viewBinding.titleText.setText(viewBinding.root.context.getString(R.string.in_progress_caps))
                    viewBinding.titleText.setTextColor(viewBinding.root.context.getColor(DrawableIds.in_progress_text))
                    viewBinding.nameText.setTextColor(viewBinding.root.context.getColor(DrawableIds.in_progress_text))
                    viewBinding.infoRow.setBackgroundColor(viewBinding.root.context.getColor(DrawableIds.in_progress_background))

                }

                "ReadyForAction" -> {

                    viewBinding.avatar.setImageDrawable(
                        AppCompatResources.getDrawable(
                            viewBinding.root.context,
                            ImageIds.ic_claim_attention
                        )
                    )

                    viewBinding.titleText.setText(viewBinding.root.context.getString(R.string.ready_for_action_caps))
                    viewBinding.titleText.setTextColor(viewBinding.root.context.getColor(DrawableIds.attention_text))
                    viewBinding.nameText.setTextColor(viewBinding.root.context.getColor(DrawableIds.attention_text))
                    viewBinding.infoRow.setBackgroundColor(viewBinding.root.context.getColor(DrawableIds.attention_background))

                }


                "Paid" -> {


                    viewBinding.avatar.setImageDrawable(
                        AppCompatResources.getDrawable(
                            viewBinding.root.context,
                            ImageIds.ic_claim_paid
                        )
                    )


                    viewBinding.titleText.setText(viewBinding.root.context.getString(R.string.paid_caps))
                    viewBinding.titleText.setTextColor(viewBinding.root.context.getColor(DrawableIds.paid_text))
                    viewBinding.nameText.setTextColor(viewBinding.root.context.getColor(DrawableIds.paid_text))
                    viewBinding.infoRow.setBackgroundColor(viewBinding.root.context.getColor(DrawableIds.paid_background))
                }


            }
        }



    }






    /**
     * Called after every change to receiptUris; it creates a new adapter over the live list, not
     * over a copy.
     */
    private fun setupRequiredReceiptsList() {

        viewBinding.summaryCard.requiredReceiptsList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = ClaimReceiptsRequiredAdapter(receiptUris, this@ClaimDetailsFragment)
        }
    }

    /**
     * Shown in the child manager; the picked file comes back later as a FileReady event on
     * baseViewModel.eventFlow.
     */
    private fun onAddReceipts() {
        UploadOptionsBottomSheetFragment.newInstance().show(childFragmentManager,
            UploadOptionsBottomSheetFragment.TAG)
    }

    /**
     * Reached only from the discard action of the dialog in isBackEnabled.
     */
    private fun onDiscardClicked(view: View?) {
        leaveScreen()
    }




    /**
     * The index comes from the required-receipts adapter; removeAt throws if it is out of range.
     */
    override fun deleteReceipt(itemIndex: Int) {
        receiptUris.removeAt(itemIndex)
        setupRequiredReceiptsList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        viewBinding = DetailScreenBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Undoes the hiding done in onResume and in observeViewState.
        setBottomNavVisible(true)


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the base collector needs an explicit cancel; the others end with the view lifecycle
        // scope.
        collectionJob?.cancel()

        // Send result back to parent

        val result = Bundle().apply {
            putBoolean("REFRESH_NEEDED", refreshNeeded)
        }

        // Sent each time the view is destroyed, so the parent under REQUEST_KEY receives the
        // refresh flag even when the fragment only goes to the back stack.
        setFragmentResult("REQUEST_KEY", result)
    }

    override fun onResume() {

        super.onResume()
        // Hidden again on every resume, since onDestroy of another screen may have shown it.
        setBottomNavVisible(false)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setupViews()

    }

    override fun getScreenView(): DatdogScreenview {
        // Fixed screen name reported for this screen.
        return DatdogScreenview("ClaimDetailsScreen")
    }

    override fun isBackEnabled(): Boolean {

        // Leaving is allowed at once only when no local files are pending.
        if (receiptUris.isEmpty()) return true

        // With pending files the user must confirm; only the discard choice leaves, through
        // onDiscardClicked.
        DialogUtils.showOptionsDialog(requireActivity(),
            getString(R.string.dialog_title),
            getString(R.string.attachments_will_no_longer_be_displayed),
            getString(R.string.keep_my_attachments),getString(R.string.discard),null,{
                onDiscardClicked(it)
            })

        return false
    }
    /**
     * An empty list shows nothing.
     */
    private fun showFirstMessage(errorMessages: ArrayList<String>) {

        if (errorMessages.isNotEmpty())
        {
            DialogUtils.showAlertDialog(requireActivity(), null, errorMessages[0])
        }
    }


    companion object {

        private val TAG = ClaimDetailsFragment::class.java.simpleName

        /**
         * Public access to the simple class name, used as the fragment transaction tag.
         */
        val tag: String
            get() = TAG

        fun newInstance() = ClaimDetailsFragment()
    }
}
