/*
 * Marker annotation with no members, recorded in class files but not visible to runtime
 * reflection.
 */
package com.ixbedor.mobile30.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RestApiAppInterface {
}
