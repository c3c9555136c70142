/*
 * Holds the employer settings that Gson decodes from JSON, with each field bound through
 * @SerializedName to a key of the same name.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * A key that is absent from the JSON therefore stays null, or stays an empty list for
 * marketingCampaigns. The Boolean flags are nullable, so a caller can tell a missing flag from an
 * explicit false.
 */
data class EmployerSettingsResponse(
    @field:SerializedName("webSuccessFail")
    var webSuccessFail: String? = null,
    @field:SerializedName("webFailException")
    var webFailException: String? = null,
    @field:SerializedName("failMessage")
    var failMessage: String? = null,
    @field:SerializedName("employerExperience")
    var employerExperience: String? = null,
    @field:SerializedName("marketingCampaigns")
    var marketingCampaigns: ArrayList<String> = ArrayList(),
    @field:SerializedName("disableProfileUpdates")
    var disableProfileUpdates: Boolean? = null,
    @field:SerializedName("disableDependentUpdates")
    var disableDependentUpdates: Boolean? = null,
    @field:SerializedName("disablePayProvider")
    var disablePayProvider: Boolean? = null,
    @field:SerializedName("disableReimburseMyself")
    var disableReimburseMyself: Boolean? = null,
    @field:SerializedName("disableDocumentUpload")
    var disableDocumentUpload: Boolean? = null,
    @field:SerializedName("disablePaymentCardLink")
    var disablePaymentCardLink: Boolean? = null,
    @field:SerializedName("showCommunicationPreferences")
    var showCommunicationPreferences: Boolean? = null,
    @field:SerializedName("disableDcapEcertify")
    var disableDcapEcertify: Boolean? = null,
    @field:SerializedName("disableEmailOptionInMfa")
    var disableEmailOptionInMfa: Boolean? = null,
    @field:SerializedName("disableDisplayChat")
    var disableDisplayChat: Boolean? = null
)
