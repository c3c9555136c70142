/*
 * Shows a web page whose address comes from the launching intent's URL_PARAM extra, and closes at
 * once when that extra is missing or blank. The optional PAGE_TITLE extra sets the page title and
 * also names the screen view.
 */
package com.ixbedor.mobile30.feature.common_webview_screen

import android.os.Bundle
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.utils.AppLogger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommonWebViewActivity : Hilt_CommonWebViewActivity() {

    private val logger = AppLogger(CommonWebViewActivity::class.java.simpleName)

    override fun getScreenView() =
        DatdogScreenview(intent.getStringExtra("PAGE_TITLE") ?: "CommonWebViewScreen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A blank address is treated like a missing one, and the return stops onCreate from going
        // on to load the page after finish().
        if (!intent.hasExtra("URL_PARAM") || intent.getStringExtra("URL_PARAM").isNullOrBlank()) {
            logger.error("no url received")
            finish()
            return
        }
        intent.getStringExtra("URL_PARAM")?.also { url ->
            logger.debug("webview-url: $url")
            loadUrl(url)
        }

        intent.getStringExtra("PAGE_TITLE")?.also { txt -> setPageTitle(txt) }
    }
}
