/*
 * Single-method contract that Hilt_DependentsActivity calls on its component to inject a
 * DependentsActivity.
 */
package com.ixbedor.mobile30.feature.dependents.activities;

public interface DependentsActivity_GeneratedInjector {
    void injectDependentsActivity(DependentsActivity dependentsActivity);
}
