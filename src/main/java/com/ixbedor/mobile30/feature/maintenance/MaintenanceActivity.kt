/*
 * Shows three values read from the injected AppDataStore in a three-label layout and reports the
 * screen to Datadog RUM. onResume starts a view named MaintenanceScreen and onPause stops it, so
 * the RUM view covers only the time the screen is in the foreground.
 */
package com.ixbedor.mobile30.feature.maintenance

import android.os.Bundle
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.login_screen.activities.SignInOptionsActivity
import com.ixbedor.mobile30.utils.AppLogger
import com.datadog.android.rum.GlobalRumMonitor
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LabelTripleBinding
import javax.inject.Inject
import app.resources2.DrawableIds

@AndroidEntryPoint
class MaintenanceActivity : Hilt_MaintenanceActivity() {

    private lateinit var viewBinding: LabelTripleBinding

    @Inject
    lateinit var appData: AppDataStore
    private val logger = AppLogger(SignInOptionsActivity::class.java.simpleName)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = LabelTripleBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        window.statusBarColor = getColor(DrawableIds.statusBar)
        // appData is injected by Hilt during super.onCreate, so these reads must stay after that
        // call.
        viewBinding.thirdLabel.text = appData.getFilterText()
        viewBinding.firstLabel.text = appData.getAccountNumber()
        viewBinding.secondLabel.text = appData.getRoutingNumber()
    }

    override fun onPause() {
        super.onPause()
        // Uses the activity itself as the view key, the same key that onResume passes to
        // startView.
        GlobalRumMonitor.get().stopView(this, emptyMap())
    }

    override fun onResume() {
        super.onResume()
        GlobalRumMonitor.get().startView(
            this,
            "MaintenanceScreen",
            emptyMap()
        )
    }

}
