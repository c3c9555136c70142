/*
 * Shows the settings screen. onCreate inflates a layout holding a single frame, sets it as the
 * content view and puts a new SettingsFragment in that frame under its tag. The activity reports
 * that it shows the bottom navigation.
 */
package com.ixbedor.mobile30.feature.settings_screen.activities

import android.os.Bundle
import app.settings.SettingsFragment
import app.ui.binding.ConstraintFrameBinding
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    private lateinit var binding : ConstraintFrameBinding

    private fun showSettingsFragment() {
        // replace removes any fragment already in the frame, including one restored after
        // recreation, so the frame always holds exactly one fresh SettingsFragment.
        supportFragmentManager.beginTransaction().replace(binding.frame.id, SettingsFragment.newInstance(), SettingsFragment.getTag()).commit()
    }

    override fun getScreenView() = DatdogScreenview("")

    override fun hasBottomNav() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConstraintFrameBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        showSettingsFragment()
    }
}
