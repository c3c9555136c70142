package ui.validation

import android.text.InputFilter
import android.text.Spanned

/**
 * An InputFilter that only allows characters from a specific set of allowed characters.
 * Matching ignores case.
 */
class AllowedCharsFilter : InputFilter {

    private val allowedChars: String

    constructor(allowedChars: String) {
        this.allowedChars = allowedChars
    }

    /**
     * Always returns a new String, so spans in source are dropped; if no character matches, the
     * inserted text becomes empty.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        val builder = StringBuilder()
        for (i in start until end) {
            val ch = source[i]
            if (allowedChars.contains(ch, ignoreCase = true)) {
                builder.append(ch)
            }
        }
        return builder.toString()
    }
}
