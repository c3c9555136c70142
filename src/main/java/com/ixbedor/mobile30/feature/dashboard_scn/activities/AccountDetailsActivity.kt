/*
 * Shows the details of one account, taken from the DASHBOARD_SELECTED_PLAN extra that
 * DashboardActivity sets, inside a single frame container. onCreate inflates the binding, then
 * init selects that account in the shared AccountsViewModel and adds the details fragment. After
 * that, observeHistory listens for transaction events and opens claim details over the account
 * details. If the extra is missing or is not an Accounts, no fragment is added and the frame stays
 * empty.
 */
package com.ixbedor.mobile30.feature.dashboard_scn.activities

import app.accounts.AccountsViewModel
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FrameContainerBinding
import claims.ClaimsViewModel
import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimDetailsFragment
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import com.ixbedor.mobile30.feature.dashboard_scn.fragments.AccountDetailsFragment
import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.transactions_screen.TransactionsViewModel
import com.ixbedor.mobile30.feature.transactions_screen.models.AccountDetailHistory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountDetailsActivity : Hilt_AccountDetailsActivity() {

    private val accountViewModel: AccountsViewModel by viewModels ()
    private val transactionsViewModel: TransactionsViewModel by viewModels ()
    private val claimsViewModel: ClaimsViewModel by viewModels ()

    /**
     * Assigned in onCreate before init runs, because both fragment transactions use binding.frame
     * as their container.
     */
    private lateinit var binding: FrameContainerBinding

    private fun init() {
        // From API 33 the typed getParcelableExtra is used; older releases read it untyped, and
        // the safe cast turns a value of the wrong type into null.
        val selectedPlan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("DASHBOARD_SELECTED_PLAN", Accounts::class.java)
        else
            intent.getParcelableExtra<Parcelable>("DASHBOARD_SELECTED_PLAN") as? Accounts


        if (selectedPlan != null) {

            accountViewModel.selectAccount(selectedPlan)
            showAccountDetails()
        }
    }

    override fun hasBottomNav() = true
    private fun openClaimDetails(rawData: AccountDetailHistory) {
        // The Claim carries only the history row's claimId as its chargeId; ClaimDetailsFragment
        // reads it from claimsViewModel.selectedClaim.
        val claim = Claim().apply { chargeId = rawData.claimId }
        claimsViewModel.selectedClaim = claim
        val fragment = ClaimDetailsFragment.newInstance()

        // Because replace is added to the back stack, pressing back pops the claim details and
        // brings the account details fragment back.
        supportFragmentManager
            .beginTransaction()
            .replace(binding.frame.id, fragment, ClaimDetailsFragment.tag)
            .addToBackStack(ClaimDetailsFragment.tag)
            .commit()
    }

    private fun observeHistory() {
        // Collection is bound to lifecycleScope, so it stops when the activity is destroyed and
        // restarts on each onCreate.
        lifecycleScope.launch {
            transactionsViewModel.events.collect { event ->
                when (event) {
                    is TransactionsViewModel.UiEvent.OpenTransaction -> openClaimDetails(event.transaction)
                    else -> Unit
                }
            }
        }
    }

    private fun showAccountDetails() {
        // After recreation the fragment manager restores the existing fragment, so this check
        // stops a second copy being added; it also skips clearing the transactions.
        if (supportFragmentManager.findFragmentByTag(AccountDetailsFragment.getTag()) != null) return
        transactionsViewModel.transactions.clear()
        val fragment = AccountDetailsFragment.newInstance()

        supportFragmentManager
            .beginTransaction()
            .add(binding.frame.id, fragment, AccountDetailsFragment.getTag())
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        observeHistory()
    }

    override fun getScreenView() = DatdogScreenview("")

}
