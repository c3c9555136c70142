package com.ixbedor.mobile30.optumbank.calendarpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.CalendarView
import calendar.CalendarEvent
import java.util.Calendar

/**
 * A month calendar that picks a date range: the first tap sets the start, the next tap on or after
 * it sets the end, and a tap before the start (or after a full range) starts over.
 */
class CalendarPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CalendarView(context, attrs) {

    private var start: Long? = null
    private var end: Long? = null
    private var events: List<CalendarEvent> = emptyList()

    /** Start and end, each the day's midnight in millis, or null while not picked. */
    val selectedDates: Pair<Long?, Long?>
        get() = Pair(start, end)

    init {
        setOnDateChangeListener { _, year, month, day ->
            val picked = dayMillis(year, month, day)
            val from = start
            if (from == null || end != null || picked < from) {
                start = picked
                end = null
            } else {
                end = picked
            }
        }
    }

    /** Days that carry an event. */
    fun setEvents(events: List<CalendarEvent>) {
        this.events = events
    }

    /** [month] is zero-based, as in Calendar. */
    fun setStartDate(year: Int, month: Int, day: Int) {
        start = dayMillis(year, month, day)
    }

    fun setEndDate(year: Int, month: Int, day: Int) {
        end = dayMillis(year, month, day)
    }

    /** Shows the month of the start date, if there is one. */
    fun refresh() {
        start?.let { date = it }
    }

    private fun dayMillis(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis
}
