/*
 * Declares one method that receives a DocumentCenterActivity for member injection.
 */
package com.ixbedor.mobile30.feature.document_center;

public interface DocumentCenterActivity_GeneratedInjector {
  void injectDocumentCenterActivity(DocumentCenterActivity documentCenterActivity);
}
