/*
 * Validates a single text field as the user types: the nested builder collects the rule settings,
 * passes them to a FieldValidator and wraps that validator in a TextWatcher attached to the same
 * TextInputEditText. Every afterTextChanged call runs the full validator, which writes its own
 * error onto the field. For required fields the watcher then overwrites that error with its own
 * empty or non-empty result. getIsFieldValid lets callers, such as a form submit handler, re-run
 * the same check on demand.
 */
package ui.validation

import android.text.Editable
import android.text.TextWatcher
import com.ixbedor.mobile30.utils.AppLogger
import com.google.android.material.textfield.TextInputEditText
import app.resources2.R
import java.math.BigDecimal
import java.util.Date

class FieldValidationWatcher private constructor(private val editText: TextInputEditText?,
                                                 private val validator: FieldValidator) : TextWatcher {
    companion object FieldValidationWatcherCompanion {
        private val logger = AppLogger(FieldValidationWatcher::class.java.simpleName)
    }

    /**
     * Holds the most recent validator result, or null until afterTextChanged or getIsFieldValid
     * has run once.
     */
    private var isValid: Boolean? = null

    /**
     * Re-runs the validator instead of returning the cached flag, so the result and the field's
     * error text reflect the current text even if no edit has happened since the last check.
     */
    fun getIsFieldValid(): Boolean {
        isValid = validator.isFieldValid()
        logger.debug("getIsFieldValid: $isValid")
        return isValid!!
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit

    /**
     * The editable is not passed to the validator; it reads the text again from its own editText
     * reference.
     */
    override fun afterTextChanged(editable: Editable) {
        isValid = validator.isFieldValid()

        // Runs after isFieldValid, so for required fields the message set here, built from the
        // hint, or the cleared error is what remains on the field.
        if (validator.isRequired()) {
            if (editable.toString().isEmpty()) {
                editText?.error = "${editText?.hint} can not be empty"
            } else {
                editText?.error = null
            }
        }

    }

    /**
     * Defaults give a required field that accepts letters, digits and special characters. Length,
     * numeric, date and exclusion limits have no setter here, so build always passes their
     * defaults, for example maxLength Integer.MAX_VALUE and minNumericValue 0.
     */
    class FieldValidationWatcherBuilder(private val editText: TextInputEditText) {
        private var required = true
        private var strictFormat = false
        private var checkPhone = false
        private var checkZip = false
        private var checkFourDigits = false
        private var specialCharsAllowed = true
        private var noSpaces = true
        private var lettersAllowed = true
        private var digitsAllowed = true
        private var minLength = 0
        private var maxLength = Integer.MAX_VALUE
        private var minNumericValue = BigDecimal(0)
        private var maxNumericValue = BigDecimal.valueOf(Double.MAX_VALUE)
        private var minDate: Date? = null
        private var maxDate: Date? = null
        private var specialCharacterSet = "!@#$%&*()_+=-;\"',./?"
        private var excludedValues: Collection<String>? = null
        private var errorMessageRes = R.string.error_value_not_allowed

        /**
         * Passes the builder's values positionally, so their order must match the FieldValidator
         * constructor's parameter order exactly.
         */
        fun build(): FieldValidationWatcher {
            val validator = FieldValidator(editText, required, strictFormat, checkPhone, checkZip, checkFourDigits, specialCharsAllowed,
                    noSpaces, lettersAllowed, digitsAllowed, minLength, maxLength, minNumericValue,
                    maxNumericValue, minDate, maxDate, specialCharacterSet, excludedValues, errorMessageRes)

            return FieldValidationWatcher(editText, validator)
        }

        fun setStrictFormat(strictFormat: Boolean): FieldValidationWatcherBuilder {
            this.strictFormat = strictFormat
            return this
        }

        fun setCheckPhone(checkPhone: Boolean): FieldValidationWatcherBuilder {
            this.checkPhone = checkPhone
            return this
        }

        fun setCheckZip(checkZip: Boolean): FieldValidationWatcherBuilder {
            this.checkZip = checkZip
            return this
        }

        fun setCheckFourDigits(checkFourDigits: Boolean): FieldValidationWatcherBuilder {
            this.checkFourDigits = checkFourDigits
            return this
        }

        fun setRequired(required: Boolean): FieldValidationWatcherBuilder {
            this.required = required
            return this
        }

        /**
         * Sets four flags at once and leaves digits as the only allowed character class; calling
         * setter methods afterwards can still change other settings.
         */
        fun setNumericOnly(): FieldValidationWatcherBuilder {
            this.lettersAllowed = false
            this.noSpaces = true
            this.specialCharsAllowed = false
            this.digitsAllowed = true
            return this
        }

        fun setMaxLength(value: Int): FieldValidationWatcherBuilder {
            this.maxLength = value
            return this
        }

        fun setSpecialCharacters(mSpecialCharacters: String): FieldValidationWatcherBuilder {
            this.specialCharacterSet = mSpecialCharacters
            return this
        }
    }
}
