/*
 * The card form is driven inside EmployersListActivity on Robolectric. The test types up to four
 * digit groups, clicks submit, and polls the form's label until the expected message appears. The
 * stub backend checks the numbers and is closed after the test.
 */
package app.cardvalidation

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.di.AppModule
import app.ui.binding.CardFormBinding
import androidkeystore.AndroidKeyStoreProvider
import com.ixbedor.mobile30.feature.login_screen.activities.EmployersListActivity
import com.ixbedor.mobile30.feature.login_screen.models.HsidLoginResponse
import java.security.Security
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubbackend.StubBackend

/** The 16-digit card screen counts the tries a rejected card uses; an incomplete number uses none. */
@RunWith(RobolectricTestRunner::class)
class CardValidationFragmentTest {
    companion object {
        // Before the application is created: its graph opens the encrypted prefs.
        @JvmStatic @BeforeClass
        fun keyStore() { if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreProvider()) }
    }

    private val backend = StubBackend()

    @After
    fun stop() = backend.close()

    /**
     * Polls for up to 20 seconds. On each pass it idles the main looper so that posted UI work
     * runs, then sleeps 20 ms to let other threads progress. The final assertEquals shows the
     * actual label text if the expected text never appeared.
     */
    private fun waitFor(form: CardFormBinding, text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (!(form.label.visibility == View.VISIBLE && form.label.text == text) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(text, form.label.text.toString())
    }

    private fun enter(form: CardFormBinding, vararg groups: String) {
        // Groups that are not passed become empty text. For example, three groups leave the fourth
        // field empty.
        listOf(form.firstDigits, form.secondDigits, form.thirdDigits, form.fourthDigits).forEachIndexed { i, field -> field.setText(groups.getOrElse(i) { "" }) }
        form.submitButton.performClick()
    }

    @Test
    fun rejectedCardsCountDownTheTries() {
        // Bob's employer asks for card validation; the sign-in left his login in the app's own prefs.
        val prefs = AppModule.provideAppSharedPref(AppModule.provideEncryptedPrefs(backend.app))
        // Builds bob's login response from the stub backend's login JSON and saves it in the
        // encrypted prefs that AppModule provides.
        prefs.setMultiUserObject(HsidLoginResponse(prefs.getHsidUserList(backend.loginJson("bob", "Secret#22"))))
        // setup takes the activity through create, start and resume. Idling the looper then lets
        // pending fragment work run before the card fragment is looked up by its tag.
        val activity: AppCompatActivity = Robolectric.buildActivity(EmployersListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = CardFormBinding.bind(activity.supportFragmentManager.findFragmentByTag(CardValidationFragment.TAG)!!.requireView())

        // Three groups give only 12 of the 16 digits, so the incomplete-number message is
        // expected.
        enter(form, "4111", "1111", "1111")
        waitFor(form, "Please enter the full card number.")
        // Each full but wrong number must lower the count by one, from 3 to 2 to 1. This shows the
        // incomplete entry above used no try.
        for (left in listOf(3, 2, 1)) {
            enter(form, "4111", "1111", "1111", "0000")
            waitFor(form, "Card number not valid. $left retries left.")
        }
    }
}
