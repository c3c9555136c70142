/*
 * Shows a screen with a toolbar and two tappable rows, each handing a title and a URL to
 * gotoCommonWebViewScreen. On creation it inflates the layout, then init reads the session id and
 * employee id from AppSharedPref and wires the toolbar and both rows. Both URL builders take those
 * two ids.
 */
package com.ixbedor.mobile30.feature.document_center

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.ToolbarSectionBinding
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.support.activities.SupportActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.resources2.R
import app.dialogs.SsoLinkBuilder

@AndroidEntryPoint
class DocumentCenterActivity : Hilt_DocumentCenterActivity() {
    private lateinit var binding: ToolbarSectionBinding

    @Inject
    lateinit var appSharedPref: AppSharedPref
    /**
     * Set at most once, in init; if the stored value is missing, this initial value is what the
     * URL builders receive.
     */
    private var sessionId: String = ""
    private var employeeId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarSectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // The let runs only when both the stored object and its id are non-null; otherwise the
        // field keeps its initial value.
        appSharedPref.getHisdLoginResponse()?.sessionId?.let { sessionId = it }
        appSharedPref.getSelectedEmployer()?.employeeId?.let { employeeId = it }

        // The button is hidden but keeps its listener. Unlike GONE, INVISIBLE still reserves its
        // layout space.
        binding.toolbar.supportButton.visibility = View.INVISIBLE
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
        binding.toolbar.supportButton.setOnClickListener { startActivity(Intent(this, SupportActivity::class.java)) }
        binding.toolbar.title.setText(getString(R.string.document_center))
        binding.footer.label.setText(getString(R.string.document_one))
        binding.header.label.setText(getString(R.string.document_two))

        // The URL is built on each tap, but from the ids captured in init, so later changes to the
        // stored prefs are not seen here.
        binding.footer.root.setOnClickListener {
            gotoCommonWebViewScreen(
                getString(R.string.document_one),
                SsoLinkBuilder.buildDocumentOneUrl(sessionId, employeeId)
            )
        }

        binding.header.root.setOnClickListener {
            gotoCommonWebViewScreen(
                getString(R.string.document_two),
                SsoLinkBuilder.buildDocumentTwoUrl(sessionId, employeeId)
            )
        }
    }

    /**
     * Reports a fixed screen name.
     */
    override fun getScreenView() = DatdogScreenview("DocumentCenterScreen")
}
