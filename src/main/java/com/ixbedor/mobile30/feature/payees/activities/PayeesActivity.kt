/*
 * Hosts the payee screens in one frame container. On first creation it adds the list fragment,
 * built from launch intent extras. Whenever PayeesViewModel emits ShowDetail, it stacks an edit
 * fragment on top of the list. Event collection starts in onCreate right after the list is set up
 * and runs in lifecycleScope for as long as the activity lives.
 */
package com.ixbedor.mobile30.feature.payees.activities

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payees.fragments.PayeesFragment
import com.ixbedor.mobile30.feature.payees.models.Payee
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ConstraintFrameContainerBinding
import payees.edit.PayeeEditFragment
import kotlinx.coroutines.launch
import viewmodel.PayeesViewModel

@AndroidEntryPoint
class PayeesActivity : Hilt_PayeesActivity() {

    private lateinit var binding: ConstraintFrameContainerBinding
    private val viewModel: PayeesViewModel by viewModels()
    var previousScreenName: String? = null
        private set

    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConstraintFrameContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        collectEvents()
    }

    private fun init() {

        // Callers can read this value; it is null when the launcher did not pass the extra.
        previousScreenName = intent.getStringExtra("PREVIOUS_SCREEN_NAME")

        val selectmode = intent.getBooleanExtra("PAYEE_SELECTION", false)
        // API 33 added the typed getParcelableExtra; older versions use the untyped call with a
        // safe cast, so a missing or non-Payee extra yields null either way.
        val payee = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("SELECTED_PAYEE", Payee::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("SELECTED_PAYEE") as? Payee
        }
        // After recreation the fragment manager restores the list fragment itself, and this tag
        // check stops a second copy from being added.
        if (supportFragmentManager.findFragmentByTag(PayeesFragment.getTag()) == null) {
            val fragment = PayeesFragment.newInstance(selectmode, payee)
            supportFragmentManager.beginTransaction()
                .add(binding.frame.id, fragment, PayeesFragment.getTag())
                .commit()
        }
    }

    private fun collectEvents() {
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is PayeesViewModel.Event.ShowDetail -> {
                        showDetailFragment(event.selectionMode, event.editMode, event.payee)
                    }
                }
            }
        }
    }

    private fun showDetailFragment(selectionMode: Boolean, editMode: Boolean, payee: Payee?) {
        val fragment = PayeeEditFragment.newInstance(selectionMode, editMode, payee)
        // The edit fragment is added over the list instead of replacing it, and it goes on the
        // back stack so Back removes it and shows the list again.
        supportFragmentManager.beginTransaction()
            .add(binding.frame.id, fragment, PayeeEditFragment.tag)
            .addToBackStack(PayeeEditFragment.tag)
            .commit()
    }


}
