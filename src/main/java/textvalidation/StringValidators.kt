package textvalidation

/** Text checks; each takes null and treats it like an empty text unless said otherwise. */
object StringValidators {

    fun isEmptyValue(text: String?): Boolean = text.isNullOrEmpty()

    /** Empty or only whitespace. */
    fun isBlankValue(text: String?): Boolean = text.isNullOrBlank()

    fun isBlankOrNull(text: String?): Boolean = isBlankValue(text)

    fun hasValue(text: String?): Boolean = !isBlankValue(text)

    fun hasLetters(text: String?): Boolean = text?.any { it.isLetter() } == true

    fun hasDigits(text: String?): Boolean = text?.any { it.isDigit() } == true

    fun containsWhitespace(text: String?): Boolean = text?.any { it.isWhitespace() } == true

    /** Only letters and digits; null is not, the empty text is. */
    fun isAlphanumeric(text: String?): Boolean = text != null && text.all { it.isLetterOrDigit() }

    /** Every character is one of [allowed]; null is not, the empty text is. */
    fun containsOnly(text: String?, vararg allowed: Char): Boolean = text != null && text.all { it in allowed }

    /** An optional minus and digits: "-12" yes, "1.5" and "" no. */
    fun isInteger(text: String?): Boolean = text != null && Regex("-?\\d+").matches(text)

    /** An integer or one with a fraction: "12", "-1.50", ".5" yes; "1." and "1,5" no. */
    fun isDecimal(text: String?): Boolean = text != null && Regex("-?(\\d+|\\d*\\.\\d+)").matches(text)
}
