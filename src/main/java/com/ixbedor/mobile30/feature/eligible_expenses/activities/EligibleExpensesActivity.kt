/*
 * Shows a screen whose content view is a simple container layout, inflated through view binding.
 */
package com.ixbedor.mobile30.feature.eligible_expenses.activities

import android.os.Bundle
import app.ui.binding.SimpleContainerBinding
import com.ixbedor.mobile30.base_classes.BaseActivity
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview

class EligibleExpensesActivity : BaseActivity() {
    private lateinit var viewBinding: SimpleContainerBinding
    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated and assigned here, so reading viewBinding before onCreate throws an
        // uninitialized-property exception.
        viewBinding = SimpleContainerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }
}
