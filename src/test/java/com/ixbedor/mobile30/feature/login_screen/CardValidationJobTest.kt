package com.ixbedor.mobile30.feature.login_screen

import android.view.ViewGroup
import app.cardvalidation.CardValidationFragment
import app.ui.binding.CardFormBinding
import app.ui.binding.TabPagerBinding
import com.ixbedor.mobile30.feature.dashboard_scn.activities.DashboardActivity
import com.ixbedor.mobile30.feature.login_screen.activities.EmployersListActivity
import host.Launcher
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bob's employer asks for his card: the right number continues past the tour to the dashboard. */
@RunWith(RobolectricTestRunner::class)
class CardValidationJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() { Launcher.startServer() }
    }

    @Test
    fun rightCardContinuesToTheDashboard() {
        val employers = Launcher.signIn(Launcher.launch(), "bob", "Secret#22") as EmployersListActivity
        val sheet = employers.supportFragmentManager.findFragmentByTag(CardValidationFragment.TAG)!!
        val form = CardFormBinding.bind(sheet.requireView())
        listOf(form.firstDigits, form.secondDigits, form.thirdDigits, form.fourthDigits).zip(listOf("4111", "1111", "1111", "1234")).forEach { (f, d) -> f.setText(d) }
        form.submitButton.performClick()
        var next = Launcher.follow(employers)
        if (next.javaClass.simpleName == "AppTourActivity") {
            TabPagerBinding.bind(next.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).rightButton.performClick()
            next = Launcher.follow(next)
        }
        assertTrue(next.javaClass.name, next is DashboardActivity)
    }
}
