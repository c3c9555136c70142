/*
 * Tests ClaimsRepository.submitProviderDocuments against a StubBackend that is signed in for each
 * test. claim picks a claim by provider and status from a getClaims call with an empty
 * AdvancedFilter. file writes a file of a given byte count into the cache directory, and upload
 * sends those Uris with the claim's id and charge id. Tests then check the ApiResult and whether
 * the local file still exists.
 */
package claims

import stubbackend.StubBackend
import android.net.Uri
import claims.repository.ClaimsRepository
import com.ixbedor.mobile30.feature.claims_screen.models.AdvancedFilter
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimsResponse
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClaimUploadTest {
    /**
     * Signed in at construction, so the repository's calls run as that user; stop closes the stub
     * after each test.
     */
    private val s = StubBackend().apply { signIn("alice", "Passw0rd!") }
    private val repository = ClaimsRepository(s.restApi, s.prefs, s.appData, s.app)

    @After
    fun stop() = s.close()

    private fun file(name: String, size: Int): Uri =
        Uri.fromFile(File(s.app.cacheDir, name).apply { writeBytes(ByteArray(size)) })

    private fun claim(provider: String, status: String): Claim = runBlocking {
        // The casts throw if the call failed or returned another type, and first throws if no
        // claim matches both provider and status.
        val claims = (repository.getClaims(AdvancedFilter()) as ApiResult.Success).data as ClaimsResponse
        claims.claims!!.first { it.providerName == provider && it.claimStatus == status }
    }

    private fun upload(claim: Claim, vararg files: Uri) = runBlocking {
        // Both ids must be non-null; the Uris go in as an ArrayList in the order given.
        repository.submitProviderDocuments(claim.claimId!!, claim.chargeId!!, arrayListOf(*files))
    }

    @Test
    fun aReceiptIsAddedAndItsFileRemoved() {
        val receipt = file("receipt.jpg", 2048)
        assertTrue(upload(claim("CityCare Pharmacy", "Ready for Action"), receipt) is ApiResult.Success)
        // A successful upload deletes the local file it sent.
        assertFalse(File(receipt.path!!).exists())
    }

    @Test
    fun theServerRefusesLargeFilesAndLockedClaims() {
        // 11 shl 20 is 11 × 1,048,576 = 11,534,336 bytes, over the 10 MB the error message names.
        val big = file("big.pdf", 11 shl 20)
        val large = upload(claim("CityCare Pharmacy", "Ready for Action"), big)
        assertEquals("big.pdf is larger than 10 MB.", (large as ApiResult.Failure).message)
        // A refused upload keeps the file, so the receipt can be sent again.
        assertTrue(File(big.path!!).exists())
        // This file is only 100 bytes, so the refusal comes from the claim's status, not the
        // file's size.
        val locked = upload(claim("Riverside Family Clinic", "Paid"), file("r.jpg", 100))
        assertEquals("Documents can't be added to this claim.", (locked as ApiResult.Failure).message)
    }
}
