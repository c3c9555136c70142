package com.ixbedor.mobile30.feature.claims_screen.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.CalendarPickerBinding
import calendar.CalendarEvent
import com.ixbedor.mobile30.base_classes.BaseBottomSheet
import com.ixbedor.mobile30.feature.claims_screen.models.AdvancedFilter
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import dates.DateFormatUtils
import app.dialogs.AlertDialogHelper
import app.resources2.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

/**
 * Bottom sheet that edits the start and end dates of an AdvancedFilter and reports the updated
 * filter through DateRangeFilterListener.
 */
class DateRangeFragment : BaseBottomSheet() {

    // Define an interface to communicate with the DateRangeFragment
    interface DateRangeFilterListener {
        fun onDateRangeFilterApplied(advancedFilter: AdvancedFilter)
    }

    private var filterListener: DateRangeFilterListener? = null

    private var filter: AdvancedFilter? = null

    companion object {
        private val TAG = DateRangeFragment::class.java.simpleName
        val tag get() = TAG

        /**
         * The filter travels under "CLAIM_FILTER", the same key onCreate reads back.
         */
        fun newInstance(advancedFilter: AdvancedFilter): DateRangeFragment {
            return DateRangeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("CLAIM_FILTER", advancedFilter)
                }
            }
        }
    }

    private lateinit var binding: CalendarPickerBinding

    // Define date-time formatters
    private val fullDateFormat = DateTimeFormatter.ofPattern("MM/dd/yyyy")
    /**
     * Month names come from the default locale, because ofPattern is given no locale.
     */
    private val monthFormat = DateTimeFormatter.ofPattern("MMM")
    private val dayFormat = DateTimeFormatter.ofPattern("d")


    override fun getScreenView(): DatdogScreenview = DatdogScreenview("ClaimsDateRangeScreen")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retrieve the filter from arguments
        arguments?.let {
            // API 33 and up has the typed getParcelable. Older versions use the untyped call, and
            // the safe cast turns a value of another type into null.
            filter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("CLAIM_FILTER", AdvancedFilter::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("CLAIM_FILTER") as? AdvancedFilter
            }
            // If the filter is missing, create a new one
            filter = filter ?: AdvancedFilter()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CalendarPickerBinding.inflate(inflater, container, false)

        setUpViews()
        return binding.root
    }

    private fun setUpViews() {
        binding.second.setOnClickListener { onCloseClicked(it) }
        binding.confirm.setOnClickListener { onBackClicked(it) }
        binding.third.setOnClickListener { onCancelClicked(it) }
        // Only first applies the range. The other three buttons just dismiss without notifying the
        // listener.
        binding.first.setOnClickListener { onApplyClicked(it) }

        // Sets dates that will have an event indicator.
        val events: MutableList<CalendarEvent> = ArrayList()
        // The single event uses the current time, so the indicator marks today only.
        events.add(CalendarEvent("", "", Date()))
        binding.calendar.setEvents(events)

        //set the current start date
        filter?.startDate?.let {
            // Calendar.MONTH is zero-based, and it is passed to the picker unchanged.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = DateFormatUtils.toMillis(it)
            binding.calendar.setStartDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        //set the current End date
        filter?.endDate?.let {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = DateFormatUtils.toMillis(it)
            binding.calendar.setEndDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        binding.calendar.refresh()

    }


    private fun onCloseClicked(view: View){
        dismiss()
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onApplyClicked(view: View) {
        applyDateRange()
    }

    //Apply when user clicks apply
    private fun applyDateRange() {
        try {

            val selectedDates = binding.calendar.selectedDates

            //Check if User did not select 2 dates
            if (selectedDates?.first == null || selectedDates.second == null) {
                AlertDialogHelper.showConfirmDialog(
                    requireActivity(),
                    title = null,
                    message = getString(R.string.date_range_selection_error)
                )

                return
            }

            val startCal = Calendar.getInstance()
            // Both values are non-null here because of the check above.
            startCal.timeInMillis = (selectedDates.first!!)
            val endCal = Calendar.getInstance()
            endCal.timeInMillis = (selectedDates.second!!)

            // startDate and endDate must be written before formatDateRange(this), which parses
            // them back from the filter.
            filter?.apply {
                startDate = DateFormatUtils.toDateString(startCal)
                endDate = DateFormatUtils.toDateString(endCal)
                // toDateString must produce MM/dd/yyyy, because formatDateRange parses with
                // fullDateFormat. A mismatch throws and is handled by the catch below.
                localDateStatus = getString(R.string.date_range_status_prefix) + formatDateRange(this)
            }

            // Communicate the applied filter to the listener
            filter?.let { filterListener?.onDateRangeFilterApplied(it) }

            // The sheet closes only after the listener has received the filter.
            dismiss()
        } catch (ex: Exception) {
            // Any failure shows the same error dialog as an incomplete selection, and the sheet
            // stays open.
            ex.printStackTrace()

            AlertDialogHelper.showConfirmDialog(
                requireActivity(),
                title = null,
                message = getString(R.string.date_range_selection_error)
            )
        }
    }


    // Function to format the date range
    private fun formatDateRange(filter: AdvancedFilter): String {
        // Parse the start and end date strings into LocalDate objects
        val startDate = LocalDate.parse(filter.startDate, fullDateFormat)
        // Same month, e.g. days 3 and 17: "<Mon> 3-17, <year>". Different months: "<Mon> 3- <Mon>
        // 17, <year>". Different years: each end gets its own year, joined by " - ".
        val endDate = LocalDate.parse(filter.endDate, fullDateFormat)

        // Check if the start and end date are in the same year
        return if (startDate.year == endDate.year) {

            // If they are in the same year, check if they are in the same month
            if (startDate.month == endDate.month) {
                // If they are in the same month, return the date range in the same month
                "${startDate.format(monthFormat)} ${startDate.format(dayFormat)}-${endDate.format(dayFormat)}, ${startDate.year}"
            } else {
                // If they are not in the same month, return the date range in different months
                "${startDate.format(monthFormat)} ${startDate.format(dayFormat)}- ${endDate.format(monthFormat)} ${endDate.format(dayFormat)}, ${startDate.year}"
            }
        } else {
            // If they are not in the same year, return the date range in different years
            "${startDate.format(monthFormat)} ${startDate.format(dayFormat)}, ${startDate.year} - ${endDate.format(monthFormat)} ${endDate.format(dayFormat)}, ${endDate.year}"
        }
    }

    // Function to set the filter listener
    fun setFilterListener(listener: DateRangeFilterListener) {
        // The listener is held only in a field, not in arguments. After the fragment is recreated
        // it is null until set again, and Apply then updates the filter without notifying anyone.
        filterListener = listener
    }

}
