/*
 * Inflates or binds a layout with a RelativeLayout root, exposing its frame, menu button, bottom
 * navigation view, button row, caption and content frame. Both inflate overloads end in bind. bind
 * finds each child by ID in a set order and throws on the first one that is absent. The container
 * field is not searched for; it is the root cast to RelativeLayout, so container and getRoot
 * return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class BottomNavBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout frame;

  public final AppCompatImageButton menuButton;

  public final RelativeLayout container;

  public final BottomNavigationView bottomNav;

  public final LinearLayoutCompat buttonRow;

  public final AppCompatTextView caption;

  public final FrameLayout activityContent;

  private BottomNavBinding(RelativeLayout rootView, FrameLayout frame,
      AppCompatImageButton menuButton, RelativeLayout container,
      BottomNavigationView bottomNav, LinearLayoutCompat buttonRow,
      AppCompatTextView caption,
      FrameLayout activityContent) {
    this.rootView = rootView;
    this.frame = frame;
    this.menuButton = menuButton;
    this.container = container;
    this.bottomNav = bottomNav;
    this.buttonRow = buttonRow;
    this.caption = caption;
    this.activityContent = activityContent;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere.
   */
  public static BottomNavBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomNavBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added by hand. parent may be null only when
    // attachToParent is false; otherwise addView on null throws NullPointerException.
    View root = inflater.inflate(ColorIds.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomNavBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdIds.q;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = IdIds.D0;
      AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root of another type throws ClassCastException after
      // the frame and menu button are found, before the bottom navigation lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = IdIds.f4;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = IdIds.e5;
      LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = IdIds.f5;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Found the same way as the others. Because it is the last lookup, it is reported only when
      // all five earlier children exist.
      id = R.id.bottom_nav_activity_content;
      FrameLayout activityContent = ViewBindings.findChildViewById(rootView, id);
      if (activityContent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. rootView is cast again for the root field,
      // which is the same object as container.
      return new BottomNavBinding((RelativeLayout) rootView, frame, menuButton, container, bottomNav, buttonRow, caption, activityContent);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
