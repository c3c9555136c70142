/*
 * Hosts the payment flow inside one container view, swapping in a fragment for each navigation
 * event that PaymentViewModel emits. onCreate inflates the wrapper layout, shows the payment type
 * selection screen on a fresh start, and then starts collecting events. Each event handler
 * replaces whatever the container holds and pushes a back stack entry named by that fragment's
 * tag, so Back returns to the prior screen. ClaimsViewModel is only used to pass the selected
 * charge id to the claim details screen.
 */
package com.ixbedor.mobile30.feature.payments_screen.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import claims.ClaimsViewModel
import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimDetailsFragment
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payments_screen.fragments.PayProviderReviewFragment
import com.ixbedor.mobile30.feature.payments_screen.fragments.PaymentInfoFragment
import com.ixbedor.mobile30.feature.payments_screen.fragments.ReviewDocumentsFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FrameWrapperBinding
import kotlinx.coroutines.launch
import payments.viewmodel.PaymentViewModel
import app.payments.injection.PaymentSuccessFragment
import app.payments.injection.PaymentTypeSelectionFragment
import app.payments.serviceinfo.PaymentServiceInfoFragment

@AndroidEntryPoint
class PaymentsActivity : Hilt_PaymentsActivity() {
    private lateinit var viewBinding: FrameWrapperBinding
    /**
     * Delegated with viewModels(), so the instance is scoped to this activity and survives
     * configuration changes rather than being rebuilt with each fragment.
     */
    private val paymentViewModel: PaymentViewModel by viewModels()
    private val claimViewModel: ClaimsViewModel by viewModels()

    override fun getScreenView(): DatdogScreenview = DatdogScreenview("")
    override fun isSurveyEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = FrameWrapperBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // On recreation the FragmentManager restores the container and back stack itself, so
        // replacing here again would reset the user to the first screen and stack a duplicate
        // fragment.
        if (savedInstanceState == null) {
            showInitialFragment()
        }
        // Called on every onCreate, including recreation, because the collecting coroutine belongs
        // to lifecycleScope and is cancelled when the previous instance was destroyed.
        observePaymentState()
    }

    /**
     * The claim is handed over through the activity-scoped ClaimsViewModel, not fragment
     * arguments; newInstance() takes nothing, so selectedClaim must be set before the commit.
     */
    private fun showClaimDetails(chargeId: String) {
        // A fresh Claim with only chargeId assigned; every other field keeps whatever default
        // Claim() gives it.
        val claim = Claim()
        claim.chargeId = chargeId
        claimViewModel.selectedClaim = claim
        val fragment = ClaimDetailsFragment.newInstance()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Replace removes the current fragment from the container, and the back stack entry lets
        // Back restore it.
        fragmentTransaction.replace(viewBinding.container.id, fragment, ClaimDetailsFragment.tag)
            .addToBackStack(ClaimDetailsFragment.tag).commit()
    }

    private fun observePaymentState() {
        // Collection runs in lifecycleScope only while the activity is started. Each event
        // replaces the container content and pushes one back stack entry.
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the activity drops below STARTED and runs
            // it again from the start each time the activity is started once more.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            paymentViewModel.events.collect {
                when (it) {
                    is PaymentViewModel.PaymentEvent.ChargeIdReceivedEvent -> {
                        showClaimDetails(it.chargeId)
                    }
                    is PaymentViewModel.PaymentEvent.ClaimsRequestedEvent -> {
                        showReviewDocuments()
                    }
                    is PaymentViewModel.PaymentEvent.DependentsRequestedEvent -> {
                        showPaymentInfo()
                    }
                    is PaymentViewModel.PaymentEvent.EmployerRequestedEvent -> {
                        showNextScreen()
                    }
                    is PaymentViewModel.PaymentEvent.PayeesRequestedEvent -> {
                        showPaymentSummary()
                    }
                    is PaymentViewModel.PaymentEvent.PaymentsRequestedEvent -> {
                        showProviderReview()
                    }
                    else -> {}
                }
            }
            }
        }
    }

    private fun showReviewDocuments() {
        val fragment = ReviewDocumentsFragment.newInstance()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(viewBinding.container.id, fragment, ReviewDocumentsFragment.tag)
            .addToBackStack(ReviewDocumentsFragment.tag).commit()
    }

    private fun showPaymentInfo() {
        val fragment = PaymentInfoFragment.newInstance()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Uses getTag() from PaymentInfoFragment for both the fragment tag and the back stack
        // name. Other screens do the same with their own tag accessors.
        fragmentTransaction.replace(viewBinding.container.id, fragment, PaymentInfoFragment.getTag())
            .addToBackStack(PaymentInfoFragment.getTag()).commit()
    }

    // The first screen is not added to the back stack
    private fun showInitialFragment() {
        val fragment = PaymentTypeSelectionFragment.newInstance()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(viewBinding.container.id, fragment, PaymentTypeSelectionFragment.getTag())
            .commit()
    }

    private fun showPaymentSummary() {
        val fragment = PaymentSuccessFragment.newInstance()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(viewBinding.container.id, fragment, PaymentSuccessFragment.getTag())
            .addToBackStack(PaymentSuccessFragment.getTag()).commit()
    }

    private fun showProviderReview() {
        val fragment = PayProviderReviewFragment.newInstance()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // getLogTag() serves as both the fragment tag and the back stack name, so a popBackStack
        // by name must use this same value.
        fragmentTransaction.replace(viewBinding.container.id, fragment, PayProviderReviewFragment.getLogTag())
            .addToBackStack(PayProviderReviewFragment.getLogTag()).commit()
    }

    private fun showNextScreen() {
        // Chooses between two fragments that share a simple name. Example: isInitialized true
        // commits app.payments.serviceinfo.PaymentServiceInfoFragment under its getTag() value.
        // false commits the payment.serviceinfo one under its TAG constant. Both are pushed on the
        // back stack.
        if (paymentViewModel.isInitialized) {
            val fragment = PaymentServiceInfoFragment.newInstance()
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(viewBinding.container.id, fragment, PaymentServiceInfoFragment.getTag())
                .addToBackStack(PaymentServiceInfoFragment.getTag()).commit()
        } else {
            // The fully qualified name is required because the import binds
            // PaymentServiceInfoFragment to the pay-a-provider screen, and this branch shows the
            // reimbursement screen of the same name.
            val fragment = payment.serviceinfo.PaymentServiceInfoFragment.newInstance()
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(
                viewBinding.container.id,
                fragment,
                payment.serviceinfo.PaymentServiceInfoFragment.TAG
            )
                .addToBackStack(
                    payment.serviceinfo.PaymentServiceInfoFragment.TAG
                ).commit()
        }
    }
}
