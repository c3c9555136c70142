/*
 * Inflates or binds a layout with a RelativeLayout root. It holds a nested ToolbarBinding header,
 * a button row, a TabLayout, two MaterialButtons and a ViewPager2. Both inflate overloads end in
 * bind. bind finds each child by ID in a set order and wraps the header view in ToolbarBinding.
 * The first absent child ends the search with a NullPointerException naming its resource. bind
 * only gathers references; the tabs and the pager are not connected to each other here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class TabPagerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ToolbarBinding header;

  public final LinearLayoutCompat buttonRow;

  public final TabLayout tabs;

  public final RelativeLayout container;

  public final MaterialButton leftButton;

  public final MaterialButton rightButton;

  public final ViewPager2 pager;

  private TabPagerBinding(RelativeLayout rootView, ToolbarBinding header,
      LinearLayoutCompat buttonRow, TabLayout tabs,
      RelativeLayout container, MaterialButton leftButton,
      MaterialButton rightButton, ViewPager2 pager) {
    this.rootView = rootView;
    this.header = header;
    this.buttonRow = buttonRow;
    this.tabs = tabs;
    this.container = container;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.pager = pager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TabPagerBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  public static TabPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand. parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(ColorIds.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabPagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdIds.N;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Uses ToolbarBinding for the header, not the ActionToolbarBinding used by the form layouts.
      // The header view is null-checked before wrapping, and any exception from
      // ToolbarBinding.bind propagates out.
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);

      id = IdIds.l3;
      LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = IdIds.m3;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // This cast runs after the tabs lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before either button is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = IdIds.g4;
      MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = IdIds.j6;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Last lookup. If both buttons exist but the pager does not, the message names the resource
      // for IdIds.s7.
      id = IdIds.s7;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is passed as both rootView and container, which are one object.
      return new TabPagerBinding((RelativeLayout) rootView, headerBinding, buttonRow, tabs,
          container, leftButton, rightButton, pager);
    }
    // Reached only through a break, with id left at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
