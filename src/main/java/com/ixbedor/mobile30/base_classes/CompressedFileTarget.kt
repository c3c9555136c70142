/*
 * Acts as the Picasso target that writes a loaded bitmap to a file and reports the result to the
 * callback. A null bitmap, a write exception or a failed load all lead to onCompressionFailed.
 */
package com.ixbedor.mobile30.base_classes

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.io.File
import java.io.FileOutputStream

// Picasso Target that writes the loaded bitmap to the given file
class CompressedFileTarget(
    private val file: File,
    private val format: Bitmap.CompressFormat,
    private val callback: BaseViewModel.CompressImageCallback
) : Target {

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        try {
            bitmap?.let {
                FileOutputStream(file).use { out ->
                    it.compress(format, 100, out)
                    out.flush()
                }
                callback.onImageCompressed(file)
            } ?: callback.onCompressionFailed()
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onCompressionFailed()
        }
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        callback.onCompressionFailed()
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
}
