/*
 * Abstract activity that hosts a WebView under a toolbar, wipes web data at start, forwards page
 * events to overridable hooks and handles file downloads. The WebView's DownloadListener sends
 * blob URLs to injected JavaScript. That script returns the content as base64 to
 * BlobDownloadBridge, which writes a PDF into MediaStore Downloads and opens it. Other URLs are
 * queued with DownloadManager. The completion receiver then opens the file and navigates back.
 * pendingDownload keeps the current request so a storage permission grant can replay it, and it is
 * cleared once a downloaded file is handed to a viewer. The receiver is registered in setupViews
 * and unregistered in onDestroy.
 */
package com.ixbedor.mobile30.base_classes

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import app.dialogs.AlertDialogHelper as DialogUtils
import app.resources2.R
import app.ui.binding.WebPageBinding2
import app.webview.tracking.WebViewTracker

import com.ixbedor.mobile30.feature.login_screen.activities.HSIDSignInActivity
import com.ixbedor.mobile30.utils.AppLogger
import com.ixbedor.mobile30.utils.PermissionUtil
import com.google.android.material.snackbar.Snackbar

import network.ConnectivityChecker
import app.dialogs.AppUtils as UriHelper

import java.io.IOException
import java.text.DateFormat
import java.util.Date

abstract class WebViewActivity : Hilt_WebViewActivity() {

    companion object {

        /// region LOGGER

        val logger = AppLogger(WebViewActivity::class.java.simpleName)

        /// endregion

    }

    /**
     * Holds the DownloadListener callback arguments together so the same download can be replayed
     * after a permission grant.
     */
    data class DownloadInfo(
        val url: String,
        val userAgent: String?,
        val contentDisposition: String?,
        val mimetype: String?,
        val contentLength: Long
    )

    // Bridge to handle blob download
    class BlobDownloadBridge(private val activity: WebViewActivity) {

        /**
         * This state lives in the companion, so all bridge instances share it. buildBlobScript
         * arms it, and getBase64FromBlobData consumes it.
         */
        companion object {

            /**
             * Set only for blob URLs. It is read later only to log the matching extension.
             */
            private var fileMimeType: String? = null

            /**
             * Volatile because JavascriptInterface methods run on a WebView background thread,
             * while the flag is set from the main thread.
             */
            @Volatile
            private var blobDownloadPending = false

            /**
             * Builds a JavaScript snippet that reads the blob URL and hands its content,
             * as a base64 data URL, to [getBase64FromBlobData].
             *
             * @param info object holding blob URL and other metadata.
             * @return `String` JavaScript method that can be injected to the webview
             * that will call Android aka WebAppInterface
             */
            fun buildBlobScript(info: DownloadInfo): String {
                logger.debug("MIME TYPE ${info.mimetype}")
                // Only URLs starting with "blob" arm the flag. Any other URL yields a script that
                // just logs to the console. In the blob script, the callback fires only when the
                // request returns status 200. Otherwise the flag stays set.
                return if (info.url.startsWith("blob")) {
                    fileMimeType = info.mimetype
                    blobDownloadPending = true
                    "javascript: var xhr = new XMLHttpRequest();" +
                            "xhr.open('GET', '${info.url}', true);" +
                            "xhr.setRequestHeader('Content-type','${info.mimetype}" + ";charset=UTF-8');" +
                            "xhr.responseType = 'blob';" +
                            "xhr.onload = function(e) {" +
                            "    if (this.status == 200) {" +
                            "        var blobFile = this.response;" +
                            "        var reader = new FileReader();" +
                            "        reader.readAsDataURL(blobFile);" +
                            "        reader.onloadend = function() {" +
                            "            base64data = reader.result;" +
                            "            Android.getBase64FromBlobData(base64data);" +
                            "        }" +
                            "    }" +
                            "};" +
                            "xhr.send();"
                } else {
                    "javascript: console.log('It is not a Blob URL');"
                }
            }
        }

        /**
         * Reached from page JavaScript through the "Android" interface name. Because the flag is
         * cleared before saving, only the first payload per armed download is handled and later
         * calls are dropped.
         */
        @JavascriptInterface
        @Throws(IOException::class)
        fun getBase64FromBlobData(base64Data: String) {
            // Only accept data for a blob download started by the app
            if (!blobDownloadPending) {
                logger.debug("No blob download pending, ignoring data")
                return
            }
            blobDownloadPending = false
            saveBase64Pdf(base64Data)
        }

        private fun saveBase64Pdf(base64Pdf: String) {
            // The first ", " becomes "_", every remaining space becomes "_" and every colon
            // becomes "-". The result is a timestamp that is usable as a file name. The exact text
            // depends on the device locale.
            val currentDateAndTime = DateFormat.getDateTimeInstance().format(Date())
            val fileName = currentDateAndTime.replaceFirst(", ".toRegex(), "_").replace(" ".toRegex(), "_")
                .replace(":".toRegex(), "-")

            // Log current Mime type associated with the Blob URL -> PDF
            logger.debug("fileMimeType ====> $fileMimeType")
            // To check file extension - "pdf"
            val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileMimeType)
            logger.debug("extension ====> $fileExtension")

            // Strips a data URL prefix such as "data:application/pdf;base64," so only the payload
            // is decoded. Input without a prefix is left unchanged.
            val newBase64Pdf = base64Pdf.replaceFirst("^data:[^,]*;base64,".toRegex(), "")

            // Base64.decode throws IllegalArgumentException on malformed input.
            val pdfAsBytes = Base64.decode(newBase64Pdf, Base64.DEFAULT)
            // The name always ends in "_.pdf", and the MIME type is fixed to application/pdf. The
            // extension looked up above is only logged.
            val fullFilename = fileName + "_" + ".pdf"
            // Scoped Storage: MediaStore API
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fullFilename)
                put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                // IS_PENDING set to 1 hides the entry from other apps until it is reset to 0 after
                // the bytes are written.
                put(MediaStore.Downloads.IS_PENDING, 1)
            }

            val resolver = activity.contentResolver
            val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            // insert returns null when the record cannot be created. That case is reported and the
            // method stops.
            val uri: Uri? = resolver.insert(collection, contentValues)

            if (uri == null) {
                logger.debug("PDF_SAVE Failed to create MediaStore record")
                // This method runs on the JavaScript thread, so UI changes are posted to the main
                // thread.
                activity.runOnUiThread { activity.hideProgressBar() }
                Toast.makeText(
                    activity,
                    "FAILED TO DOWNLOAD THE FILE!",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            // Write file's output stream
            resolver.openOutputStream(uri)?.use { outputStream ->
                outputStream.write(pdfAsBytes)
                outputStream.flush()
            }

            // Mark the file as not pending to complete it's storage
            contentValues.clear()
            contentValues.put(MediaStore.Downloads.IS_PENDING, 0)
            // Clearing the values first means the update changes only IS_PENDING, which publishes
            // the finished file.
            resolver.update(uri, contentValues, null, null)

            logger.debug("PDF_SAVE PDF saved successfully at: $uri")

            // hide progress on success
            activity.runOnUiThread { activity.hideProgressBar() }

            // Try to open the PDF file
            val openIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // The read grant lets the viewing app open the MediaStore URI. The intent is
                // started only if some activity can resolve it.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            val packageManager = activity.packageManager
            if (packageManager != null && openIntent.resolveActivity(packageManager) != null) {
                activity.startActivity(openIntent)
            }
        }
    }

    /**
     * Receives DownloadManager completion broadcasts. A missing id extra gives the default -1,
     * which is ignored. It acts only while pendingDownload is set.
     */
    private val downloadReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            logger.debug("begin intent $intent")
            val mDownloadedFileId = intent.getLongExtra(
                "extra_download_id", -1
            )
            logger.debug("mDownloadedFileId: $mDownloadedFileId")
            if (mDownloadedFileId != -1L) {
                val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                pendingDownload?.let {
                    // getUriForDownloadedFile gives null for a failed or unknown download.
                    // openDownloadedFile then does nothing, but the progress bar is still hidden
                    // and the activity still goes back.
                    openDownloadedFile(context, downloadManager.getUriForDownloadedFile(mDownloadedFileId))
                    this@WebViewActivity.hideProgressBar()
                    this@WebViewActivity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private lateinit var binding: WebPageBinding2

    private var pendingDownload: DownloadInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebPageBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    /**
     * Replays the remembered download once the STORAGE permission is granted. The name comparison
     * ignores case.
     */
    override fun userGrantedPermissions(grantedPermission: PermissionUtil.Permissions) {
        if (grantedPermission.name.equals("STORAGE", ignoreCase = true)) {
            pendingDownload?.let { handleDownload(it) }
        }
    }

    private fun setupViews() {
        // JavaScript must stay on for the injected blob script and the "Android" bridge to work.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setSupportMultipleWindows(false)
        binding.webView.settings.databaseEnabled = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        // Cached pages are used even when expired, and the network is used only when nothing is
        // cached.
        binding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        // Enable WebView Tracking
        WebViewTracker.enableTracking(webView, emptyList())

        val cookieManager = CookieManager.getInstance()

        if (ConnectivityChecker.isEnabled()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // Runs before any page loads, so each activity starts without earlier cookies, storage,
        // cache or history.
        clearWebViewData(cookieManager)

        webView.webViewClient = ActivityWebViewClient(this)

        /**
         * DownloadListener is a WebView callback that notifies the host application
         * that a file should be downloaded (pdf, doc, xls, zip, etc)
         */
        webView.setDownloadListener(
            DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                val download = DownloadInfo(
                    url!!,
                    userAgent,
                    contentDisposition,
                    mimetype,
                    contentLength
                )
                // Stored before handling so a later permission grant can replay the same download.
                pendingDownload = download
                handleDownload(download)
            })

        // Called by the blob download script through "getBase64FromBlobData"
        binding.webView.addJavascriptInterface(BlobDownloadBridge(this), "Android")

        binding.toolbar.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.closeButton.visibility =
            if (this is HSIDSignInActivity) View.GONE else View.VISIBLE

        binding.toolbar.closeButton.setOnClickListener {
            finish()
        }

        // The registerReceiver overload that takes flags exists from API 33. Older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }

    override fun onDestroy() {
        // Matches the registration in setupViews. It runs before super so the receiver is gone
        // before teardown continues.
        unregisterReceiver(downloadReceiver)
        super.onDestroy()
    }

    fun clearWebViewData(cookieManager: CookieManager) {
        logger.debug("Clear WebView Data")
        binding.webView.clearCache(true)
        binding.webView.clearFormData()
        binding.webView.clearHistory()
        binding.webView.clearMatches()
        binding.webView.clearSslPreferences()
        WebStorage.getInstance().deleteAllData()
        // Cookie removal is asynchronous. Flushing in its callback writes the emptied cookie store
        // to disk after the removal finishes.
        cookieManager.removeAllCookies { value: Boolean -> flushCookies(cookieManager, value) }
    }

    private fun handleDownload(download: DownloadInfo) {
        showProgressBar()

        // DownloadManager cannot fetch blob: URLs, which exist only inside the page, so their
        // content is read by script within the WebView instead.
        if (download.url.startsWith("blob")) {
            // Trigger the JS download script for blob URL
            binding.webView.loadUrl(BlobDownloadBridge.buildBlobScript(download))
        } else {
            startDownload(download)
        }
    }

    /**
     * Steps back through web history and returns false while the WebView can go back. Otherwise it
     * returns the base class's result.
     */
    override fun handleBackStack(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return false
        }
        return super.handleBackStack()
    }

    private fun flushCookies(cookieManager: CookieManager, value: Boolean?) {
        // The success flag from removeAllCookies is ignored, and the flush runs either way.
        cookieManager.flush()
    }

    /**
     * When no installed app can open the downloaded file, this method shows a [Snackbar] with an action
     * that will open the `Google Play` app store to install a compatible application to read
     * the downloaded file.
     * @param extension of downloaded file. this value should be the uppercase file extension
     * of the downloaded file (PDF, DOCX, etc...)
     */
    private fun showPlayStoreSnackbar(extension: String) {
        // The market: link opens the store app. ActivityNotFoundException means nothing handles
        // it, so the web search page is opened instead.
        DialogUtils.makeStyledSnackbar(activityContent, getString(R.string.noAppToOpenFile), Snackbar.LENGTH_LONG)
            .setAction(getString(R.string.searchPlayStore)) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=$extension&c=apps")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/search?q=$extension&c=apps")
                        )
                    )
                }
            }.show()
    }

    private fun openDownloadedFile(context: Context, downloadedFileUri: Uri?) {
        downloadedFileUri?.apply {
            // The extension is uppercased for the store search term, so "pdf" becomes "PDF".
            val ext = UriHelper.getFileExtension(context, this).uppercase()
            val intent = Intent(Intent.ACTION_VIEW, this).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(downloadedFileUri, UriHelper.getMimeType(context, downloadedFileUri))
            }
            // Cleared before launching, so neither a later permission grant nor a later completion
            // broadcast repeats this download.
            pendingDownload = null
            if (context.packageManager != null && intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                showPlayStoreSnackbar(ext)
            }
        }
    }

    protected val webView: WebView
        get() = binding.webView

    /**
     * Subclasses can override these hooks. By default, loading shows the progress bar when a page
     * starts and hides it when the page finishes.
     */
    protected open fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        showLoading()
    }

    protected open fun onPageFinished2(view: WebView?, url: String?) {
        hideLoading()
    }

    protected open fun shouldOverrideUrl(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Returning false lets the WebView load the URL itself.
        return false
    }

    protected fun setPageTitle(pageTitle: String) {
        binding.toolbar.titleText.text = pageTitle
    }

    protected fun loadUrl(url: String) {
        logger.debug("loadUrl: $url")
        binding.webView.loadUrl(url)
    }

    protected open fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    protected open fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    private fun startDownload(download: DownloadInfo) {
        val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // Get filename from URL
        val url = download.url
        // The name is guessed from the URL, Content-Disposition and MIME type, in that
        // combination.
        val filename = URLUtil.guessFileName(
            url,
            download.contentDisposition,
            download.mimetype
        )
        showProgressBar()
        val fileDownloader = DownloadManager.Request(
            Uri.parse(url)
        )

        fileDownloader.allowScanningByMediaScanner()
        // Copies the WebView's cookies for this URL into the request, so the server sees the same
        // session as the page.
        fileDownloader.addRequestHeader(
            "Cookie",
            CookieManager.getInstance().getCookie(url)
        )
        fileDownloader.setMimeType(download.mimetype)
        fileDownloader.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The file lands in the public Downloads directory. Completion is picked up by
        // downloadReceiver.
        fileDownloader.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            filename
        )
        manager.enqueue(
            fileDownloader
        )
    }

    /**
     * Forwards page start and finish to the activity's hooks after the default handling, and
     * delegates URL overriding to shouldOverrideUrl.
     */
    internal class ActivityWebViewClient(private val activity: WebViewActivity) :
        WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            activity.onPageFinished2(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            activity.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return activity.shouldOverrideUrl(view, request)
        }
    }

}
