/*
 * Hosts the payment cards screen: inflates a single-container layout and places the cards fragment
 * into that container.
 */
package com.ixbedor.mobile30.feature.payment_cards.activities

import android.os.Bundle
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payment_cards.fragments.PaymentCardsFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FrameContainerBinding3

@AndroidEntryPoint
class PaymentCardsActivity : Hilt_PaymentCardsActivity(){

    /**
     * Assigned in onCreate before addCardsFragment reads the container id.
     */
    private lateinit var viewBinding: FrameContainerBinding3

    private fun addCardsFragment() {
        val fragment = PaymentCardsFragment.newInstance()
        // Tagging the fragment lets it be found again by PaymentCardsFragment.tag.
        supportFragmentManager.beginTransaction()
            .add(viewBinding.container.id, fragment, PaymentCardsFragment.tag)
            .commit()
    }

    override fun getScreenView(): DatdogScreenview  = DatdogScreenview("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = FrameContainerBinding3.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            addCardsFragment()
        }
    }

}
