/*
 * Checks that ClaimsHelper.mapStatus sorts raw claim status strings into four group names, with
 * several raw statuses sharing a group and anything unmatched falling to InProgress.
 */
package com.ixbedor.mobile30.feature.claims_screen.helper

import org.junit.Assert.assertEquals
import org.junit.Test

class ClaimsHelperTest {
    @Test
    fun statusesFallIntoTheirGroupsAndUnknownOnesAreInProgress() {
        assertEquals("ReadyForAction", ClaimsHelper.mapStatus("Ready for Action"))
        assertEquals("ReadyForAction", ClaimsHelper.mapStatus("Action Required"))
        assertEquals("Paid", ClaimsHelper.mapStatus("Closed"))
        assertEquals("Incomplete", ClaimsHelper.mapStatus("Pending, Documents Needed"))
        // Approved and an unlisted string both give InProgress, so this pair cannot tell an
        // explicit mapping from the fallback.
        assertEquals("InProgress", ClaimsHelper.mapStatus("Approved"))
        assertEquals("InProgress", ClaimsHelper.mapStatus("Something new"))
        // The match is exact, case included.
        assertEquals("InProgress", ClaimsHelper.mapStatus("ready for action"))
    }
}
