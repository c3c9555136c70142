/*
 * Shows a calendar picker and hands the chosen day, month and year to a registered listener when
 * the confirm button is pressed. newInstance stores optional lower and upper bounds and a
 * preselected date, all epoch milliseconds, in the arguments; onCreate reads them back before
 * onCreateView builds the picker. Each picker change is copied into three int fields, and the
 * confirm click passes those fields on after closing the fragment. A listener must be set through
 * setDateSelectedListener before confirming, otherwise the choice is dropped.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import app.ui.binding.DatePickerBinding
import java.util.Calendar

class DatePickerFragment : Hilt_DatePickerFragment() {
    interface DateSelectedListener {
        fun dateSelected(day: Int, month: Int, year: Int)
    }

    companion object {
        val TAG: String = "DatePickerFragment"

        /**
         * Zero means "not set" for every argument: zero bounds leave the picker unrestricted and a
         * zero selected date falls back to today.
         */
        fun newInstance(
            minDate: Long = 0,
            maxDate: Long = 0,
            selectedDate: Long = 0,
        ): DatePickerFragment {
            val fragment = DatePickerFragment()
            val args = Bundle()
            args.putLong("MIN_DATE", minDate)
            args.putLong("MAX_DATE", maxDate)
            args.putLong("SELECTED_DATE", selectedDate)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Month follows Calendar's zero-based numbering, so March is stored and reported as 2.
     */
    private var selectedDay: Int = 0
    private var selectedMonth: Int = 0
    private var selectedYear: Int = 0

    private lateinit var viewBinding: DatePickerBinding
    private var dateSelectedListener: DateSelectedListener? = null
    private var minDate: Long = 0
    private var maxDate: Long = 0
    private var selectedDate: Long = 0

    override fun getScreenView(): DatdogScreenview =
         DatdogScreenview("DatePickerScreen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            minDate = bundle.getLong("MIN_DATE")
            maxDate = bundle.getLong("MAX_DATE")
            selectedDate = bundle.getLong("SELECTED_DATE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = DatePickerBinding.inflate(layoutInflater, container, false)
        initViews()
        return viewBinding.root
    }

    private fun initViews() {
        viewBinding.button.setOnClickListener(this::onConfirmClick)
        // Start from the preselected date when one was passed in, otherwise today
        val currentDate =
            Calendar.getInstance().apply {
                if (selectedDate > 0) timeInMillis = selectedDate
            }
        selectedDay = currentDate.get(Calendar.DAY_OF_MONTH)
        selectedMonth = currentDate.get(Calendar.MONTH)
        selectedYear = currentDate.get(Calendar.YEAR)
        // The change callback passed to init keeps the three fields in step with every user edit.
        viewBinding.picker.init(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH)) { picker, year, monthOfYear, dayOfMonth ->
            updateSelectedDate(picker, year, monthOfYear, dayOfMonth)
        }
        // Bounds apply only when positive, so a zero argument keeps the picker's default limit.
        if (minDate > 0) {
            viewBinding.picker.minDate = minDate
        }
        if (maxDate > 0) {
            viewBinding.picker.maxDate = maxDate
        }
    }

    /**
     * If the picker was never touched, the fields still hold the seeded date, so the preselected
     * date or today is reported.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        dateSelectedListener?.dateSelected(selectedDay, selectedMonth, selectedYear)
    }

    private fun updateSelectedDate(
        view: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
    ) {
        selectedDay = dayOfMonth
        selectedMonth = monthOfYear
        selectedYear = year
    }

    /**
     * Kept in a plain field rather than the arguments, so a recreated instance has no listener
     * until this is called again.
     */
    fun setDateSelectedListener(_listener: DateSelectedListener) {
        this.dateSelectedListener = _listener
    }
}
