/*
 * Walks bob through his employer's card check on the form of CardValidationFragment, shown over
 * the employers screen. enter fills the four digit boxes and submits; the test reads the retries
 * left from the form's label after each miss, then follows whichever activity the app starts.
 */
package com.ixbedor.mobile30.feature.login_screen

import android.view.ViewGroup
import app.cardvalidation.CardValidationFragment
import app.ui.binding.CardFormBinding
import app.ui.binding.TabPagerBinding
import com.ixbedor.mobile30.feature.dashboard_scn.activities.DashboardActivity
import com.ixbedor.mobile30.feature.login_screen.activities.EmployersListActivity
import com.ixbedor.mobile30.feature.login_screen.activities.SignInOptionsActivity
import host.Launcher
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bob's employer asks for his card: a 4th miss goes back to sign-in; signed in again, the right number continues past the tour to the dashboard. */
@RunWith(RobolectricTestRunner::class)
class CardValidationJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() { Launcher.startServer() }
    }

    /** Types 4111 1111 1111 [last] on the card sheet and submits it. */
    private fun enter(employers: EmployersListActivity, last: String): CardFormBinding {
        val form = CardFormBinding.bind(employers.supportFragmentManager.findFragmentByTag(CardValidationFragment.TAG)!!.requireView())
        // Zips the four boxes with four digit groups so each box gets one group; the first twelve
        // digits are fixed and only the last group varies.
        listOf(form.firstDigits, form.secondDigits, form.thirdDigits, form.fourthDigits).zip(listOf("4111", "1111", "1111", last)).forEach { (f, d) -> f.setText(d) }
        Launcher.tap(form.submitButton)
        return form
    }

    @Test
    fun fourthMissSignsOutAndTheRightCardContinuesToTheDashboard() {
        var employers = Launcher.signIn(Launcher.launch(), "bob", "Secret#22") as EmployersListActivity
        // Misses one to three make the label count down 3, 2 and 1 retries left, each awaited
        // before the next submit.
        for (left in 3 downTo 1) enter(employers, "0000").let { form -> Launcher.waitFor { form.label.text == "Card number not valid. $left retries left." } }
        // The fourth miss leaves no retries, and the activity it starts is the sign-in options
        // screen.
        enter(employers, "0000")
        val options = Launcher.follow(employers)
        assertTrue(options.javaClass.name, options is SignInOptionsActivity)
        employers = Launcher.signIn(options, "bob", "Secret#22") as EmployersListActivity
        enter(employers, "1234")
        var next = Launcher.follow(employers)
        // The tour may or may not come before the dashboard, so it is handled only when the
        // started activity is AppTourActivity, matched by simple name; its pager's right button
        // moves past it.
        if (next.javaClass.simpleName == "AppTourActivity") {
            Launcher.tap(TabPagerBinding.bind(next.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).rightButton)
            next = Launcher.follow(next)
        }
        assertTrue(next.javaClass.name, next is DashboardActivity)
    }
}
