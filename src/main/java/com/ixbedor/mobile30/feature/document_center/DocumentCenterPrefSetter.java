/*
 * Gives outside code a way to assign the AppSharedPref straight into a DocumentCenterActivity's
 * appSharedPref field.
 */
package com.ixbedor.mobile30.feature.document_center;

import com.ixbedor.mobile30.data.AppSharedPref;

public abstract class DocumentCenterPrefSetter {
  public static void setPref(DocumentCenterActivity documentCenterActivity,
      AppSharedPref appSharedPref) {
    documentCenterActivity.appSharedPref = appSharedPref;
  }
}
