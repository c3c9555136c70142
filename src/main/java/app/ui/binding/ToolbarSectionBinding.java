/*
 * Binds R.layout.toolbar_section, a LinearLayoutCompat root that includes two card layouts and a
 * toolbar layout. bind looks up header_card, toolbar and footer_card in that order. It wraps the
 * cards in CardItemBinding and the toolbar in ToolbarWithFilterBinding. The root is cast between
 * those lookups and stored as both rootView and content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ToolbarSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * header and footer share the CardItemBinding type, and each is bound to its own included root.
   */
  @NonNull
  public final CardItemBinding header;

  @NonNull
  public final ToolbarWithFilterBinding toolbar;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final CardItemBinding footer;

  private ToolbarSectionBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardItemBinding header,
      @NonNull ToolbarWithFilterBinding toolbar, @NonNull LinearLayoutCompat content,
      @NonNull CardItemBinding footer) {
    this.rootView = rootView;
    this.header = header;
    this.toolbar = toolbar;
    this.content = content;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so bind always gets the section root, not the parent.
    View root = inflater.inflate(R.layout.toolbar_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSectionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_card;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind may throw with an id from inside the card layout, and footer_card is then
      // never looked up.
      CardItemBinding binding_header = CardItemBinding.bind(header);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWithFilterBinding binding_toolbar = ToolbarWithFilterBinding.bind(toolbar);

      // The cast falls after the header and toolbar lookups, so a wrong root type appears as
      // ClassCastException only once both are found.
      LinearLayoutCompat content = (LinearLayoutCompat) rootView;

      id = R.id.footer_card;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      CardItemBinding binding_footer = CardItemBinding.bind(footer);

      // header and footer are both CardItemBindings, so swapping these two arguments would still
      // compile.
      return new ToolbarSectionBinding((LinearLayoutCompat) rootView, binding_header,
          binding_toolbar, content, binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
