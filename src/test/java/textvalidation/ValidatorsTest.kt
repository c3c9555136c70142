/*
 * Pins down edge cases of StringValidators and NumberValidators: null and empty versus blank text,
 * letters, digits and whitespace, allowed-character sets, and which integer and decimal forms
 * pass.
 */
package textvalidation

import numbervalidation.NumberValidators
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidatorsTest {
    @Test
    fun emptinessAndContent() {
        assertTrue(StringValidators.isEmptyValue(null) && StringValidators.isEmptyValue(""))
        // A single space counts as content for isEmptyValue; whitespace-only text is caught by
        // isBlankValue instead.
        assertFalse(StringValidators.isEmptyValue(" "))
        assertTrue(StringValidators.isBlankValue(" \t") && StringValidators.isBlankOrNull(null))
        assertTrue(StringValidators.hasValue(" a ") && !StringValidators.hasValue("  "))
        assertTrue(StringValidators.hasLetters("12a") && !StringValidators.hasLetters("123"))
        assertTrue(StringValidators.hasDigits("ab1") && !StringValidators.hasDigits("abc"))
        assertTrue(StringValidators.containsWhitespace("a b") && !StringValidators.containsWhitespace("ab"))
    }

    @Test
    fun charactersAndNumbers() {
        assertTrue(StringValidators.isAlphanumeric("Ab12") && !StringValidators.isAlphanumeric("a-b"))
        assertTrue(StringValidators.containsOnly("- ", '-', ' ') && !StringValidators.containsOnly("-#", '-'))
        assertTrue(StringValidators.isInteger("-12") && !StringValidators.isInteger("1.5") && !StringValidators.isInteger(""))
        assertTrue(StringValidators.isDecimal("1.50") && StringValidators.isDecimal(".5") && StringValidators.isDecimal("7"))
        // A decimal needs digits after its dot, since "1." fails, and a comma is not accepted as
        // the separator.
        assertFalse(StringValidators.isDecimal("1.") || StringValidators.isDecimal("1,5"))
        assertTrue(NumberValidators.isValidNumber("-1.5") && NumberValidators.isValidNumber("10"))
        // isValidNumber takes a leading minus and a single dot, but not two dots, empty text or
        // null.
        assertFalse(NumberValidators.isValidNumber("1.2.3") || NumberValidators.isValidNumber("") || NumberValidators.isValidNumber(null))
    }
}
