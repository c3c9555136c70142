/*
 * Collapses the many raw claim status strings into four display categories and returns the
 * category name as a string. Matching is exact and case-sensitive. Any status not listed falls
 * into the same InProgress result as the explicit in-progress group.
 */
package com.ixbedor.mobile30.feature.claims_screen.helper

object ClaimsHelper {
    /**
     * Returns the enum constant's name, so callers get strings such as "ReadyForAction". For
     * example, "Action Required" maps to "ReadyForAction", while "action required" differs in
     * case, reaches else, and yields "InProgress".
     */
    fun mapStatus(status: String): String {
        return when (status) {
            "Not Submitted",
            "Voided",
            "Pending, Documents Needed",
            "Filing Cabinet",
            "Ineligible, Repayment Required",
            "Returned Claim Form",
            "Paid, Documents Needed",
            "Reimbursement Voided",
            "Incomplete",
            "Ineligible",
                -> {
                // This group also takes voided and ineligible statuses, not only those needing
                // documents.
                ClaimsStatus.Incomplete.toString()
            }

            "Paid by prior Administrator",
            "Out of Pocket",
            "Paid",
            "Paid, Documents Not Received, Added to Wages",
            "Paid, Adj Status TBD",
            "Closed",
            "Paid By Other",
                -> {
                // Closed, out-of-pocket and paid-by-others statuses all count as Paid here.
                ClaimsStatus.Paid.toString()
            }

            "Ready for Action",
            "Action Required",
                -> {
                ClaimsStatus.ReadyForAction.toString()
            }

            "Partially Approved",
            "Processing",
            "Partially Paid, Under Review",
            "Approved, Processing Reimbursement",
            "Partially Approved, Under New Review",
            "Partially Approved, Repayment Required",
            "Attached Returned Claim Form",
            "In Progress",
            "Partial Repayment Received",
            "Payment Notice Sent to Provider",
            "Under Review",
            "Repayment Received",
            "To Be Partially Added to Wages",
            "Ineligible, Under New Review",
            "Ready For Payment to Provider",
            "Repayment Processing",
            "Approved, processing claim payment",
            "Paid, Under Review",
            "Partially Paid",
            "To Be Added to Wages",
            "Health Plan Adjustment, Repayment Required",
            "Approved",
            "Pending, Funds Verification",
            "Processing reimbursement, sent if future funds received",
            "Loaded Awaiting Action",
            "Ineligible, Card Suspended, Repayment Required",
            "Partially Approved, Processing Reimbursement",
                -> {
                ClaimsStatus.InProgress.toString()
            }

            else -> ClaimsStatus.InProgress.toString()
        }
    }
    /**
     * The constant names are the exact strings mapStatus returns, so renaming a constant changes
     * what callers receive.
     */
    enum class ClaimsStatus {
        Paid, InProgress, ReadyForAction, Incomplete
    }
}
