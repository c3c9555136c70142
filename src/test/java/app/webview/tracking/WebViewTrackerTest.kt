package app.webview.tracking

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import webbridge.WebViewBridge

// WebViewActivity enables tracking on every web screen; with the default SDK instance it must
// attach the bridge and not throw, JavaScript on or off.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewTrackerTest {

    @Test
    fun defaultInstanceAttachesTheBridge() {
        listOf(true, false).forEach { js ->
            val webView = WebView(ApplicationProvider.getApplicationContext())
            webView.settings.javaScriptEnabled = js
            WebViewTracker.enableTracking(webView, emptyList())
            assertTrue(shadowOf(webView).getJavascriptInterface("DatadogEventBridge") is WebViewBridge)
        }
    }
}
