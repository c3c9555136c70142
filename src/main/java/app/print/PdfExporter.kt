/*
 * Renders a print adapter's document to a PDF file in a given directory without showing any print
 * UI. writePdf asks the adapter to lay out with the attributes held by the exporter. When layout
 * finishes, it opens the target file, asks the adapter to write all pages into it, and reports the
 * absolute path or a cancellation through ExportCallback. The write is only started from the
 * layout callback, and the descriptor is closed in both write outcomes.
 */
package app.print

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.util.Log
import java.io.File

class PdfExporter(private val printAttributes: PrintAttributes) {
    fun writePdf(
        printAdapter: PrintDocumentAdapter,
        cacheDirectory: File,
        fileName: String,
        callback: ExportCallback
    ) {
        val layoutResultCallback: PrintDocumentAdapter.LayoutResultCallback = object :
            PrintDocumentAdapter.LayoutResultCallback() {
            // This runs only after a successful layout. If the file cannot be opened, no write is
            // attempted and the caller is told the export was cancelled.
            override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) {
                // Create dir if it does not exist
                val fileDescriptor =
                    openFileDescriptor(cacheDirectory, fileName)
                if (fileDescriptor == null) {
                    callback.onCancelled()
                    return
                }

                // Write the document
                printAdapter.onWrite(
                    arrayOf(PageRange.ALL_PAGES) /* pages */,
                    fileDescriptor, CancellationSignal() /* signal */,
                    object : PrintDocumentAdapter.WriteResultCallback() {
                        override fun onWriteFinished(pages: Array<PageRange>) {
                            super.onWriteFinished(pages)
                            fileDescriptor.close()
                            Log.e("TestPage", pages.size.toString())
                            // A write that reports no pages counts as a cancellation. For example,
                            // a result holding one ALL_PAGES range has size 1, so the file's
                            // absolute path is passed on.
                            if (pages.isNotEmpty()) {
                                val path: String = File(cacheDirectory, fileName).absolutePath
                                callback.onExported(path)
                            } else {
                                callback.onCancelled()
                            }
                        }

                        override fun onWriteFailed(error: CharSequence?) {
                            fileDescriptor.close()
                            callback.onCancelled()
                        }
                    })
            }

            // No descriptor has been opened at this stage, so there is nothing to close.
            override fun onLayoutFailed(error: CharSequence?) {
                callback.onCancelled()
            }
        }
        // Starts the chain with no earlier attributes, no cancellation signal and no extras, so
        // every result arrives through layoutResultCallback.
        printAdapter.onLayout(null, printAttributes, null, layoutResultCallback, null)
    }

    interface ExportCallback {
        fun onExported(path: String)
        fun onCancelled()
    }

    companion object {
        private val TAG = PdfExporter::class.java.simpleName
        private fun openFileDescriptor(
            directory: File,
            fileName: String
        ): ParcelFileDescriptor? {
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(directory, fileName)
            // Any exception from createNewFile or open is logged and turned into null, which
            // writePdf reports as a cancellation.
            try {
                // createNewFile leaves an existing file in place. MODE_TRUNCATE clears any earlier
                // contents when the file is opened.
                file.createNewFile()
                return ParcelFileDescriptor.open(
                    file,
                    ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_TRUNCATE
                )
            } catch (e: Exception) {
                Log.e(TAG, "Failed to open ParcelFileDescriptor", e)
                return null
            }
        }
    }
}
