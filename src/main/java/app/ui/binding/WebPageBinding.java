/*
 * Inflates or binds a page layout rooted in a RelativeLayout that holds a title, an included
 * header, an action button, a content bar, a scroll view, a footer bar and a WebView. inflate
 * passes the inflated root to bind. bind checks seven ids in order and throws on the first missing
 * one, naming it by resource name. The header is wrapped by ActionToolbarBinding.bind; the other
 * fields hold the found views directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class WebPageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Bound from the web_title_text id, so it is separate from any title inside the header.
   */
  public final AppCompatTextView titleText;

  /**
   * The binding built from the view with the header id.
   */
  public final ActionToolbarBinding headerBinding;

  public final MaterialButton actionButton;

  /**
   * Filled from the content_layout id, so this field is whatever view carries that id.
   */
  public final LinearLayoutCompat toolbar;

  public final NestedScrollView scrollView;

  /**
   * Filled from the footer_bar id.
   */
  public final LinearLayoutCompat footer;

  public final WebView webView;

  private WebPageBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull ActionToolbarBinding headerBinding, @NonNull MaterialButton actionButton,
      @NonNull LinearLayoutCompat toolbar, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayoutCompat footer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.headerBinding = headerBinding;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.footer = footer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind needs. Attaching is a separate
    // addView, which throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(ColorIds.web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break exits with id holding the failed lookup, skipping the constructor call.
    missingId: {
      id = IdIds.web_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdIds.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups, so its binding is built even if a later
      // id is missing.
      ActionToolbarBinding binding_headerBinding = ActionToolbarBinding.bind(headerBinding);

      id = IdIds.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdIds.content_layout;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdIds.footer_bar;
      LinearLayoutCompat footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = IdIds.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds, so a root of another
      // type throws ClassCastException here.
      return new WebPageBinding((RelativeLayout) rootView, titleText, binding_headerBinding,
          actionButton, toolbar, scrollView, footer, webView);
    }
    // Example: everything up to footer_bar is found but web_view is not, so the exception names
    // web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
