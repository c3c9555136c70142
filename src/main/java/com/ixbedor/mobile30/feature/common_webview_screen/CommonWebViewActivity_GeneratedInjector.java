/*
 * Single-method contract that Hilt_CommonWebViewActivity calls on its component to inject a
 * CommonWebViewActivity.
 */
package com.ixbedor.mobile30.feature.common_webview_screen;

public interface CommonWebViewActivity_GeneratedInjector {
    void injectCommonWebViewActivity(CommonWebViewActivity commonWebViewActivity);
}
