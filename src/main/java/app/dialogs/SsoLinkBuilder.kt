/*
 * Builds portal URLs by concatenating strings onto ServerConfig.baseUrl. Most builders append a
 * fixed query after the SSO prefix: sessionId, jobId (taken from employeeId), a fixed locationId,
 * linkId and cycmobile=true. These builders differ only in their default linkId, and the mobile
 * chat builder also uses a different locationId. The profile and device-login links skip the SSO
 * prefix. The object holds no state, and the base URL is read again on every call.
 */
package app.dialogs

/**
 * Builds SSO and portal links from the configured base URL.
 * Values are inserted into the links as given, without URL-encoding.
 */
object SsoLinkBuilder {

    /**
     * Every builder goes through this getter, so a change to ServerConfig.baseUrl shows up in the
     * next link built.
     */
    fun getBaseUrl(): String = ServerConfig.baseUrl

    /**
     * The prefix ends in "encParams=", and builders append "sessionId=…" with no separator. For
     * base B this gives
     * "B/portal/CC/SSO?encParams=sessionId=S&jobId=E&locationId=…&linkId=…&cycmobile=true".
     */
    fun getSsoBaseUrl(): String = "${getBaseUrl()}/portal/CC/SSO?encParams="

    /**
     * The employee id is sent as jobId. buildDocumentOneUrl also calls this builder with the
     * default linkId.
     */
    fun buildNbtStatementsUrl(sessionId: String, employeeId: String, linkId: String = "nbtstatements"): String {
        return "${getSsoBaseUrl()}sessionId=${sessionId}&jobId=${employeeId}&locationId=2e67f184g32g&linkId=${linkId}&cycmobile=true"
    }

    fun buildPrnbnkacctUrl(sessionId: String, employeeId: String, linkId: String = "prnbnkacct"): String {
        return "${getSsoBaseUrl()}sessionId=${sessionId}&jobId=${employeeId}&locationId=2e67f184g32g&linkId=${linkId}&cycmobile=true"
    }

    fun buildCycBeneficiariesUrl(sessionId: String, employeeId: String, linkId: String = "cycbeneficiaries"): String {
        return "${getSsoBaseUrl()}sessionId=${sessionId}&jobId=${employeeId}&locationId=2e67f184g32g&linkId=${linkId}&cycmobile=true"
    }

    /**
     * buildPrintUrl reuses this builder with the default linkId.
     */
    fun buildCardholderAgreementUrl(sessionId: String, employeeId: String, linkId: String = "the_cardholder_agreement"): String {
        return "${getSsoBaseUrl()}sessionId=${sessionId}&jobId=${employeeId}&locationId=2e67f184g32g&linkId=${linkId}&cycmobile=true"
    }

    /**
     * This builder has the same shape as the others, but its locationId differs from every other
     * SSO builder here.
     */
    fun buildMobileChatUrl(sessionId: String, employeeId: String, linkId: String = "mobilechat"): String {
        return "${getSsoBaseUrl()}sessionId=${sessionId}&jobId=${employeeId}&locationId=1ffd72d644&linkId=${linkId}&cycmobile=true"
    }

    fun buildCommunicationPreferencesUrl(sessionId: String, employeeId: String, linkId: String = "communicationPreferences"): String {
        return "${getSsoBaseUrl()}sessionId=${sessionId}&jobId=${employeeId}&locationId=2e67f184g32g&linkId=${linkId}&cycmobile=true"
    }

    fun buildHelpAndToolsUrl(sessionId: String, employeeId: String, linkId: String = "helpandtools"): String {
        return "${getSsoBaseUrl()}sessionId=${sessionId}&jobId=${employeeId}&locationId=2e67f184g32g&linkId=${linkId}&cycmobile=true"
    }

    fun buildContributionCenterUrl(sessionId: String, employeeId: String, linkId: String = "cntrbtncntr"): String {
        return "${getSsoBaseUrl()}sessionId=${sessionId}&jobId=${employeeId}&locationId=2e67f184g32g&linkId=${linkId}&cycmobile=true"
    }

    /**
     * Given a linkId, this builder produces the same URL as the matching named builder, except for
     * mobile chat, whose locationId differs.
     */
    fun buildLink(sessionId: String, employeeId: String, linkId: String = "accountdetails"): String {
        return "${getSsoBaseUrl()}sessionId=${sessionId}&jobId=${employeeId}&locationId=2e67f184g32g&linkId=${linkId}&cycmobile=true"
    }

    fun buildEmailUrl(sessionId: String, employeeId: String, linkId: String = "cardholderemail"): String {
        return "${getSsoBaseUrl()}sessionId=${sessionId}&jobId=${employeeId}&locationId=2e67f184g32g&linkId=${linkId}&cycmobile=true"
    }

    /** The document center's first row (statements). */
    fun buildDocumentOneUrl(sessionId: String, employeeId: String) = buildNbtStatementsUrl(sessionId, employeeId)

    /** The document center's second row (tax forms). */
    fun buildDocumentTwoUrl(sessionId: String, employeeId: String) = buildTaxCenterUrl(sessionId, employeeId)

    /** The cardholder agreement, for printing. */
    fun buildPrintUrl(sessionId: String, employeeId: String) = buildCardholderAgreementUrl(sessionId, employeeId)

    /**
     * The session id goes into the sso parameter; this link has no employee id or linkId.
     */
    fun buildProfileUrl(sessionId: String): String {
        return "${getBaseUrl()}/portal/hsid/mobile/profile?sso=${sessionId}"
    }

    fun buildDeviceLoginUrl(deviceUniqueId: String): String {
        // The url parameter is already percent-encoded, and Device_unique_id marks where the
        // device id is substituted.
        val template = "/portal/hsid/mobile/login?url=mobile%3FiosType%3DAndroid%26uniqueDeviceToken%3DDevice_unique_id"
        // For id "abc" the result is B +
        // "/portal/hsid/mobile/login?url=mobile%3FiosType%3DAndroid%26uniqueDeviceToken%3Dabc".
        return "${getBaseUrl()}${template.replace("Device_unique_id", deviceUniqueId)}"
    }

    fun buildInvestmentCenterUrl(sessionId: String, employeeId: String, linkId: String = "cdhpinvestmentcenter"): String {
        return "${getSsoBaseUrl()}sessionId=${sessionId}&jobId=${employeeId}&locationId=2e67f184g32g&linkId=${linkId}&cycmobile=true"
    }

    fun buildFaqUrl(sessionId: String, employeeId: String, linkId: String = "hpcfaq"): String {
        return "${getSsoBaseUrl()}sessionId=${sessionId}&jobId=${employeeId}&locationId=2e67f184g32g&linkId=${linkId}&cycmobile=true"
    }

    /**
     * buildDocumentTwoUrl calls this builder with the default "dcnbttaxcenter".
     */
    fun buildTaxCenterUrl(sessionId: String, employeeId: String, linkId: String = "dcnbttaxcenter"): String {
        return "${getSsoBaseUrl()}sessionId=${sessionId}&jobId=${employeeId}&locationId=2e67f184g32g&linkId=${linkId}&cycmobile=true"
    }
}
