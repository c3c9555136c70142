/*
 * Abstract class with no fields or methods, so subclasses inherit no behaviour.
 */
package com.ixbedor.mobile30.feature.dashboard_scn.activities;

public abstract class DashboardActivityBase {
}
