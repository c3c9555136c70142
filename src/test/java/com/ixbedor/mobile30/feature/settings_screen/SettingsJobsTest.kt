/*
 * Runs end-to-end jobs, each from a fresh sign-in: settings() and myInfo() reach the Settings tab
 * and My Info, while other tests switch the bottom navigation to Claims or Payments. Launcher taps
 * views, follows the activity each tap starts and polls with waitFor; when an activity finishes
 * for a result, the test passes that result back to its caller by hand through the shadow.
 * settings() also captures the app's AppSharedPref, which stub() and the biometrics test read, so
 * it or myInfo() must run first. stub() posts straight to the stub server to confirm that a change
 * reached the backend, not just the screen.
 */
package com.ixbedor.mobile30.feature.settings_screen

import android.app.Activity
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.MotionEvent
import app.ui.binding.CardBinding
import app.ui.binding.DatePickerBinding
import app.ui.binding.DetailScreenBinding
import app.ui.binding.DetailScrollBinding
import app.ui.binding.ScrollFormBinding
import app.ui.binding.WebPageBinding
import com.github.gcacace.signaturepad.views.SignaturePad
import app.ui.binding.DetailsBinding
import app.ui.binding.DetailCardBinding
import app.ui.binding.FormScreenBinding
import app.ui.binding.ListScreenBinding
import app.ui.binding.MainScreenBinding
import app.ui.binding.SectionPanelBinding
import app.settings.SettingsFragment
import app.ui.binding.SettingsPanelBinding
import app.ui.binding.SettingsScreenBinding
import app.ui.binding.SettingsMenuBinding
import app.ui.binding.SummaryPanelBinding
import app.ui.binding.ProgressLayoutBinding
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixbedor.mobile30.R
import com.ixbedor.mobile30.data.AppSharedPref
import host.Launcher
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs reached from the Settings, Claims and Payments tabs, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's height: My Info's biometrics box lies below a small default screen
class SettingsJobsTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() { Launcher.startServer() }
    }

    /**
     * Set only by settings(); being lateinit, it throws if read before that.
     */
    private lateinit var prefs: AppSharedPref

    /** Asks the stub server directly, as the signed-in employee. */
    private fun stub(path: String, fields: String = ""): String {
        // The server object from startServer supplies the base URL, and the requested paths sit
        // under /portal/mobile/.
        val c = URL(Launcher.startServer().baseUrl() + "/portal/mobile/" + path).openConnection() as HttpURLConnection
        c.doOutput = true
        // Builds the JSON body by hand from the stored login's sessionId and the selected
        // employer's employeeId, then appends fields raw, so fields must begin with a comma, for
        // example ,"id":"1".
        c.outputStream.write("{\"sessionId\":\"${prefs.getHisdLoginResponse()!!.sessionId}\",\"jobId\":\"${prefs.getSelectedEmployer()!!.employeeId}\"$fields}".toByteArray())
        // Reading the response sends the request; an HTTP error status makes inputStream throw and
        // fails the test.
        return c.inputStream.reader().readText()
    }

    /** Signs in, opens the Settings tab and returns it with its panel. */
    private fun settings(): Pair<Activity, SectionPanelBinding> {
        val dashboard = Launcher.toDashboard()
        // Setting the selected item runs the navigation listener as a tap would, starting the
        // Settings activity.
        Launcher.find(dashboard.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = R.id.nav_settings
        val settings = Launcher.follow(dashboard) as FragmentActivity
        assertEquals("SettingsActivity", settings.javaClass.simpleName)
        val fragment = settings.supportFragmentManager.findFragmentByTag("SettingsFragment") as SettingsFragment
        // The fragment's own AppSharedPref is kept for stub() and the biometrics checks.
        prefs = fragment.appSharedPref
        return settings to SectionPanelBinding.bind(fragment.requireView())
    }


    /** Signs in and opens My Info from the Settings tab; returns it with its form once shown. */
    private fun myInfo(): Pair<Activity, FormScreenBinding> {
        val (settings, panel) = settings()
        // My Info is the fourth entry of the panel's footer section; entries are reached by
        // binding position, not by label.
        Launcher.tap(panel.sectionFooter.fourth.sectionBody)
        val info = Launcher.follow(settings) as FragmentActivity
        assertEquals("PersonalInformationActivity", info.javaClass.simpleName)
        lateinit var form: FormScreenBinding
        // The lambda's assignment yields Unit once the first fragment has a view and null before,
        // so waitFor keeps polling until the form can be bound.
        Launcher.waitFor { info.supportFragmentManager.fragments.firstOrNull()?.view?.let { form = FormScreenBinding.bind(it) } != null }
        return info to form
    }

    private fun loadedPage(activity: Activity): String {
        // The shadow WebView records the last URL loaded; Robolectric renders nothing, so the page
        // must come from the stub server and is fetched again directly to read its content.
        val url = shadowOf(Launcher.find(activity.window.decorView, WebView::class.java)!!).lastLoadedUrl
        assertTrue(url, url.startsWith(Launcher.startServer().baseUrl()))
        return URL(url).readText()
    }

    @Test
    fun settingsRowAndDocumentCenterOpenTheirPages() {
        val (settings, panel) = settings()
        // The bottom row of the body section opens a web page, which must mention helpandtools and
        // must not contain expired.
        Launcher.tap(panel.sectionBody.bottomRow.sectionBody)
        val web = Launcher.follow(settings)
        assertEquals("CommonWebViewActivity", web.javaClass.simpleName)
        val page = loadedPage(web)
        assertTrue(page, page.contains("helpandtools") && !page.contains("expired"))
        Launcher.tap(panel.sectionHeader.fourth.sectionBody)
        val center = Launcher.follow(settings)
        assertEquals("DocumentCenterActivity", center.javaClass.simpleName)
        // Tapping the footer card opens a document in another web activity, whose page is fetched
        // the same way.
        val doc = Launcher.click(center, app.ui.binding.R.id.footer_card)
        assertFalse(loadedPage(doc).contains("expired"))
    }

    @Test
    fun addedDependentIsListed() {
        val (settings, panel) = settings()
        Launcher.tap(panel.sectionFooter.third.sectionBody)
        val deps = Launcher.follow(settings) as FragmentActivity
        assertEquals("DependentsActivity", deps.javaClass.simpleName)
        Launcher.waitFor { deps.supportFragmentManager.fragments.isNotEmpty() }
        val list = MainScreenBinding.bind(deps.supportFragmentManager.fragments[0].requireView())
        // Either button may be the visible one; the one shown opens the add form.
        Launcher.tap(if (list.confirmButton.isShown) list.confirmButton else list.cancelButton)
        lateinit var form: SettingsPanelBinding
        Launcher.waitFor { deps.supportFragmentManager.findFragmentByTag("AddOrEditDependentFragment")?.view?.let { form = SettingsPanelBinding.bind(it) } != null }
        form.formSection.firstName.setText("Nora")
        form.formSection.lastName.setText("Tester")
        form.formSection.ssn.setText("274839156")
        // Shown masked, whichever part of it is read.
        val ssn = form.formSection.ssn.layout.text
        // The nine digits 274839156 show with only the last four, 9156, kept.
        assertEquals("XXX-XX-9156", ssn.subSequence(0, ssn.length).toString())
        // Gender and relationship are picked by spinner position, so reordering the entries
        // changes what gets saved.
        form.formSection.genderSpinner.setSelection(1)
        form.formSection.relationshipSpinner.setSelection(2)
        Launcher.tap(form.formSection.dateOfBirth)
        lateinit var picker: DialogFragment
        val add = deps.supportFragmentManager.findFragmentByTag("AddOrEditDependentFragment")!!
        // The date picker is a dialog fragment in the add fragment's child manager; the let yields
        // Unit once its view exists.
        Launcher.waitFor { add.childFragmentManager.fragments.firstOrNull()?.view?.let { picker = add.childFragmentManager.fragments[0] as DialogFragment } != null }
        // DatePicker months start at zero, so this sets 6 May 2015.
        Launcher.tap(DatePickerBinding.bind(picker.requireView()).apply { this.picker.updateDate(2015, 4, 6) }.button)
        // Tapping cancelButton here saves the form, as the wait for the added message shows.
        Launcher.tap(form.cancelButton)
        Launcher.waitFor { Launcher.shownDialog("The dependent was added.") != null }
        Launcher.tapInDialog("OK")
        // The stub's dependents list confirms that the save reached the server, apart from what
        // the screen shows.
        assertTrue(stub("dependents/list").contains("Nora"))
        Launcher.waitFor { Launcher.findText(list.root, "Nora Tester") != null }
    }

    @Test
    fun reportingACardLostChangesItsStatus() {
        val (settings, panel) = settings()
        // The last item of the header section opens the payment cards.
        Launcher.tap(panel.sectionHeader.lastItem.sectionBody)
        val cards = Launcher.follow(settings) as FragmentActivity
        assertEquals("PaymentCardsActivity", cards.javaClass.simpleName)
        val list = Launcher.find(cards.window.decorView, RecyclerView::class.java)!!
        Launcher.waitFor { list.childCount > 0 }
        val card = DetailsBinding.bind(list.getChildAt(0))
        // The first card's title is remembered; the report counts as done once that title changes.
        val before = card.sectionOne.titleText.text.toString()
        Launcher.tap(card.actionTwo.button)
        // The confirmation opens as a child fragment of PaymentCardsFragment, so the wait watches
        // that child manager.
        val dialogs = cards.supportFragmentManager.findFragmentByTag("PaymentCardsFragment")!!.childFragmentManager
        Launcher.waitFor { dialogs.fragments.firstOrNull()?.view != null }
        Launcher.tap(DetailCardBinding.bind(dialogs.fragments[0].requireView()).actionButton)
        Launcher.waitFor { DetailsBinding.bind(list.getChildAt(0)).sectionOne.titleText.text.toString() != before }
        // The stub's card list is then checked for the same card.
        assertTrue(stub("paymentcard/list").contains("2952"))
    }

    @Test
    fun updatedEmailIsKept() {
        val (info, form) = myInfo()
        form.email.setText("alice.new@example.com")
        form.mobileNUmber.setText("5555550199")
        Launcher.tap(form.submitButton)
        Launcher.waitFor { Launcher.findText(info.window.decorView, info.getString(app.resources2.R.string.update_success_message)) != null }
        // The stub's login-json endpoint returns alice's login data, with her password URL-encoded
        // in the query; the new email and phone must appear in it.
        val login = URL(Launcher.startServer().baseUrl() + "/stub/login-json?user=alice&password=Passw0rd%21").readText()
        assertTrue(login, login.contains("alice.new@example.com") && login.contains("5555550199"))
    }

    @Test
    fun scannerFindsProductsByTextAndBarcode() {
        val (settings, panel) = settings()
        Launcher.tap(panel.sectionBody.centerRow.sectionBody)
        val scanner = Launcher.follow(settings)
        assertEquals("EligibleScannerActivity", scanner.javaClass.simpleName)
        val root = scanner.window.decorView
        val search = scanner.findViewById<EditText>(app.ui.binding.R.id.search_screen_search_view)
        search.setText("vitamin")
        // Search results fill in asynchronously, so each expected text is awaited.
        Launcher.waitFor { Launcher.findText(root, "NutriDay · Not Eligible") != null }
        search.setText("crutches")
        Launcher.waitFor { Launcher.findText(root, "No eligible products found.") != null }
        // The earlier vitamin result must be gone, not just joined by the empty message.
        assertNull(Launcher.findText(root, "Vitamin C 500 mg, 60 ct"))
        // The host holds a code up to the device's scanner; with none, the scan is cancelled.
        System.setProperty("scanner.barcode", "012345678905")
        Launcher.click(scanner, app.ui.binding.R.id.clear_icon)
        Launcher.waitFor { Launcher.findText(root, "CareCo · Eligible") != null }
        // Cleared only after the result has shown, because the code is read when the scan runs.
        System.clearProperty("scanner.barcode")
        // With no code the scan is cancelled, the same scanner activity stays, and the earlier
        // code remains in the search box.
        assertEquals(scanner, Launcher.click(scanner, app.ui.binding.R.id.clear_icon))
        assertEquals("012345678905", search.text.toString())
        assertNotNull(Launcher.findText(root, "Adhesive Bandages, 30 ct"))
        // The plain icon then clears the search text.
        Launcher.click(scanner, app.ui.binding.R.id.icon)
        assertEquals("", search.text.toString())
    }

    @Test
    fun eCertifyFromProviderToSignatureToReviewIsSubmittedAsPdf() {
        val dashboard = Launcher.toDashboard()
        Launcher.find(dashboard.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = R.id.nav_claims
        val claims = Launcher.follow(dashboard) as FragmentActivity
        Launcher.waitFor { claims.supportFragmentManager.fragments.firstOrNull()?.view != null }
        val screen = ListScreenBinding.bind(claims.supportFragmentManager.fragments[0].requireView())
        screen.searchView.setText("Little Steps")
        // Rows may sit in either of the screen's two lists; only a shown row whose third label is
        // the provider counts.
        fun row() = listOf(screen.itemList, screen.listView).flatMap { l -> (0 until l.childCount).map { CardBinding.bind(l.getChildAt(it)) } }.firstOrNull { it.root.isShown && it.thirdLabel.text == "Little Steps Daycare" }
        Launcher.waitFor { row() != null }
        // row() is called again rather than kept, since RecyclerView reuses its row views.
        Launcher.tap(row()!!.actionButton)
        lateinit var details: DetailScreenBinding
        Launcher.waitFor { claims.supportFragmentManager.findFragmentByTag("ClaimDetailsFragment")?.view?.let { details = DetailScreenBinding.bind(it) } != null }
        Launcher.waitFor { details.actionButton.isShown }
        Launcher.tap(details.actionButton)
        val ecertify = Launcher.follow(claims) as FragmentActivity
        assertEquals("EcertifiyActivity", ecertify.javaClass.simpleName)
        fun view(tag: String) = ecertify.supportFragmentManager.findFragmentByTag(tag)?.view
        Launcher.waitFor { view("EcertifyProviderFragment") != null }
        DetailScrollBinding.bind(view("EcertifyProviderFragment")!!).apply {
            footerBinding.address.setText("77 Oak Ave")
            footerBinding.city.setText("Springfield")
            footerBinding.zipcode.setText("62703")
            footerBinding.email.setText("office@littlesteps.example")
            // The country is chosen by spinner position, as the payee form below also does.
            footerBinding.countrySpinner.setSelection(14)
            Launcher.tap(actionButton)
        }
        Launcher.waitFor { view("ECertifySignatureFragment") != null }
        val sign = ScrollFormBinding.bind(view("ECertifySignatureFragment")!!)
        val pad = Launcher.find(sign.root, SignaturePad::class.java)!!
        // Four synthetic touches, down, two moves and up, run along x from 10 to 180 with y at a
        // third of x and event times rising with x, drawing one stroke on the pad.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 180f))
            pad.dispatchTouchEvent(MotionEvent.obtain(0, x.toLong(), action, x, x / 3, 0))
        sign.printedName.setText("Jane Carer")
        Launcher.tap(sign.actionButton)
        // The details to review show over the certification page; closing them leaves that page.
        Launcher.waitFor { view("EcertifyDetailFragment") != null }
        val review = SettingsScreenBinding.bind(view("EcertifyDetailFragment")!!)
        assertEquals("Little Steps Daycare", review.row8.value.text.toString())
        Launcher.tap(review.toolbar.clearButton)
        Launcher.waitFor { view("EcertifyDetailFragment") == null }
        val page = WebPageBinding.bind(view("ECertifyFragment")!!)
        // The certification page is loaded from HTML data rather than a URL, so its text is held
        // in the shadow's lastLoadDataWithBaseURL.
        assertTrue(shadowOf(page.webView).lastLoadDataWithBaseURL.data.contains("Little Steps Daycare"))
        // Submit prints the page to a PDF and uploads it with the claim, then the flow closes.
        Launcher.tap(page.actionButton)
        Launcher.waitFor { ecertify.isFinishing }
        // Robolectric does not hand the finished activity's result back, so it is passed to the
        // claims activity here.
        shadowOf(claims).receiveResult(ecertify.intent, shadowOf(ecertify).resultCode, shadowOf(ecertify).resultIntent)
        // The claim details must now show both a PDF entry and a Processing status.
        Launcher.waitFor { Launcher.findText(details.root, "PDF") != null && Launcher.findText(details.root, "Processing") != null }
    }

    @Test
    fun addedPayeeIsListed() {
        val dashboard = Launcher.toDashboard()
        Launcher.find(dashboard.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = R.id.nav_payment
        val payments = Launcher.follow(dashboard) as FragmentActivity
        // The top fragment is read again on each call, since each step puts a new one on top.
        fun top() = payments.supportFragmentManager.fragments.last()
        Launcher.waitFor { top().view != null }
        Launcher.tap(SummaryPanelBinding.bind(top().requireView()).detailsRow)
        Launcher.waitFor { top().javaClass.simpleName == "ReviewDocumentsFragment" && top().view != null }
        Launcher.tap(ProgressLayoutBinding.bind(top().requireView()).status.secondaryButton)
        Launcher.waitFor { top().javaClass.simpleName == "PaymentInfoFragment" && top().view != null }
        val info = top().requireView()
        Launcher.tap(info.findViewById<View>(app.resources2.R.id.payment_info_provider))
        val payees = Launcher.follow(payments) as FragmentActivity
        assertEquals("PayeesActivity", payees.javaClass.simpleName)
        Launcher.waitFor { Launcher.findText(payees.window.decorView, "Little Steps Daycare") != null }
        // The search bar's positive button opens the add-payee form.
        Launcher.click(payees, app.resources2.IdIds.search_positive_button)
        lateinit var form: SettingsMenuBinding
        Launcher.waitFor { payees.supportFragmentManager.findFragmentByTag("PayeeEditFragment")?.view?.let { form = SettingsMenuBinding.bind(it) } != null }
        form.formSection.name.setText("Sunny Pediatrics")
        form.formSection.address.setText("5 Elm St")
        form.formSection.city.setText("Springfield")
        form.formSection.spinner.setSelection(14)
        form.formSection.zipcode.setText("62704")
        Launcher.tap(form.firstButton)
        Launcher.waitFor { payees.isFinishing }
        // The finished payees screen's result is passed back by hand, as in the eCertify test.
        shadowOf(payments).receiveResult(payees.intent, shadowOf(payees).resultCode, shadowOf(payees).resultIntent)
        // The returned payee filling the provider field shows that it came back as the selection.
        Launcher.waitFor { info.findViewById<EditText>(app.resources2.R.id.payment_info_provider).text.toString() == "Sunny Pediatrics" }
        Launcher.tap(info.findViewById<View>(app.resources2.R.id.payment_info_provider))
        // Opening the picker again checks that the new payee is now kept in the list.
        val again = Launcher.follow(payments)
        Launcher.waitFor { Launcher.findText(again.window.decorView, "Sunny Pediatrics") != null }
    }

    @Test
    fun biometricsTurnOffFollowsTheTappedButton() {
        var (info, form) = myInfo()
        // Biometrics must start on; if off, turning it on and confirming returns to sign-in
        // options, so My Info is reopened to get fresh views and prefs.
        if (!form.footer.rememberMeCheckBox.isChecked) {
            Launcher.tap(form.footer.rememberMeCheckBox)
            Launcher.tapInDialog("OK")
            assertEquals("SignInOptionsActivity", Launcher.follow(info).javaClass.simpleName)
            myInfo().let { info = it.first; form = it.second }
        }
        Launcher.tap(form.footer.rememberMeCheckBox)
        // Cancel leaves the box checked and consent stored.
        Launcher.tapInDialog("Cancel")
        assertTrue(form.footer.rememberMeCheckBox.isChecked && prefs.isBiometricsConsented())
        Launcher.tap(form.footer.rememberMeCheckBox)
        // Turn Off clears consent and sends the user back to sign-in options.
        Launcher.tapInDialog("Turn Off")
        assertFalse(prefs.isBiometricsConsented())
        assertEquals("SignInOptionsActivity", Launcher.follow(info).javaClass.simpleName)
    }
}
