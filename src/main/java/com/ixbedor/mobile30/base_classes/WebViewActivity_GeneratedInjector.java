/*
 * Single-method injector interface that the activity component implements for WebViewActivity.
 */
package com.ixbedor.mobile30.base_classes;

public interface WebViewActivity_GeneratedInjector {
    void injectWebViewActivity(WebViewActivity activity);
}
