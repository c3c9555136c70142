package app.signature

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialogs.AlertDialogHelper as DialogUtils
import app.dialogs.LoadingDialogs
import app.print.PrintLauncher
import app.resources2.R
import app.ui.binding.WebPageBinding
import claims.ClaimsViewModel
import com.ixbedor.mobile30.feature.ecertify_screen.activities.EcertifiyActivity
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import kotlinx.coroutines.launch
import html.EcertifyRepository
import ecertifymodel.EcertifyViewModel
import java.io.File

class ECertifyFragment : Hilt_ECertifyFragment() {

    private lateinit var viewBinding: WebPageBinding
    private var loadingDialog: Dialog? = null
    override fun getScreenView(): DatdogScreenview {
        // The screen view is named with the same localized title string that setupView shows in
        // the header.
        val name = getString(R.string.ecertify_title)
        return DatdogScreenview(name)
    }

    fun hideLoading() {
        LoadingDialogs.dismissDialog(loadingDialog)
    }

    fun showLoading() {
        // Any dialog that is already open is dismissed before a new one replaces the reference, so
        // that an earlier dialog is not left on screen with no way to close it.
        LoadingDialogs.dismissDialog(loadingDialog)
        loadingDialog = LoadingDialogs.showLoadingDialogWithMessage(
            requireActivity(),
            getString(R.string.loading_message)
        )
    }

    /**
     * This model is scoped to the activity, so claim and providerDetails must already be set there
     * before this fragment's view is built.
     */
    private val eCertifyViewModel: EcertifyViewModel by activityViewModels()
    /**
     * This model is scoped to this fragment and is used only for the upload and its state and
     * event flows.
     */
    private val pdfViewModel: ClaimsViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewBinding = WebPageBinding.inflate(inflater, container, false)
        setupView()
        return viewBinding.root
    }

    /**
     * The WebView page is exported to the app cache as a PDF and then uploaded against the current
     * claim; the upload result comes back through observeFlows, not here.
     */
    private fun downloadPdf() {
        showLoading()
        val cacheDir = requireActivity().cacheDir
        val exportDir = File(cacheDir.absolutePath)
        PrintLauncher.printWebView(requireActivity(), viewBinding.webView, exportDir, "eCertify.pdf", object : PrintLauncher.PrintResultCallback {
            override fun onExported(path: String) {
                hideLoading()
                // The upload URI is built from the cache directory and the same fixed file name
                // that was passed to printWebView.
                val savedUri = Uri.fromFile(File(cacheDir, "eCertify.pdf"))
                val documents = arrayListOf(savedUri)
                // The claim is copied into the upload model before uploadDocuments so the upload
                // uses this screen's claim.
                pdfViewModel.selectedClaim = eCertifyViewModel.claim
                pdfViewModel.uploadDocuments(documents, true)
            }
            override fun onCancelled() {
                hideLoading()
                DialogUtils.showErrorDialog(
                    requireActivity(),
                    getString(R.string.pdf_export_failed_title),
                    getString(R.string.pdf_export_failed_message)
                )
            }
        })
    }

    private fun setupView() {
        // Observers are started before the page loads, and they collect only while the view is at
        // least STARTED.
        observeFlows()
        viewBinding.scrollView.bringToFront()
        viewBinding.headerBinding.titleText.text = getString(R.string.ecertify_title)
        viewBinding.headerBinding.closeButton.visibility = View.VISIBLE
        viewBinding.headerBinding.backButton.visibility = View.INVISIBLE

        // These method references match View.OnClickListener, which takes the clicked View.
        viewBinding.headerBinding.closeButton.setOnClickListener(this::onCancelClicked)
        viewBinding.headerBinding.refreshButton.visibility = View.VISIBLE
        viewBinding.headerBinding.refreshButton.setOnClickListener(this::onRefreshClicked)
        viewBinding.actionButton.setOnClickListener(this::onDownloadClicked)

        eCertifyViewModel.claim?.apply {
            serviceFor?.apply {
                // Inside the nested apply, this is the serviceFor string, and it replaces every
                // "{}" placeholder in the localized label.
                viewBinding.titleText.text = getString(R.string.ecertify_service_for).replace("{}", this)
            }
        }

        // The page is built in the app and loaded as a string, with JavaScript and DOM storage
        // enabled and multiple windows turned off.
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.setSupportMultipleWindows(false)
        viewBinding.webView.settings.databaseEnabled = false
        viewBinding.webView.settings.domStorageEnabled = true
        viewBinding.webView.settings.allowFileAccess = true
        viewBinding.webView.settings.allowContentAccess = true
        viewBinding.webView.settings.defaultTextEncodingName = "utf-8"
        viewBinding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Both !! operators throw if the activity-scoped model has no providerDetails or claim
        // when the view is created.
        val data = EcertifyRepository.buildHtml(eCertifyViewModel.providerDetails!!, eCertifyViewModel.claim!!)
        // The base URL and history URL are null, and the HTML string is given to the WebView
        // directly.
        viewBinding.webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
    }

    private fun onCancelClicked(view: View) {
        // Closing happens only if the user confirms in this dialog, which then calls
        // onConfirmCancel.
        DialogUtils.showCancelConfirmDialog(
            requireActivity(),
            getString(R.string.cancel_ecertify_title),
            getString(R.string.cancel_ecertify_message)
        ) { confirmView -> onConfirmCancel(confirmView) }
    }

    private fun onConfirmCancel(view: View) {
        closeFlow()
    }

    private fun onRefreshClicked(view: View) {
        // Reload renders the page that loadDataWithBaseURL loaded in setupView again.
        viewBinding.webView.reload()
    }

    private fun onDownloadClicked(view: View) {
        downloadPdf()
    }

    private fun observeFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts on start, so dialogs are
            // not shown while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pdfViewModel.state.collect { state ->
                    when (state) {
                        is ClaimsViewModel.UiState.Loading -> {
                            // The loading flag from the state shows or hides the single shared
                            // loading dialog.
                            if (state.loading)
                                showLoading()
                            else
                                hideLoading()
                        }
                        is ClaimsViewModel.UiState.Completed -> {
                            // Upload finished: lock the screen and return to the calling screen with a refresh flag.
                            hideLoading()
                            // With the buttons disabled and the download listener removed, a
                            // second upload, refresh or cancel cannot begin while the activity
                            // finishes.
                            viewBinding.headerBinding.refreshButton.isEnabled = false
                            viewBinding.headerBinding.closeButton.isEnabled = false
                            viewBinding.actionButton.setOnClickListener(null)
                            // The stored class name is loaded by reflection; the cast throws if
                            // the host is not an EcertifiyActivity, and !! throws if the name is
                            // null.
                            val cls = Class.forName((requireActivity() as EcertifiyActivity).previousScreenName!!)
                            val intent = Intent(requireActivity(), cls)
                            intent.putExtra("REFRESH_CLAIM_AFTER_ECERTIFY", "REFRESH_CLAIM_AFTER_ECERTIFY")
                            // RESULT_OK, together with the refresh extra, is returned to the
                            // activity that started this one before it finishes.
                            requireActivity().setResult(Activity.RESULT_OK, intent)
                            requireActivity().finish()
                        }

                        else -> { // Any other state should be ignored.
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Error events come from a separate flow, and each one hides the loading dialog
                // before its dialog is shown.
                pdfViewModel.eventFlow.collect { event ->
                    when (event) {

                        is ClaimsViewModel.UiState.ErrorState -> {
                            hideLoading()
                            DialogUtils.showErrorDialog(requireActivity(), null, event.error)
                        }
                        is ClaimsViewModel.UiState.NetworkError -> {
                            hideLoading()
                            // A network error shows a restart dialog in place of the error
                            // message.
                            DialogUtils.showRestartDialog(requireActivity())
                        }
                        else -> {
                        }
                    }
                }
            }

        }


    }


    companion object {
        /**
         * The tag is the class's simple name, which getTag returns.
         */
        private val TAG = ECertifyFragment::class.java.simpleName

        fun getTag(): String? {
            return TAG
        }

        /**
         * The fragment is created with no arguments, so all of its input comes from the
         * activity-scoped view model.
         */
        fun newInstance(): ECertifyFragment {
            return ECertifyFragment()
        }
    }
}
