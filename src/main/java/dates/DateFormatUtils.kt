package dates

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates as the server sends and takes them, which is also how the screens show them: MM/dd/yyyy. */
object DateFormatUtils {

    const val DATE_PATTERN = "MM/dd/yyyy"

    /** A new formatter per call; SimpleDateFormat is not thread-safe. Strict: 13/01/2020 fails. */
    private fun formatter() = SimpleDateFormat(DATE_PATTERN, Locale.US).apply { isLenient = false }

    fun format(millis: Long): String = formatter().format(Date(millis))

    fun formatDate(millis: Long): String = format(millis)

    fun formatDate(calendar: Calendar): String = formatter().format(calendar.time)

    fun toDateString(calendar: Calendar): String = formatDate(calendar)

    fun toDisplayDate(calendar: Calendar): String = formatDate(calendar)

    fun toServerDate(millis: Long): String = format(millis)

    /** Midnight (local time) of the given day; throws ParseException on another format. */
    fun toMillis(date: String): Long = formatter().parse(date)!!.time

    fun serverDateToMillis(date: String): Long = toMillis(date)
}
