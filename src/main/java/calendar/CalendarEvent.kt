package calendar

import java.util.Date

/** A day marked on the CalendarPicker. */
data class CalendarEvent(val title: String, val description: String, val date: Date)
