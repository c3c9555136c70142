/*
 * Checks the text of one TextInputEditText against a fixed set of rules given at construction and
 * shows the first failure as the field's error. isFieldValid is the entry point. It calls
 * validateEditText, which handles empty text first and then walks an ordered else-if chain of
 * check methods. Each check returns true when its rule is switched off or does not apply, so only
 * enabled rules can fail. Both entry methods lock on the instance, and validateEditText may also
 * be called directly with another field.
 */
package ui.validation

import app.dialogs.AppUtils
import app.resources2.R
import com.ixbedor.mobile30.utils.AppLogger
import com.google.android.material.textfield.TextInputEditText
import numbervalidation.NumberValidators
import textvalidation.StringValidators
import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class FieldValidator(private val editText: TextInputEditText?,
                                    private val required: Boolean,
                                    private val strictFormat: Boolean,
                                    private val checkPhone: Boolean,
                                    private val checkZip: Boolean,
                                    private val checkFourDigits: Boolean,
                                    private val specialCharsAllowed: Boolean,
                                    private val noSpaces: Boolean,
                                    private val lettersAllowed: Boolean,
                                    private val digitsAllowed: Boolean,
                                    private val minLength: Int,
                                    private val maxLength: Int,
                                    private val minNumericValue: BigDecimal,
                                    private val maxNumericValue: BigDecimal,
                                    private val minDate: Date?,
                                    private val maxDate: Date?,
                                    private val specialCharacterSet: String,
                                    private val excludedValues: Collection<String>?,
                                    private val errorMessageRes: Int) {

    companion object FieldValidatorCompanion {
        private val logger = AppLogger(FieldValidator::class.java.simpleName)
    }

    /**
     * Only checkAlphanumeric reads this array. The specialCharacterSet constructor value is stored
     * but not consulted by any check here.
     */
    private val specialCharacters = charArrayOf(
            '\u0020', //space
            '\u0021','\u0040','\u0023', '\u0024', '\u0025', '\u0026', '\u002A',
            '\u0028', '\u0029','\u002B','\u003D','\u002D' ,'\u005F','\u003A','\u003B',
            '\u0022','\u002C', '\u002E','\u002F','\u003F','\u0027')

    private val emptyText = ""

    init {
        // A MAX BigDecimal value
        // Would be nice to have a BigDecimal.MAX_VALUE constant... but there isn't one.
        val MAX_NUMERIC_VALUE = BigDecimal.valueOf(Double.MAX_VALUE)
    }

    /**
     * This is true only when letters and digits are allowed, noSpaces is false and special
     * characters are disallowed; in that case validateEditText demands at least one letter.
     */
    fun isFullyRestricted(): Boolean {
        return lettersAllowed && !noSpaces && !specialCharsAllowed && digitsAllowed
    }

    fun isRequired(): Boolean {
        return required
    }

    fun isFieldValid() : Boolean {
        synchronized(this) {
            if (required && (editText!!.text == null) ) {
                logger.debug("isFieldValid Text isRequired but NULL")
                return false
            }

            return validateEditText(editText!!)
        }
    }

    /**
     * Returns on the first rule that fails and sets that rule's message as the field's error. A
     * passing value clears the error, so at most one message is shown at a time.
     */
    @Synchronized fun validateEditText(editText: TextInputEditText) : Boolean {
        val value : String =
                editText.text.toString()

        // Whitespace-only text is treated like empty text, so the required check, not the content
        // rules, decides its result.
        val notEmpty = !StringValidators.isEmptyValue(value) && !StringValidators.isBlankValue(value)
        val valid: Boolean

        if (notEmpty) {
            // The digit and letter-required checks return immediately, before the ordered chain
            // below runs.
            if (!checkDigits(value)) {
                editText.error = editText.context.getString(R.string.error_digits_not_allowed)
                return false
            } else if (isFullyRestricted()) {
                if (!StringValidators.hasLetters(value)) { //must contain a letter
                    editText.error = editText.context.getString(R.string.error_letter_required)
                    return false
                }
            }

            // The order of this chain decides which message appears when several rules fail. For
            // example, "ab" with letters disallowed and minLength 3 reports the letters error, not
            // the length error.
            if (!checkLetters(value)) {
                editText.error = editText.context.getString(R.string.error_letters_not_allowed)
                valid = false
            } else if (!checkNoWhitespace(value)) {
                editText.error = editText.context.getString(R.string.error_spaces_not_allowed)
                valid = false
            } else if (!checkAlphanumeric(value)) {
                editText.error = editText.context.getString(R.string.error_special_characters_not_allowed)
                valid = false
            } else if (!checkValidCode(value)) {
                editText.error = editText.context.getString(R.string.error_invalid_email)
                valid = false
            } else if (!checkPhoneNumber(value)) {
                editText.error = editText.context.getString(R.string.error_invalid_phone)
                valid = false
            } else if (!checkPhoneLength(value)) {
                editText.error = editText.context.getString(R.string.error_phone_length)
                valid = false
            } else if (!checkFiveDigitLength(value)) {
                editText.error = editText.context.getString(R.string.error_zip_length)
                valid = false
            } else if (!checkFourDigitLength(value)) {
                editText.error = editText.context.getString(R.string.error_four_digit_length)
                valid = false
            } else if (!checkMinLength(value)) {
                // The resource text carries a %NUMBER% placeholder. With minLength 3 it is
                // replaced by "3".
                val tmp = editText.context.getString(R.string.error_min_length)
                editText.error = tmp.replace("%NUMBER%", minLength.toString())
                valid = false
            } else if (!checkMaxLength(value)) {
                val tmp = editText.context.getString(R.string.error_max_length)
                editText.error = tmp.replace("%NUMBER%", maxLength.toString())
                valid = false
            } else if (!checkMinNumericValue(value)) {
                // toPlainString avoids exponent notation, so the default maximum from
                // Double.MAX_VALUE is printed as a full digit string.
                editText.error = editText.context.getString(R.string.error_min_value) + " " + minNumericValue.toPlainString()
                valid = false
            } else if (!checkMaxNumericValue(value)) {
                editText.error = editText.context.getString(R.string.error_max_value) + " " + maxNumericValue.toPlainString()
                valid = false
            } else if (!checkAfterMinDate(value)) {
                // The Date is appended through its default toString, not in the MM/dd/yyyy format
                // used for parsing.
                editText.error = editText.context.getString(R.string.error_min_date) + " " + minDate
                valid = false
            } else if (!checkBeforeMaxDate(value)) {
                editText.error = editText.context.getString(R.string.error_max_date) + " " + maxDate
                valid = false
            } else if (!checkNotExcluded(value)) {
                editText.error = editText.context.getString(errorMessageRes)
                valid = false
            } else {
                editText.error = null
                valid = true
            }
        } else {
            // Empty or blank text fails only when the field is required; otherwise it is accepted
            // and any earlier error is cleared.
            if (required) {
                editText.error = editText.context.getString(R.string.error_field_required)
                valid = false
            } else {
                editText.error = null
                valid = true
            }
        }

        return valid
    }

    //------------------------ rule engine code
    fun checkValidCode(value: String?): Boolean {
        // Passes when strictFormat is off or the value is empty; otherwise the value must satisfy
        // AppUtils.isValidEmail.
        return !(strictFormat && !StringValidators.isEmptyValue(value)) || AppUtils.instance.isValidEmail(value)
    }

    fun checkPhoneNumber(value: String?): Boolean {
        return !checkPhone || AppUtils.instance.isValidPhone(value)
    }

    fun checkPhoneLength(value: String?): Boolean {
        // Counts the characters left after normalizePhone, so a value passes only when that result
        // is exactly 10 characters long.
        return !checkPhone || AppUtils.instance.normalizePhone(value).length == 10
    }

    fun checkFourDigitLength(text: String): Boolean {
        // Compares raw string length, so with checkFourDigits on, "12a4" passes this check.
        return if (checkFourDigits && !StringValidators.isEmptyValue(text)) text.length == 4 else true
    }
    fun checkFiveDigitLength(text: String): Boolean {
        return if (checkZip && !StringValidators.isEmptyValue(text)) text.length == 5 else true
    }


    private fun checkAlphanumeric(value: String): Boolean {
        if (specialCharsAllowed) {
            if (!StringValidators.isAlphanumeric(value)) {
                // whatever is not a letter or digit must come from the special characters
                var cleanValue = value
                // Strips ASCII letters and digits. Whatever remains, including letters outside A
                // to Z such as accented ones, must all appear in specialCharacters.
                val p = Regex("[a-zA-Z0-9]")
                cleanValue = p.replace(cleanValue, "")

                return StringValidators.containsOnly(cleanValue, *specialCharacters)
            }
            return true
        } else {
            // With special characters disallowed, the value must consist of letters and digits
            // only, as judged by StringValidators.isAlphanumeric.
            return StringValidators.isAlphanumeric(value)
        }
    }

    private fun checkNoWhitespace(value: String): Boolean {
        return if (!noSpaces) !StringValidators.containsWhitespace(value) else true
    }

    private fun checkDigits(value: String): Boolean {
        return if (!digitsAllowed) !StringValidators.hasDigits(value) else true
    }

    private fun checkLetters(value: String): Boolean {
        return if (!lettersAllowed) !StringValidators.hasLetters(value) else true
    }
    private fun checkMinLength(value: String): Boolean {
        return (value.length >= minLength)
    }
    private fun checkMaxLength(value: String): Boolean {
        return (value.length <= maxLength)
    }

    private fun checkMinNumericValue(value: String): Boolean {
        var retval = true
        try {
            // Skipped for four-digit fields and for values that are not integers. The bound is
            // inclusive, so with minNumericValue 0 the value "0" passes.
            if (!checkFourDigits && StringValidators.isInteger(value)) {
                //only proper number formatting is allowed: the value must be verified to numeric ahead
                // of the test to prevent a NumberFormatException here
                if (NumberValidators.isValidNumber(value)) {
                    val number = value.toBigDecimal()
                    retval = number >= minNumericValue

                }
            }
        } catch (e: NumberFormatException) {
            // A parse failure leaves retval true, so a value that cannot be parsed never fails the
            // minimum check.
            logger.error("Exception " + e)
        }

        return retval
    }

    @Synchronized private fun checkMaxNumericValue(value: String): Boolean {
        var retval = true
        try {
            // Unlike the minimum check, this accepts decimals and also runs for four-digit fields.
            // For example, "12.5" is compared against maxNumericValue.
            if (StringValidators.isDecimal(value)) {
                //only proper number formatting is allowed: the value must be verified to numeric ahead
                // of the test to prevent a NumberFormatException here
                if (NumberValidators.isValidNumber(value)) {
                    val number = value.toBigDecimal()
                    logger.debug("validateMaxNumericValue() BigDecimal: " + number)
                    retval =  number <= maxNumericValue
                }
            }
        } catch (e: NumberFormatException) {
            logger.error("error during parsing $e")
        }

        return retval
    }

    private fun checkAfterMinDate(value: String): Boolean {
        if (minDate != null) {
            // A value that does not parse as MM/dd/yyyy throws and is logged, and the method then
            // returns true. Non-date text therefore passes the date bounds.
            var format: DateFormat = SimpleDateFormat("MM/dd/yyyy")
            try {
                val date = format.parse(value)
                // Before is strict, so a date equal to minDate passes.
                if (date.before(minDate)) {
                    return false
                }
            } catch (e: Exception) {
                logger.error("Exception " + e)
            }

        }
        return true
    }

    private fun checkBeforeMaxDate(value: String): Boolean {
        if (maxDate != null) {
            var format: DateFormat = SimpleDateFormat("MM/dd/yyyy")
            try {
                val date = format.parse(value)
                if (date.after(maxDate)) {
                    return false
                }
            } catch (e: Exception) {
                logger.error("Exception " + e)
            }

        }
        return true
    }

    private fun checkNotExcluded(value: String): Boolean {
        // Comparison ignores case, so with "none" excluded, "NONE" fails. A null or empty
        // collection excludes nothing.
        if (excludedValues != null) {
            if (!excludedValues.isEmpty()) {
                for (excluded in excludedValues) {
                    if (excluded.equals(value, ignoreCase = true)) {
                        return false
                    }
                }
            }
        }
        return true
    }
}
