/*
 * Hosts the claims screen in one frame container. On a fresh start it adds the claims list
 * fragment. On every creation it collects the view model's event flow and pushes a claim details
 * fragment over the list for each Refresh event. The view model comes from the activity-scoped
 * viewModels() delegate, so a recreated activity reconnects to the same instance and its flow.
 */
package com.ixbedor.mobile30.feature.claims_screen.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import claims.ClaimsViewModel
import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimDetailsFragment
import com.ixbedor.mobile30.feature.claims_screen.fragments.ViewClaimsFragment
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import app.ui.binding.ConstraintFrameBinding
import kotlinx.coroutines.launch

class ClaimsActivity : Hilt_ClaimsActivity() {

    // region Basic
    private lateinit var viewBinding : ConstraintFrameBinding
    private val viewModelLazy2 : Lazy<ClaimsViewModel> = viewModels()
    private fun getViewModel() = viewModelLazy2.value
    // endregion

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ConstraintFrameBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // A restored activity already gets the list fragment back from the fragment manager, so
        // adding it again would put a second copy in the frame.
        if (savedInstanceState == null) {
            init()
        }

        // This runs on every creation, because the collector of a destroyed instance ends with
        // that instance's lifecycleScope.
        observeUiEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getScreenView() = DatdogScreenview("")
    override fun hasBottomNav() = true

    private fun init() {
        val fragment = ViewClaimsFragment.newInstance()

        supportFragmentManager
            .beginTransaction()
            .add(viewBinding.frame.id, fragment, ViewClaimsFragment.tag)
            .commit()
    }

    private fun observeUiEvents() {
        lifecycleScope.launch {
            // Collection runs only while the activity is started and restarts when it starts again.
            // Every Refresh event adds another details fragment.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().eventFlow.collect { uiState ->
                    if (uiState is ClaimsViewModel.UiState.Refresh) {
                        showClaimDetails()
                    }
                }
            }
        }
    }

    private fun showClaimDetails() {
        val fragment = ClaimDetailsFragment.newInstance()

        // The fragment is added over the list instead of replacing it, and it goes on the back
        // stack, so Back removes only the details fragment and shows the list again.
        supportFragmentManager
            .beginTransaction()
            .add(viewBinding.frame.id, fragment, ClaimDetailsFragment.tag)
            .addToBackStack(ClaimDetailsFragment.tag)
            .commit()
    }
}
