/*
 * Drives the claims screens through Launcher against a stub server started once for the whole
 * class. Each test goes from the dashboard's bottom nav into ClaimsActivity and reads rows through
 * view bindings of its two RecyclerViews, itemList and listView. Helpers open a claim's details by
 * scrolling to and tapping its row, and find the details fragment's children by tag.
 * Launcher.waitFor polls throughout because screens load asynchronously. Tests cover grouped
 * statuses, search, document preview, receipt upload with discard and keep, and the status and
 * date filter sheets.
 */
package com.ixbedor.mobile30.feature.claims_screen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActionRowBinding
import app.ui.binding.CardBinding
import app.ui.binding.CardItemBinding4
import app.ui.binding.DetailScreenBinding
import app.ui.binding.ListScreenBinding
import app.ui.binding.PdfViewerBinding
import com.ixbedor.mobile30.R
import com.ixbedor.mobile30.feature.claims_screen.activities.ClaimsActivity
import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimDetailsFragment
import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimsFilterFragment
import com.ixbedor.mobile30.feature.claims_screen.fragments.PreviewDocumentFragment
import com.ixbedor.mobile30.feature.payments_screen.fragments.UploadOptionsBottomSheetFragment
import host.Launcher
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.StringIds

/** Claims jobs from the start: the list in its status groups, a search, details and documents, a receipt upload. */
@RunWith(RobolectricTestRunner::class)
class ClaimsJobTest {
    companion object {
        /**
         * Runs once before any test in the class; the server's state then carries over from one
         * test to the next.
         */
        @JvmStatic @BeforeClass
        fun startServer() { Launcher.startServer() }
    }

    /**
     * Set by toClaims and read by every other helper, so each test must call toClaims first.
     */
    private lateinit var claims: FragmentActivity

    /** Dashboard → Claims in the bottom nav; the list screen once its first load has come. */
    private fun toClaims(): ListScreenBinding {
        // Tapping the nav item must open ClaimsActivity; the list binding then wraps the view of
        // its first fragment.
        claims = Launcher.click(Launcher.toDashboard(), R.id.nav_claims) as FragmentActivity
        assertTrue(claims.javaClass.name, claims is ClaimsActivity)
        val list = ListScreenBinding.bind(claims.supportFragmentManager.fragments[0].requireView())
        // Polls until listView's adapter has rows, which means the first load has arrived.
        Launcher.waitFor { (list.listView.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** Each row of a claims list as its adapter binds it. */
    private fun rows(rv: RecyclerView): List<CardBinding> {
        // The unchecked cast lets any adapter create and bind holders through the generic API.
        @Suppress("UNCHECKED_CAST") val a = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A fresh holder, created with view type 0, is bound for every position, so each row is
        // read even when it is not laid out on screen.
        return (0 until a.itemCount).map { i -> CardBinding.bind(a.createViewHolder(rv, 0).also { a.bindViewHolder(it, i) }.itemView) }
    }

    private fun providers(rv: RecyclerView) = rows(rv).map { it.thirdLabel.text.toString() }

    /** Opens the claim of [provider] and [amount] from its row, scrolled to in the list; its details once loaded. */
    private fun open(list: ListScreenBinding, provider: String, amount: String): DetailScreenBinding {
        // A row matches on both provider and amount text, since one provider can have several
        // claims.
        fun CardBinding.isIt() = thirdLabel.text == provider && title.text == amount
        // Uses whichever of the two lists holds the claim; first throws if neither does.
        val rv = listOf(list.itemList, list.listView).first { rv -> rows(rv).any { it.isIt() } }
        // Scrolling only requests a layout, so the wait below polls until the matching row is an
        // attached child before tapping its button.
        rv.scrollToPosition(rows(rv).indexOfFirst { it.isIt() })
        lateinit var row: CardBinding
        Launcher.waitFor { (0 until rv.childCount).map { CardBinding.bind(rv.getChildAt(it)) }.firstOrNull { it.isIt() }?.also { row = it } != null }
        Launcher.tap(row.actionButton)
        lateinit var details: DetailScreenBinding
        Launcher.waitFor {
            // Polling continues until the details fragment exists and shows this claim's provider,
            // so the binding does not read a previous claim's details.
            val f = claims.supportFragmentManager.findFragmentByTag(ClaimDetailsFragment.tag)?.view ?: return@waitFor false
            details = DetailScreenBinding.bind(f)
            details.timeRow.valueText.text == provider
        }
        return details
    }

    /**
     * Searches the details fragment's child manager, where the preview and the upload sheet are
     * added; the !! throws if details are not open.
     */
    private fun child(tag: String) = claims.supportFragmentManager.findFragmentByTag(ClaimDetailsFragment.tag)!!.childFragmentManager.findFragmentByTag(tag)

    @Test
    fun claimsListShowsTheStubsClaimsInStatusGroups() {
        val list = toClaims()
        assertEquals(setOf("CityCare Pharmacy", "Little Steps Daycare"), providers(list.itemList).toSet())
        // Other jobs may add claims or change one (the stub lives for the whole run): these stay.
        val others = rows(list.listView).associate { it.thirdLabel.text.toString() + " " + it.title.text to it.firstLabel.text.toString() }
        // Keys join the provider, a space and the amount, and each value is that row's status
        // label text.
        assertEquals(claims.getString(StringIds.status_paid), others["Bright Smile Dental \$120.00"])
        assertEquals(claims.getString(StringIds.status_paid), others["Riverside Family Clinic \$180.00"])
        assertEquals(claims.getString(StringIds.status_in_progress), others["Clear View Optical \$210.00"])
        // Both lists are laid out on the screen, row by row, one after the other.
        assertTrue(list.listView.isShown && list.listView.childCount == list.listView.adapter!!.itemCount)
        assertTrue(list.itemList.isShown && list.itemList.childCount == 2)
    }

    @Test
    fun aSearchNarrowsTheList() {
        val list = toClaims()
        // The search field filters as text is set. The wait ends once only that provider is left,
        // and its two claims keep the order $95.00 then $180.00.
        list.searchView.setText("Riverside")
        Launcher.waitFor { providers(list.listView).all { it == "Riverside Family Clinic" } }
        assertEquals(listOf("\$95.00", "\$180.00"), rows(list.listView).map { it.title.text.toString() })
    }

    @Test
    fun claimDetailsListItsDocuments() {
        val details = open(toClaims(), "Bright Smile Dental", "\$120.00")
        assertEquals("Paid", details.nameText.text.toString())
        assertEquals("\$120.00", details.headerRow.valueText.text.toString())
        assertEquals("Emma Morgan", details.footerRowB.valueText.text.toString())
        assertEquals(View.VISIBLE, details.bottomRow.visibility)
        val docs = details.list.adapter!!
        // One document is on this claim. The wait makes sure its row is laid out before it is
        // bound and tapped.
        assertEquals(1, docs.itemCount)
        Launcher.waitFor { details.list.childCount == 1 }
        val doc = CardItemBinding4.bind(details.list.getChildAt(0))
        assertEquals(claims.getString(StringIds.image_receipt), doc.titleText.text.toString())
        // Tapping the document opens the preview as a child of the details fragment, showing the
        // photo view under the default image file name.
        Launcher.tap(doc.root)
        Launcher.waitFor { child(PreviewDocumentFragment.tag)?.view != null }
        val preview = PdfViewerBinding.bind(child(PreviewDocumentFragment.tag)!!.requireView())
        assertEquals(claims.getString(app.resources2.R.string.default_image_file_name), preview.pageLabel.text.toString())
        assertEquals(View.VISIBLE, preview.photoView.visibility)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aReceiptIsUploadedToAClaimThatNeedsOne() {
        val list = toClaims()
        // Opens the claim that needs documents, taps Add Receipt, then the upload sheet's second
        // option, and answers the picker with a 4×4 PNG written to the cache directory.
        fun pickReceipt(): DetailScreenBinding {
            val details = open(list, "Riverside Family Clinic", "\$95.00")
            assertEquals("Pending, Documents Needed", details.nameText.text.toString())
            assertEquals(View.VISIBLE, details.summaryCard.root.visibility)
            Launcher.tap(details.summaryCard.addReceiptButton)
            Launcher.waitFor { child(UploadOptionsBottomSheetFragment.TAG)?.view != null }
            Launcher.tap(ActionRowBinding.bind(child(UploadOptionsBottomSheetFragment.TAG)!!.requireView()).labelTwo)
            // The sheet's option must have started an ACTION_OPEN_DOCUMENT intent for a result;
            // the test supplies that result itself.
            val picked = shadowOf(claims).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picked.intent.action)
            val file = File(claims.cacheDir, "receipt.png")
            file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Delivers the file Uri to the activity as if the document picker had returned it.
            shadowOf(claims).receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            // Laid out as the screen shows it: each picked receipt is a row with its picture.
            Launcher.waitFor { details.summaryCard.requiredReceiptsList.childCount == 1 }
            return details
        }
        // Discard leaves the claim and uploads nothing: opened again, it has no document.
        pickReceipt()
        // Going back with an unsent receipt asks whether to discard or keep it, and Discard closes
        // the details.
        claims.onBackPressedDispatcher.onBackPressed()
        Launcher.tapInDialog(claims.getString(R.string.discard))
        Launcher.waitFor { claims.supportFragmentManager.findFragmentByTag(ClaimDetailsFragment.tag) == null }
        val details = pickReceipt()
        // Reopened after the discard, the claim has no document section.
        assertEquals(View.GONE, details.bottomRow.visibility)
        claims.onBackPressedDispatcher.onBackPressed()
        // Keeping the attachments leaves the details open with the picked receipt still listed.
        Launcher.tapInDialog(claims.getString(R.string.keep_my_attachments))
        Launcher.follow(claims, 2_000)
        assertTrue(details.root.isShown && details.summaryCard.requiredReceiptsList.childCount == 1)
        // Submit uploads the receipt. Once the status reads Processing, one document is listed and
        // no receipt is left waiting.
        Launcher.tap(details.summaryCard.submitButton)
        // The app's own second details call, after the upload, shows the stub's new document.
        Launcher.waitFor { details.nameText.text == "Processing" }
        assertEquals(1, details.list.adapter!!.itemCount)
        assertEquals(0, details.summaryCard.requiredReceiptsList.adapter!!.itemCount)
    }

    @Test
    fun aStatusAndADatePresetChosenByTheirLabelsFilterTheClaims() {
        val list = toClaims()
        // The list fragment owns the filter sheet as a child, so the sheet is looked up in its
        // child manager.
        val fragment = claims.supportFragmentManager.fragments[0]
        // Taps the button, waits for the sheet's view, taps the option with the given label, then
        // Apply.
        fun choose(button: View, label: String) {
            Launcher.tap(button)
            lateinit var sheet: View
            Launcher.waitFor { fragment.childFragmentManager.findFragmentByTag(ClaimsFilterFragment.TAG)?.view?.let { sheet = it } != null }
            Launcher.tap(Launcher.findText(sheet, label)!!)
            Launcher.tap(Launcher.findText(sheet, "Apply")!!)
        }
        choose(list.primaryButton, "Paid")
        // The button text shows the chosen filter.
        assertEquals("Status: Paid", list.primaryButton.text.toString())
        // Polls until every row's status label is the paid one.
        Launcher.waitFor { rows(list.listView).map { it.firstLabel.text.toString() }.toSet() == setOf(claims.getString(StringIds.status_paid)) }
        // The date preset is applied on top of the Paid filter, so both filters narrow the list
        // together.
        choose(list.secondaryButton, "This Week")
        assertEquals("Date: This Week", list.secondaryButton.text.toString())
        // Alice's paid claims are 12 and 40 days old: none is left, and the screen says so.
        Launcher.waitFor { list.emptyText.isShown && !list.listView.isShown }
    }
}
