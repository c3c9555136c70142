/*
 * Abstract BaseBottomSheet base for DocumentsDrawerFragment that wraps the host context through
 * FragmentComponentManager and injects the fragment's members when it attaches. Both onAttach
 * overloads call initContext, which builds the wrapper only the first time, then inject, which the
 * injected flag confines to one run per instance. getContext and onGetLayoutInflater return that
 * wrapper rather than the bare host context, and onAttach(Activity) refuses a reattach to a
 * different activity.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixbedor.mobile30.base_classes.BaseBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_DocumentsDrawerFragment extends BaseBottomSheet {
  /**
   * Built by initContext on first use from super.getContext() and never cleared here, so later
   * attaches keep the same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Copy of FragmentGetContextFix.isFragmentGetContextFixDisabled taken with the wrapper; when
   * true, getContext keeps returning the wrapper once super.getContext() turns null.
   */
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
    // Passes on first attach, or when FragmentComponentManager.findActivity on the existing component context yields this same
    // activity.
    boolean sameContext = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no host context and contextAvailable is false.
    boolean isContextAvailable = super.getContext() != null || contextAvailable;
    if (!isContextAvailable) {
      return null;
    }
    initContext();
    return componentContext;
  }

  /**
   * Overrides BaseBottomSheet's inject; the explicit cast throws ClassCastException unless this
   * instance implements GeneratedComponentManagerHolder.
   */
  @Override
  protected void inject() {
    // Runs the generated injector only once per instance.
    if (!injected) {
      // Set before the injector runs, so the second onAttach overload finds it true and skips.
      injected = true;
      ((DocumentsDrawerFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDocumentsDrawerFragment((DocumentsDrawerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through this fragment get the context from FragmentComponentManager.createContextWrapper instead of the host's.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
