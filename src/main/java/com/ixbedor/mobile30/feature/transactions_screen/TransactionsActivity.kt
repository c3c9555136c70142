/*
 * Shows a transactions list in a frame container and opens claim details when the transactions
 * view model emits an open-transaction event. onCreate inflates the layout, starts collecting
 * events, then adds the transactions fragment only on first creation. For each open event, the
 * transaction's claim id is stored as the selected claim on the claims view model, then a details
 * fragment is added over the list with a back-stack entry.
 */
package com.ixbedor.mobile30.feature.transactions_screen

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import claims.ClaimsViewModel
import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimDetailsFragment
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.transactions_screen.models.AccountDetailHistory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.binding.FrameContainerBinding4 as FrameContainerBinding

@AndroidEntryPoint
class TransactionsActivity : Hilt_TransactionsActivity() {

    private lateinit var binding: FrameContainerBinding
    private val transactionsViewModel: TransactionsViewModel by viewModels()
    private val claimViewModel: ClaimsViewModel by viewModels()

    override fun getScreenView(): DatdogScreenview =
         DatdogScreenview("")

    override fun hasBottomNav() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FrameContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        collectTransactionState()
        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) showTransactionsFragment()

    }

    private fun collectTransactionState() {
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed;
        // events of any other type are ignored.
        lifecycleScope.launch {
            transactionsViewModel.events.collect { event ->
                if (event is TransactionsViewModel.UiEvent.OpenTransaction) {
                    showClaimDetails(
                        event.transaction
                    )
                }
            }
        }
    }

    private fun showClaimDetails(accountHistory: AccountDetailHistory) {
        // The fresh Claim carries only the transaction's claim id as chargeId, and it is stored
        // before the fragment transaction is committed.
        claimViewModel.selectedClaim = Claim().apply { chargeId = accountHistory.claimId }
        ClaimDetailsFragment.newInstance().run {

            // Using add keeps the list fragment beneath the details fragment, so Back pops the
            // details entry and shows the list again.
            supportFragmentManager.beginTransaction()
                .add(
                    binding.frameContent.id,
                    this,
                    ClaimDetailsFragment.tag
                ).addToBackStack(ClaimDetailsFragment.tag)
                .commit()
        }

    }

    private fun showTransactionsFragment() {
        TransactionsFragment.newInstance().apply {
            supportFragmentManager.beginTransaction()
                .add(binding.frameContent.id, this, TransactionsFragment.TAG)
                .commit()
        }
    }
}
