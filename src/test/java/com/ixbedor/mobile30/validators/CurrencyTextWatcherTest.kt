/*
 * Passes raw text straight to CurrencyTextWatcher.afterTextChanged on an editable and reads back
 * what the watcher left there. Digits are read as cents: "1.005" loses its dot and becomes 1005
 * cents, "10.05", while text with no digits becomes empty.
 */
package com.ixbedor.mobile30.validators

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CurrencyTextWatcherTest {
    private fun typed(text: String, watcher: CurrencyTextWatcher = CurrencyTextWatcher()): String {
        val editable = SpannableStringBuilder(text)
        watcher.afterTextChanged(editable)
        return editable.toString()
    }

    @Test
    fun digitsAreCentsAndSeparatorsAreDropped() {
        assertEquals("123.45", typed("12345"))
        assertEquals("10.05", typed("1.005"))
        assertEquals("0.07", typed("7"))
        assertEquals("", typed("abc"))
    }

    @Test
    fun listenerHearsWhenTheMaximumIsPassed() {
        val heard = mutableListOf<Boolean>()
        val listener = object : CurrencyTextWatcher.AmountValidationListener {
            override fun maxAmountReached(isMaxAmountReached: Boolean) { heard += isMaxAmountReached }
        }
        typed("10001", CurrencyTextWatcher(maxAmount = 100f, listener = listener))
        typed("9999", CurrencyTextWatcher(maxAmount = 100f, listener = listener))
        // 10001 cents is 100.01, above the maximum of 100, so the listener hears true. 9999 cents
        // is 99.99, so it hears false.
        assertEquals(listOf(true, false), heard)
    }
}
