/*
 * Shows a screen whose content is only the root of an inflated RootOnlyBinding, and reports an
 * empty screen-view name through getScreenView.
 */
package com.ixbedor.mobile30.feature.feedback.activities

import android.os.Bundle
import app.ui.binding.RootOnlyBinding
import com.ixbedor.mobile30.base_classes.BaseActivity
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview

class FeedbackActivity : BaseActivity() {
    override fun getScreenView(): DatdogScreenview =
         DatdogScreenview("")

    private lateinit var viewBinding: RootOnlyBinding
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        // The binding is inflated before setContentView so that its root view exists to be set.
        viewBinding = RootOnlyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }
}
