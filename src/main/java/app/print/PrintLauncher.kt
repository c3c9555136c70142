/*
 * Exports the content of a WebView as an A4 PDF file. It builds print attributes, creates the
 * WebView's print adapter and hands both to PdfExporter. The exporter's result is passed unchanged
 * to the caller's PrintResultCallback.
 */
package app.print

import android.app.Activity
import android.print.PrintAttributes
import android.webkit.WebView
import app.resources2.R
import java.io.File

object PrintLauncher {
    fun printWebView(
        activity: Activity,
        webView: WebView,
        directory: File,
        fileName: String,
        callback: PrintResultCallback
    ) {
        // Create a PrintAttributes object with desired settings
        val jobName: String = activity.getString(R.string.print_job_name) + " Document"
        // Uses A4 media and a resolution with id and label "pdf" at 600 by 600 dpi. No minimum
        // margins are set.
        val printAttributes = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build()

        // Create a PrintDocumentAdapter from the WebView
        val pdfExporter = PdfExporter(printAttributes)
        // The job name is the localized string with " Document" appended.
        val printAdapter = webView.createPrintDocumentAdapter(jobName)
        pdfExporter.writePdf(printAdapter, directory, fileName, object : PdfExporter.ExportCallback {
            override fun onExported(path: String) {
                callback.onExported(path)
            }

            override fun onCancelled() {
                callback.onCancelled()
            }
        })
    }

    interface PrintResultCallback {
        fun onExported(path:String)
        fun onCancelled()
    }
}
