/*
 * Binds a card layout whose root is a MaterialCardView to typed references for its image and text
 * children. inflate creates the tree from a layout resource and passes its root to bind; bind can
 * also be called directly on an existing tree. bind resolves each required child in a fixed order,
 * stops at the first one absent and reports it by resource name. On success rootView, card and
 * cardView all refer to the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class CardItemBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final AppCompatTextView itemSubtitle;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatTextView labelBtn;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView footerView;

  private CardItemBinding2(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView itemIcon, @NonNull AppCompatTextView itemSubtitle,
      @NonNull AppCompatTextView itemTitle, @NonNull AppCompatTextView labelBtn,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView footerView) {
    this.rootView = rootView;
    this.card = card;
    this.itemIcon = itemIcon;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.labelBtn = labelBtn;
    this.cardView = cardView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent even when it is not attached; with attachToParent
    // true it is added to parent right after inflating.
    View root = inflater.inflate(ColorIds.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = IdIds.b;
      // Lookups run in this order and only the first missing view is reported, so reordering them
      // changes which ID appears in the exception message.
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = IdIds.e;
      AppCompatImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = IdIds.f;
      AppCompatTextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is taken by cast; a root of
      // another class throws ClassCastException here, after three lookups have passed, rather than
      // the missing-view error.
      MaterialCardView card = (MaterialCardView) rootView;

      id = IdIds.J4;
      AppCompatTextView labelBtn = ViewBindings.findChildViewById(rootView, id);
      if (labelBtn == null) {
        break missingId;
      }

      // A second reference to the same root object; no lookup is made for it.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.card_item2_icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.card_item2_title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.card_item2_subtitle_view;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.card_item2_footer_view;
      AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // rootView, card and cardView receive one and the same object, so changes made through any
      // of them show on the whole card.
      return new CardItemBinding2((MaterialCardView) rootView, card, itemIcon, itemSubtitle,
          itemTitle, labelBtn, cardView, iconView, titleView, subtitleView, footerView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; an ID with
    // no such name makes it throw Resources.NotFoundException instead of this
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
