/*
 * Reformats an edit field as a two-decimal amount after each change, so every new digit shifts the
 * value up by one cent. It can also tell a listener whether the amount is over a limit.
 */
package com.ixbedor.mobile30.validators

import android.text.Editable
import android.text.TextWatcher
import java.text.DecimalFormat

class CurrencyTextWatcher(
    private var isFormatting: Boolean = false,
    private val decimalPlaces: Int = 2,
    private val maxAmount: Float = 0.00f,
    private var listener: AmountValidationListener? = null,
): TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    @Synchronized
    override fun afterTextChanged(s: Editable) {
        if (isFormatting) {
            return
        }

        // The flag is set before s is edited so that the nested afterTextChanged calls return at
        // once.
        isFormatting = true
        val cleanString = s.toString().replace("\\D".toRegex(), "")
        val parsed: Double
        val df = DecimalFormat("##0.00")

        try {
            // Digits are read as cents: typing 1, 2, 3, 4 gives 1234 / 100 = 12.34. An empty
            // string throws here, and the field is cleared.
            parsed = cleanString.toDouble() / 100
            val formatted = df.format(parsed)
            s.replace(0, s.length, formatted)

            listener?.let { listener ->
                if (maxAmount > 0f) {
                    listener.maxAmountReached(parsed > maxAmount)
                }
            }

        } catch (e: NumberFormatException) {
            s.clear()
        }

        isFormatting = false
    }

    interface AmountValidationListener {
        fun maxAmountReached(isMaxAmountReached: Boolean)
    }
}
