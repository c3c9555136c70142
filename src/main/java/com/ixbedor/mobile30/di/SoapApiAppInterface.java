/*
 * Marker annotation with no members and class-file retention, so runtime reflection cannot see it.
 */
package com.ixbedor.mobile30.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SoapApiAppInterface {
}
