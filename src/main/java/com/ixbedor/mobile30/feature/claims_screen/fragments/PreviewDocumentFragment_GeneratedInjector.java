/*
 * Single-method contract that Hilt_PreviewDocumentFragment calls on its component to inject a
 * PreviewDocumentFragment.
 */
package com.ixbedor.mobile30.feature.claims_screen.fragments;

public interface PreviewDocumentFragment_GeneratedInjector {
    void injectPreviewDocumentFragment(PreviewDocumentFragment previewDocumentFragment);
}
