package image.exception

import com.facebook.imagepipeline.image.EncodedImage

/**
 * Custom exception class for handling encoded image-related errors.
 *
 * This exception extends `RuntimeException` and includes additional information about the encoded image
 * that caused the exception.
 *
 * @param s The detail message.
 * @param encodedImage The `EncodedImage` instance associated with the exception.
 */
class EncodedImageException(s: String?, encodedImage: EncodedImage) : RuntimeException(s) {
    /**
     * Gets the encoded image associated with this exception.
     *
     * @return The `EncodedImage` instance.
     */
    val encodedImage: EncodedImage

    /**
     * Assigned once at construction and never reassigned afterwards; the message passed to the
     * superclass may be null.
     */
    init {
        this.encodedImage = encodedImage
    }
}
