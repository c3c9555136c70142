/*
 * Takes a file URI picked by the user, checks that it is an image or a PDF, copies it into the app
 * cache when it is not already there, and reports the outcome as events on a shared flow. Images
 * larger than maxFileSize are resized and re-encoded through Picasso, using CompressTransformation
 * and CompressedFileTarget. The target's callback is wrapped so that the pending entry in
 * activeTargets is dropped before the result is forwarded. Because the flow has no replay or
 * buffer, events emitted while nothing collects are lost.
 */
package com.ixbedor.mobile30.base_classes

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.AppUtils
import com.ixbedor.mobile30.api.DispatcherProvider
import com.ixbedor.mobile30.utils.AppLogger
import com.ixbedor.mobile30.utils.PermissionUtil
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

class BaseViewModel constructor(
    private val context: Context,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    private val logger: AppLogger = AppLogger(BaseViewModel::class.java.simpleName)

    /**
     * Has no replay, so a collector sees only events emitted after it subscribed.
     */
    private val _flow: MutableSharedFlow<ViewModelEvent> = MutableSharedFlow()
    val flow: SharedFlow<ViewModelEvent> = _flow
    /**
     * Both aliases return the same flow, so collecting either one sees the same events.
     */
    val eventFlow: SharedFlow<ViewModelEvent> get() = flow
    val fileEvents: SharedFlow<ViewModelEvent> get() = flow

    /**
     * Equals 7,340,032 bytes; CompressTransformation reads it as its byte limit.
     */
    internal val maxFileSize = 7 * 1024 * 1024

    // Picasso keeps only weak references to targets, so pending ones are held here until done.
    private val activeTargets = mutableMapOf<File, Any>()

    sealed class ViewModelEvent {
        object InvalidFile : ViewModelEvent()
        object AlreadyValid : ViewModelEvent()
        class FileReady(val uri: Uri) : ViewModelEvent()
        class PermissionsGranted(val grantedPermissions: PermissionUtil.Permissions) : ViewModelEvent()
    }

    /**
     * The comparison is strictly greater, so a file of exactly 7,340,032 bytes is not oversized.
     */
    private fun isOversized(uri: Uri): Boolean {
        return AppUtils.getFileSize(uri, context) > maxFileSize
    }

    interface CompressImageCallback {
        fun onImageCompressed(file: File)
        fun onCompressionFailed()
    }

    /**
     * Writes the result to an upload file named from the URI's last path segment, so repeated
     * calls for the same URI reuse one file and one activeTargets key.
     */
    fun compressImage(uri: Uri, callback: CompressImageCallback) {
        val fileExtension = AppUtils.getFileExtension(context, uri).orEmpty()
        val outputFile = AppUtils.getUploadFile(context, "IMG_${uri.lastPathSegment}.$fileExtension")

        // An existing file is reused as is, and FileOutputStream in the target truncates it.
        if (!outputFile.exists()) {
            try {
                outputFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                callback.onCompressionFailed()
                return
            }
        }

        // Matching is case-insensitive, so an extension of "PNG" gives PNG output; any other
        // extension, including an empty one, is encoded as JPEG.
        val compressFormat = if (fileExtension.endsWith("png", ignoreCase = true)) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }

        val compressTransform = CompressTransformation(compressFormat, this@BaseViewModel)

        // onlyScaleDown leaves images already within 1024 by 768 at their size.
        val picassoCreator = Picasso.get()
            .load(uri)
            .resize(1024, 768)
            .onlyScaleDown()

        val compressedTarget = CompressedFileTarget(
            file = outputFile,
            format = compressFormat,
            callback = object : CompressImageCallback {
                override fun onImageCompressed(file: File) {
                    activeTargets.remove(outputFile)
                    callback.onImageCompressed(file)
                }

                override fun onCompressionFailed() {
                    activeTargets.remove(outputFile)
                    callback.onCompressionFailed()
                }
            }
        )
        // Stored before the load starts; each callback path and the catch below remove it, so the
        // map holds only loads still in flight.
        activeTargets[outputFile] = compressedTarget

        try {
            picassoCreator.transform(compressTransform)
            // Starts the load; the result arrives later through the wrapped callback, not as a
            // return value.
            picassoCreator.into(compressedTarget)
        } catch (e: Exception) {
            e.printStackTrace()
            activeTargets.remove(outputFile)
            callback.onCompressionFailed()
        }
    }

    /**
     * Uses its context parameter rather than the field. The copy gets a millisecond timestamp name
     * with "bin" as the fallback extension, and every failure, including a null input stream,
     * gives null.
     */
    fun copyUriToCache(context: Context, uri: Uri): Uri? {
        try {
            val directory = File(context.cacheDir, "uploadDocuments")
            if (!directory.exists()) {
                if (!directory.mkdirs()) {
                    logger.error("FileCopy Failed to create directory: ${directory.absolutePath}")
                    return null
                }
            }

            val fileExtension = AppUtils.getFileExtension(context, uri) ?: "bin"
            val destFileName = "receipt_${System.currentTimeMillis()}.$fileExtension"
            val destFile = File(directory, destFileName)

            val inputStream = context.contentResolver.openInputStream(uri) ?: return null
            inputStream.use { input ->
                FileOutputStream(destFile).use { outputStream ->
                    input.copyTo(outputStream)
                }
            }
            return Uri.fromFile(destFile)
        } catch (e: Exception) {
            logger.error("FileCopy Failed to copy file from URI: $uri  $e")
            return null
        }
    }

    fun validateFileAndCompress(uri: Uri) {
        viewModelScope.launch {
            if (!AppUtils.isImageOrPdf(context, uri)) {
                logger.debug("fileStorageUri Invalid file extension for uri: $uri")
                _flow.emit(ViewModelEvent.InvalidFile)
                return@launch
            }

            // Content URIs always fail this check and are copied; only file URIs under cacheDir
            // are used in place.
            val isUriInCache = uri.scheme == "file" && uri.path?.startsWith(context.cacheDir.path) == true

            val finalUri = if (isUriInCache) {
                uri
            } else {
                copyUriToCache(context, uri)
            }

            // A null result means the copy failed, often because read access to the source is
            // gone.
            if (finalUri != null) {
                validateAndCompress(finalUri)
            } else {
                logger.error("Could not create a local copy of the file from URI: $uri. It's possible the access permissions have expired.")
                _flow.emit(ViewModelEvent.InvalidFile)
            }
        }
    }

    /**
     * Both this alias and the one below only delegate.
     */
    fun uploadFile(uri: Uri) = validateFileAndCompress(uri)

    fun handlePermissionGranted(grantedPermissions: PermissionUtil.Permissions) = onPermissionsGranted(grantedPermissions)

    fun onPermissionsGranted(grantedPermissions: PermissionUtil.Permissions) {
        viewModelScope.launch {
            _flow.emit(ViewModelEvent.PermissionsGranted(grantedPermissions))
        }
    }

    // Emits the result for a local file; oversized images are compressed first
    private suspend fun validateAndCompress(uri: Uri) {
        // PDFs are checked first, so they never go through image compression.
        when {
            AppUtils.isPdf(context, uri) -> {
                if (isOversized(uri)) {
                    _flow.emit(ViewModelEvent.AlreadyValid)
                } else {
                    _flow.emit(ViewModelEvent.FileReady(uri))
                }
            }
            isOversized(uri) -> {
                compressImage(
                    uri = uri,
                    callback = object : CompressImageCallback {
                        override fun onImageCompressed(file: java.io.File) {
                            // The callback is not suspending, so emitting needs a new coroutine;
                            // the cache copy is deleted before the compressed file is announced.
                            viewModelScope.launch {
                                try {
                                    AppUtils.deleteUploadedFile(uri)
                                    logger.debug("validateFileAndCompress OFUtil deleteCachedFile deleted")
                                } catch (e: Exception) {
                                    logger.error("validateFileAndCompress OFUtil deleteCachedFile failed. $e")
                                }
                                val fileUri = Uri.fromFile(file)
                                _flow.emit(ViewModelEvent.FileReady(fileUri))
                            }
                        }

                        override fun onCompressionFailed() {
                            viewModelScope.launch {
                                _flow.emit(ViewModelEvent.InvalidFile)
                            }
                        }
                    }
                )
            }
            else -> {
                //file size is acceptable
                _flow.emit(ViewModelEvent.FileReady(uri))
            }
        }
    }
}
