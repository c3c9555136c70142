package numbervalidation

object NumberValidators {

    /** True when the text parses as a BigDecimal ("12", "-1.5", "1e3"); null and "" do not. */
    fun isValidNumber(text: String?): Boolean = text?.toBigDecimalOrNull() != null
}
