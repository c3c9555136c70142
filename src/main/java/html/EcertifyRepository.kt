/*
 * buildHtml fills one fixed HTML page from the provider details and the claim. Each label and
 * value pair goes through row, which escapes both parts. A signature bitmap, when present, is
 * inlined as a base64 PNG image.
 */
package html

import android.graphics.Bitmap
import android.util.Base64
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import com.ixbedor.mobile30.feature.ecertify_screen.models.EcertifyProviderDetails
import java.io.ByteArrayOutputStream

/**
 * Builds the provider certification document shown in ECertifyFragment's WebView and printed to
 * the PDF that is uploaded with the claim.
 */
object EcertifyRepository {

    fun buildHtml(providerDetails: EcertifyProviderDetails, claim: Claim): String {
        val p = providerDetails
        // Blank parts are dropped. For example, address1 "12 Main" with address2 "" gives "12
        // Main", and two blank parts give "".
        val address = listOf(p.address1, p.address2).filterNot { it.isNullOrBlank() }.joinToString(", ")
        // Only nulls are dropped here, not blanks. City "Austin", state "TX" and zip "78701" give
        // "Austin, TX 78701".
        val place = listOfNotNull(p.city, listOfNotNull(p.state, p.zipcode).joinToString(" ")).joinToString(", ")
        // The signature's data URI is not escaped. With NO_WRAP, base64 output holds only letters,
        // digits, "+", "/" and "=".
        return """<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
<style>body{font-family:sans-serif;font-size:14px}td{padding:4px 8px;vertical-align:top}th{text-align:left;padding:4px 8px}</style></head><body>
<h2>Dependent Care Provider Certification</h2>
<p>I certify that I provided the dependent care services described below.</p>
<table>
${row("Service for", claim.serviceFor)}${row("Date of service", claim.dateOfService)}${row("Service type", claim.serviceTypeName)}${row("Claim amount", claim.claimAmount)}${row("Submitted", claim.submitDate)}
</table>
<h3>Provider</h3>
<table>
${row("Name", p.name)}${row("Address", address)}${row("City, state, zip", place)}${row("Email", p.email)}
</table>
<h3>Signature</h3>
${p.signature?.let { "<p><img alt=\"signature\" style=\"max-width:100%;height:80px\" src=\"data:image/png;base64,${png(it)}\"></p>" } ?: ""}
<p>${esc(p.signaturePrintedName)}</p>
</body></html>"""
    }

    private fun row(label: String, value: String?) = "<tr><th>${esc(label)}</th><td>${esc(value)}</td></tr>"

    /**
     * The ampersand is replaced first, so the entities added later are not escaped twice: "a<b"
     * becomes "a&lt;b", not "a&amp;lt;b". Null becomes "".
     */
    private fun esc(s: String?) =
        (s ?: "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun png(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        // PNG is lossless, so compress ignores the quality value of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        // NO_WRAP keeps the base64 text on one line, so the data URI has no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
