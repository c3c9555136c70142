/*
 * Hosts the dependents screens in a single frame container. onCreate inflates the layout, starts
 * collecting DependentsViewModel events and then reads intent extras to place a
 * DependentsFragment. The list fragment is added only while the frame is empty, so a recreated
 * activity keeps the fragment the system restored. Each ShowAddOrEdit event from the
 * activity-scoped view model stacks an AddOrEditDependentFragment over the same frame and onto the
 * back stack, so Back returns to the list.
 */
package com.ixbedor.mobile30.feature.dependents.activities

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ConstraintFrameContainerBinding
import com.ixbedor.mobile30.feature.dependents.fragments.AddOrEditDependentFragment
import com.ixbedor.mobile30.feature.dependents.fragments.DependentsFragment
import com.ixbedor.mobile30.feature.dependents.models.Dependent
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payees.fragments.PayeesFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import viewmodel.DependentsViewModel

@AndroidEntryPoint
class DependentsActivity : Hilt_DependentsActivity() {

    private lateinit var viewBinding: ConstraintFrameContainerBinding
    private val viewModel: DependentsViewModel by viewModels()
    /**
     * Filled from the PREVIOUS_SCREEN_NAME extra in init. It stays null before onCreate runs or
     * when the launching intent omits that extra.
     */
    private var previousScreenName: String? = null

    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview("")
    }

    fun getPreviousScreenName(): String? {
        return previousScreenName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ConstraintFrameContainerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        observeDependentSelection()
        init()
    }

    private fun init() {
        previousScreenName = intent.getStringExtra("PREVIOUS_SCREEN_NAME")
        // Both flags fall back to false when their extras are missing, and they pass unchanged
        // into the list fragment.
        val isDependentSelection = intent.getBooleanExtra("DEPENDENTS_SELECTION", false)
        val fromPaymentCards = intent.getBooleanExtra("FROM_PAYMENT_CARDS", false)
        // The typed getParcelableExtra overload exists only from API 33 on
        val selectedDependent = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("SELECTED_DEPENDENT", Dependent::class.java)
        } else {
            // On older APIs the untyped result is cast with as?, so a missing extra or one of
            // another type gives null.
            intent.getParcelableExtra<Parcelable>("SELECTED_DEPENDENT") as? Dependent
        }
        val dependentsFragment = DependentsFragment.newInstance(isDependentSelection,selectedDependent,fromPaymentCards)
        // Skipped after recreation, when the fragment manager has already put a fragment back in
        // the frame. Adding again would stack a second list.
        if (supportFragmentManager.findFragmentById(viewBinding.frame.id) == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(viewBinding.frame.id, dependentsFragment, PayeesFragment.getTag())
                .commit()
        }
    }

    private fun showAddOrEditFragment(isEditing: Boolean, dependent: Dependent?, fromPaymentCards: Boolean) {
        val addOrEditDependentFragment = AddOrEditDependentFragment.newInstance(isEditing,dependent,fromPaymentCards)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // add rather than replace keeps the list fragment underneath, and the back-stack entry
        // lets Back pop only this form.
        fragmentTransaction.add(viewBinding.frame.id, addOrEditDependentFragment, AddOrEditDependentFragment.tag)
            .addToBackStack(AddOrEditDependentFragment.tag)
            .commit()
    }

    private fun observeDependentSelection() {
        lifecycleScope.launch {
            viewModel.events.collect {
                // Only ShowAddOrEdit is acted on, and its three values go straight to the
                // add-or-edit fragment.
                when (it) {
                    is DependentsViewModel.Event.ShowAddOrEdit -> {
                        showAddOrEditFragment(
                            it.isEditing,
                            it.dependent,
                            it.fromPaymentCards
                        )
                    }
                }
            }
        }
    }
}
