package app.dialogs

import android.webkit.WebView

/**
 * Adds a JavaScript interface to a WebView.
 *
 * Methods annotated with @JavascriptInterface in [bridge] will be callable
 * from JavaScript under the given name.
 */
object WebViewJsBridge {

    /**
     * Register a JavaScript interface object on the given WebView.
     *
     * @param webView    the WebView to add the interface to
     * @param bridge     an object whose methods are annotated with @JavascriptInterface; must not be null
     * @param name       the name callable from JavaScript; must not be null
     */
    fun addInterface(webView: WebView, bridge: Any?, name: String?) {
        // A null bridge or name throws NullPointerException here, before anything is registered on
        // the WebView.
        webView.addJavascriptInterface(bridge!!, name!!)
    }
}
