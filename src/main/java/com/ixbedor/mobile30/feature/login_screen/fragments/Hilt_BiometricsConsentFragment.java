package com.ixbedor.mobile30.feature.login_screen.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixbedor.mobile30.base_classes.BaseFragment;

import q7.f_2;

import s7.c_2;
import s7.d;
import s7.e;

/**
 * Hilt base class for BiometricsConsentFragment. Injection happens on attach, not at construction.
 */
public abstract class Hilt_BiometricsConsentFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean contextAvailable;

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, or when f_2.e on the existing component context yields this same
    // activity.
    boolean sameContext = componentContext == null || f_2.e(componentContext) == activity;
    d.c(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  /**
   * Built only once, so later attaches reuse the first context and availability flag.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = f_2.c(super.getContext(), this);
      contextAvailable = m7.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // If the flag captured at init is true, the stored context is returned even while the host
    // context is null.
    boolean isContextAvailable = super.getContext() != null || contextAvailable;
    if (!isContextAvailable) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    // Runs the generated injector only once per instance.
    if (!injected) {
      injected = true;
      ((BiometricsConsentFragment_GeneratedInjector) ((c_2) e.a(this)).a()).injectBiometricsConsentFragment((BiometricsConsentFragment) e.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through this fragment get the context from f_2.d instead of the host's.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.d(inflater, this));
  }
}
