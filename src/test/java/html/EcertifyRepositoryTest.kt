/*
 * Checks the HTML that EcertifyRepository.buildHtml produces from a claim and a provider. Every
 * claim and provider field must appear, markup characters in the provider name must come out as
 * entities, and an image tag must appear only once the provider has a signature bitmap.
 */
package html

import android.graphics.Bitmap
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import com.ixbedor.mobile30.feature.ecertify_screen.models.EcertifyProviderDetails
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EcertifyRepositoryTest {
    private val claim = Claim(serviceFor = "Emma Morgan", dateOfService = "05/03/2026", serviceTypeName = "Day care", claimAmount = "$600.00")
    /**
     * The name holds <, > and & to exercise escaping.
     */
    private val provider = EcertifyProviderDetails(name = "Little Steps <Daycare> & Co", address1 = "77 Oak Ave", address2 = "",
        city = "Springfield", state = "IL", zipcode = "62703", email = "care@example.com", signaturePrintedName = "Jane Steps")

    @Test
    fun documentCarriesTheClaimAndTheProviderEscaped() {
        val html = EcertifyRepository.buildHtml(provider, claim)
        // City, state and zip are expected joined as "City, ST zip".
        listOf("Emma Morgan", "05/03/2026", "Day care", "$600.00", "77 Oak Ave", "Springfield, IL 62703", "care@example.com", "Jane Steps")
            .forEach { assertTrue(it, html.contains(it)) }
        assertTrue(html.contains("Little Steps &lt;Daycare&gt; &amp; Co"))
        // The raw name must not appear, so it can't be read as a tag.
        assertFalse(html.contains("<Daycare>"))
        assertFalse("no signature drawn, no image", html.contains("<img"))
    }

    @Test
    fun signatureIsEmbeddedAsPng() {
        // JUnit makes a new instance per test, so setting the signature here leaves the other test
        // without one.
        provider.signature = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)
        assertTrue(EcertifyRepository.buildHtml(provider, claim).contains("src=\"data:image/png;base64,"))
    }
}
