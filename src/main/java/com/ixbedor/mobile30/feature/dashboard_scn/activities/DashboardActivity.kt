/*
 * Hosts the dashboard fragment and opens AccountDetailsActivity whenever the shared
 * AccountsViewModel sends a SelectAccount event. onCreate inflates the binding first, then starts
 * event collection before placing the fragment. The selected account travels as a Parcelable extra
 * under the key that AccountDetailsActivity reads.
 */
package com.ixbedor.mobile30.feature.dashboard_scn.activities

import app.accounts.AccountsViewModel
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.RelativeFrameBinding
import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import dagger.hilt.android.AndroidEntryPoint
import dashboard.DashboardFragment
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity() {

    private lateinit var binding: RelativeFrameBinding

    private val accountsViewModel: AccountsViewModel by viewModels()


    private fun init() {
        // Collection starts before the fragment is shown, so selections made from the dashboard
        // are already being listened for.
        observeAccounts()
        showDashboard()
    }

    override fun hasBottomNav() = true

    private fun observeAccounts() {
        lifecycleScope.launch {
            accountsViewModel.events.collect { event ->
                when (event) {
                    is AccountsViewModel.UiEvent.SelectAccount -> openAccountDetails(event.selectedAccount)

                    else -> Unit // other events
                }
            }
        }
    }

    private fun showDashboard() {
        val fragment = DashboardFragment.newInstance()

        // Replace runs on every onCreate, so a dashboard fragment restored after recreation is
        // swapped for a new instance rather than stacked.
        supportFragmentManager
            .beginTransaction()
            .replace(binding.frame.id, fragment, DashboardFragment.getTag())
            .commit()
    }

    fun openAccountDetails(account: Accounts) {
        val intent = Intent(this, AccountDetailsActivity::class.java).apply {
            // The key must match the one AccountDetailsActivity reads, or that screen finds no
            // account and shows nothing.
            putExtra("DASHBOARD_SELECTED_PLAN", account)
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RelativeFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun getScreenView() = DatdogScreenview("")
}
