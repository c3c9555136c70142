package com.ixbedor.mobile30.base_classes

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.squareup.picasso.Transformation
import java.io.ByteArrayOutputStream

// Picasso Transformation for compression
class CompressTransformation(
    private val format: Bitmap.CompressFormat,
    private val model: BaseViewModel
) : Transformation {

    /**
     * The key includes the format and the size limit, so Picasso caches each combination apart.
     */
    override fun key(): String = "compressImageWithPicasso(${format.name},${model.maxFileSize})"

    /**
     * At worst this encodes 21 times, at qualities 100, 95 and so on down to 0. The bytes are
     * decoded again so the result shows the quality loss, and the source is recycled.
     */
    override fun transform(source: Bitmap): Bitmap {
        val stream = ByteArrayOutputStream()
        var quality = 100
        source.compress(format, quality, stream)

        // Reduce quality in steps of 5 until file size is below maxFileSize or quality reaches 0
        while (stream.toByteArray().size > model.maxFileSize && quality > 0) {
            stream.reset()
            quality -= 5
            source.compress(format, quality, stream)
        }

        val bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.toByteArray().size)
        source.recycle()
        return bitmap!!
    }
}
