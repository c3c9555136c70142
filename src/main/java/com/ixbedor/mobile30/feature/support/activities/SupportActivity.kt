/*
 * Builds a Hilt-injected screen whose onCreate inflates a container layout binding and sets its
 * root as the content view, reporting an empty screen-view name through getScreenView.
 */
package com.ixbedor.mobile30.feature.support.activities

import android.os.Bundle
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ContainerLayoutBinding

@AndroidEntryPoint
class SupportActivity : Hilt_SupportActivity() {

    private lateinit var binding: ContainerLayoutBinding

    override fun getScreenView(): DatdogScreenview =
         DatdogScreenview("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ContainerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }
}
