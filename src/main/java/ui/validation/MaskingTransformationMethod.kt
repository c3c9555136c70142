/*
 * Displays a field's text with some characters replaced by 'X' while the real text stays
 * unchanged. getTransformation wraps the source in a CharSequence that masks lazily on each
 * character read.
 */
package ui.validation

import android.text.method.PasswordTransformationMethod
import android.view.View

class MaskingTransformationMethod : PasswordTransformationMethod() {
    private inner class MaskedCharSequence(
        /**
         *
         * The original, unmasked CharSequence
         */
        private val source: CharSequence,
        /**
         * The view originally supplied to getTransformation()
         */
        private val view: View) : CharSequence {

        fun maskCharAt(index: Int): Char {
            when (index) {
                // For text formatted as xxx-xx-xxxx, positions 3 and 6 hold dashes. So
                // "123-45-6789" displays as "XXX-XX-6789".
                0, 1, 2, 4, 5 -> return 'X'
                else -> return source.get(index)
            }
        }

        fun maskedLength(): Int {
            return source.length
        }

        override final fun get(index: Int): Char {
            return maskCharAt(index)
        }

        override final val length: Int get() = maskedLength()

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            // Builds a new String through maskCharAt, so slices of the text stay masked as well.
            return String(CharArray(endIndex - startIndex) { maskCharAt(startIndex + it) })
        }
    } // end class

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return MaskedCharSequence(source!!, view!!)
    }
}
