package com.ixbedor.mobile30.feature.dashboard_scn

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixbedor.mobile30.feature.dashboard_scn.activities.AccountDetailsActivity
import host.Launcher
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tapping an account on the dashboard opens its details with its balance. */
@RunWith(RobolectricTestRunner::class)
class AccountDetailsJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() { Launcher.startServer() }
    }

    @Test
    fun accountRowOpensItsDetails() {
        val dashboard = Launcher.toDashboard()
        Launcher.waitFor { Launcher.findText(dashboard.window.decorView, "Health Care FSA ${java.time.Year.now()}") != null }
        var row: View = Launcher.findText(dashboard.window.decorView, "Health Care FSA ${java.time.Year.now()}")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        val details = Launcher.follow(dashboard)
        assertTrue(details.javaClass.name, details is AccountDetailsActivity)
        Launcher.waitFor { Launcher.findText(details.window.decorView, "Health Care FSA ${java.time.Year.now()}") != null }
        assertNotNull(Launcher.findText(details.window.decorView, "\$2,155.00"))
    }
}
