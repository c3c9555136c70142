/*
 * Checks DateFormatUtils formatting and parsing in month/day/year form, using Calendars built in
 * the default time zone.
 */
package dates

import java.text.ParseException
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class DateFormatUtilsTest {
    /**
     * clear() zeroes the time fields, so each day is local midnight. serverDateToMillis must then
     * give back exactly that instant.
     */
    private fun day(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(year, month, day) }

    @Test
    fun formatsAndParsesTheServerAndDisplayFormat() {
        val march5 = day(2024, Calendar.MARCH, 5)
        assertEquals("03/05/2024", DateFormatUtils.formatDate(march5))
        assertEquals("03/05/2024", DateFormatUtils.toDisplayDate(march5))
        // Adding 13 hours still falls on March 5 in local time, so the server form keeps the same
        // day.
        assertEquals("03/05/2024", DateFormatUtils.toServerDate(march5.timeInMillis + 13 * 3_600_000L))
        assertEquals(march5.timeInMillis, DateFormatUtils.serverDateToMillis("03/05/2024"))
        assertEquals("12/31/1999", DateFormatUtils.toDateString(day(1999, Calendar.DECEMBER, 31)))
        val leap = DateFormatUtils.toMillis("02/29/2024")
        assertEquals("02/29/2024", DateFormatUtils.format(leap))
    }

    @Test(expected = ParseException::class)
    fun rejectsAnImpossibleDate() {
        // Month 13 doesn't exist, so parsing must fail with ParseException instead of rolling over
        // into the next year.
        DateFormatUtils.toMillis("13/01/2020")
    }
}
