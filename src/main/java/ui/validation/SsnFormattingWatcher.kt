/*
 * Rewrites SSN input into the xxx-xx-xxxx shape on each change. When the text does not already
 * match the dashed pattern, it strips everything except digits and reinserts the dashes. It then
 * replaces the field's text while detached from it.
 */
package ui.validation

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import java.util.regex.Pattern

/**
 * A TextWatcher that formats an SSN as xxx-xx-xxxx, ignoring any existing non-number characters.
 */
class SsnFormattingWatcher(private val editText: TextInputEditText) : TextWatcher {

    /**
     * Accepts partial groups such as "1-2-3" and leaves them unchanged. Text with fewer than two
     * dashes, such as "1234", never matches and is always rewritten.
     */
    private val ssnPattern: Pattern = Pattern.compile("^\\d{1,3}-\\d{1,2}-\\d{1,4}$")

    /**
     * Beautifies the string like so: xxx-xx-xxxx.
     */
    private fun formatDigits(value: String): String {
        var numbersOnly = value.replace("[^0-9]".toRegex(), "")
        val formatted = StringBuilder()
        for (i in 0 until numbersOnly.length) {
            // Dashes go before the 4th and 6th digits. For example, "123456789" becomes
            // "123-45-6789", and "1234" becomes "123-4".
            if (i == 3 || i == 5) {
                formatted.append('-')
            }
            formatted.append(numbersOnly.get(i))
        }
        return formatted.toString()

    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            val text = editable.toString()
            val value = text
            val matchesPattern = ssnPattern.matcher(value).matches()
            if (!matchesPattern) {
                val formatted = formatDigits(value)
                // detach while replacing the text so this watcher is not triggered again
                editText.removeTextChangedListener(this)
                editText.setText(formatted)
                // Setting the text resets the cursor, so it is moved to the end. An edit made
                // mid-text therefore leaves the cursor at the end.
                editText.setSelection(formatted.length)
                editText.addTextChangedListener(this)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
