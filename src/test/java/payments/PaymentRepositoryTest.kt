/*
 * Robolectric tests that run PaymentRepository against the stub server held by StubBackend,
 * already signed in. A bill is prefilled, submitted and its receipts uploaded; a future date and
 * an oversized receipt are refused; service types are fetched and stored. submitDocuments takes
 * the claim that submitBill returned, so submission has to come first. Results are cast straight
 * to ApiResult.Success or Failure, so a result of the other kind fails the test with a
 * ClassCastException.
 */
package payments

import stubbackend.StubBackend
import android.net.Uri
import app.payments.PaymentRepository
import com.ixbedor.mobile30.feature.dependents.models.Dependent
import com.ixbedor.mobile30.feature.payees.models.Payee
import com.ixbedor.mobile30.feature.payments_screen.models.PayProviderData
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceType
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentRepositoryTest {
    /**
     * JUnit makes a new instance for each test, so every test starts its own stub server and signs
     * in. stop() shuts that server down and restores ServerConfig.environment.
     */
    private val s = StubBackend().apply { signIn("alice", "Passw0rd!") }
    private val repository = PaymentRepository(s.restApi, s.soapApi, s.prefs, s.appData, s.app)

    @After
    fun stop() = s.close()

    private fun file(name: String, size: Int): Uri =
        Uri.fromFile(File(s.app.cacheDir, name).apply { writeBytes(ByteArray(size)) })

    /**
     * daysAgo moves the service date back from now, so bill(-3) dates it three days ahead.
     * Receipts go into the optional receipts list, which is empty by default.
     */
    private fun bill(daysAgo: Long = 1, vararg receipts: Uri) = PayProviderData(
        selectedProvider = Payee(payeeId = "801", name = "Riverside Family Clinic"),
        serviceDate = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo),
        expenseAmount = BigDecimal("42.50"),
        serviceFor = Dependent(id = "3001"),
        serviceType = ServiceType(id = "101"),
        mReceiptsOptional = arrayListOf(*receipts)
    )

    @Test
    fun aBillIsCheckedThenSubmittedAndItsReceiptsUploaded() = runBlocking {
        val legal = repository.prefillPayProvider(bill()) as ApiResult.Success
        assertTrue(legal.data!!.legalText!!.contains("$42.50 Office Visit"))
        val receipt = file("bill.jpg", 4096)
        val data = bill(1, receipt)
        val claim = (repository.submitBill(data) as ApiResult.Success).data!!
        assertNotNull(claim.chargeId)
        assertEquals(claim, (repository.submitDocuments(claim, data) as ApiResult.Success).data)
        // A successful upload removes the local receipt file, while the refused upload in the next
        // test leaves its file in place.
        assertFalse(File(receipt.path!!).exists())
    }

    @Test
    fun theServerRefusesFutureDatesAndLargeReceipts() = runBlocking {
        val future = repository.submitBill(bill(-3))
        assertEquals("The date of service can't be in the future.", (future as ApiResult.Failure).message)
        // 11 shl 20 is 11 × 1,048,576 = 11,534,336 bytes, just over the 10 MB named in the
        // expected message.
        val scan = file("scan.pdf", 11 shl 20)
        val data = bill(1, scan)
        val claim = (repository.submitBill(data) as ApiResult.Success).data!!
        assertEquals("scan.pdf is larger than 10 MB.", (repository.submitDocuments(claim, data) as ApiResult.Failure).message)
        assertTrue(File(scan.path!!).exists())
    }

    @Test
    fun serviceTypesAreFetchedForTheDateAndKept() = runBlocking {
        val types = repository.fetchServiceTypes("01/15/2025") as ApiResult.Success
        assertTrue(types.data!!.any { it.id == "101" && it.allowPayProviderOnServiceType })
        assertEquals(types.data!!.size, s.appData.getServiceTypes().size)
    }
}
