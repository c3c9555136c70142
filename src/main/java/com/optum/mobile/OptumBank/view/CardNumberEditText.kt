/*
 * Builds an edit text that takes digits only and holds four characters at most. Init runs after
 * the base constructor has read the XML attributes, so these settings replace any given in a
 * layout.
 */
package com.optum.mobile.OptumBank.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** One group of a card number: up to four digits. */
class CardNumberEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Replaces the whole filter array, so any other filter from XML is lost. Pasting "123456"
        // into an empty field keeps "1234".
        filters = arrayOf(InputFilter.LengthFilter(4))
    }
}
