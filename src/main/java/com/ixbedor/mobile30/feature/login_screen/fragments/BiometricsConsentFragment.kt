/*
 * Asks the user to consent to biometric login with two buttons. Accepting records consent in
 * AppSharedPref, and either button dismisses the screen and tells the host through its Listener.
 * The host is captured in onAttach and the buttons are wired in onCreateView, so both steps must
 * run before a tap.
 */
package com.ixbedor.mobile30.feature.login_screen.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ButtonBarBinding
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import javax.inject.Inject

class BiometricsConsentFragment : Hilt_BiometricsConsentFragment() {

    @Inject
    lateinit var appSharedPref: AppSharedPref

    // view binding
    private lateinit var viewBinding: ButtonBarBinding
    private lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement Listener, or this cast throws ClassCastException.
        listener = context as Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = ButtonBarBinding.inflate(layoutInflater, container, false)
        setupClickListeners()
        return viewBinding.root
    }

    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview("BiometricsConsentScreen")
    }

    interface Listener {
        fun bioMetricConsentDismiss()
    }

    private fun setupClickListeners() {
        viewBinding.rightButton.setOnClickListener {
            appSharedPref.setBiometricsConsent(true)
            this.dismiss()
            listener.bioMetricConsentDismiss()
        }

        // Declining writes nothing to preferences, so consent keeps whatever value it already had.
        viewBinding.leftButton.setOnClickListener {
            this.dismiss()
            listener.bioMetricConsentDismiss()
        }
    }

    companion object {
        val TAG = "BiometricsConsentFragment"
        fun getTag() = TAG
        fun newInstance() = BiometricsConsentFragment()
    }

}
