/*
 * Binds R.layout.search_screen, which has a RelativeLayout root. It has typed fields for a toolbar
 * include, three image views, a RecyclerView, three LinearLayoutCompat groups, a progress
 * indicator, two edit texts and a text view. The one-argument inflate delegates to the
 * three-argument form, which hands the root to bind. bind resolves twelve ids in order, wraps the
 * toolbar include in an ActionToolbarBinding and stores the root twice, as rootView and as
 * overlay. Several fields are found by ids whose names differ from the field names, so the id
 * mapping in bind is the reference when editing the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import app.R;
import androidx.appcompat.widget.AppCompatEditText;

public final class SearchScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionToolbarBinding header;

  /**
   * This is found by id icon.
   */
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final RecyclerView list;

  /**
   * This LinearLayoutCompat is found by id list_toolbar; it is separate from header, which wraps
   * the view with id toolbar.
   */
  @NonNull
  public final LinearLayoutCompat toolbar;

  /**
   * This is the same view as the root.
   */
  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * This is found by id action_bar; filterBar is found by bottom_bar.
   */
  @NonNull
  public final LinearLayoutCompat searchBar;

  @NonNull
  public final LinearLayoutCompat filterBar;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextInputEditText searchInput;

  /**
   * This is found by id status_text.
   */
  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatEditText searchView;

  private SearchScreenBinding(@NonNull RelativeLayout rootView, @NonNull ActionToolbarBinding header,
      @NonNull AppCompatImageView avatar, @NonNull RecyclerView list,
      @NonNull LinearLayoutCompat toolbar, @NonNull RelativeLayout overlay,
      @NonNull AppCompatImageView closeIcon, @NonNull LinearLayoutCompat searchBar,
      @NonNull LinearLayoutCompat filterBar, @NonNull AppCompatImageView emptyIcon,
      @NonNull LinearProgressIndicator progress, @NonNull TextInputEditText searchInput,
      @NonNull AppCompatTextView emptyText,
      @NonNull AppCompatEditText searchView) {
    this.rootView = rootView;
    this.header = header;
    this.avatar = avatar;
    this.list = list;
    this.toolbar = toolbar;
    this.overlay = overlay;
    this.closeIcon = closeIcon;
    this.searchBar = searchBar;
    this.filterBar = filterBar;
    this.emptyIcon = emptyIcon;
    this.progress = progress;
    this.searchInput = searchInput;
    this.emptyText = emptyText;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below rather than in the inflater, so bind gets the RelativeLayout root.
    View root = inflater.inflate(R.layout.search_screen, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind searches only the included toolbar and may throw with one of its own ids.
      ActionToolbarBinding binding_header = ActionToolbarBinding.bind(header);

      id = R.id.icon;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast sits mid-sequence: a root that is not a RelativeLayout throws ClassCastException
      // only after the first four ids are found, and before clear_icon is checked.
      RelativeLayout overlay = (RelativeLayout) rootView;

      id = R.id.clear_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.action_bar;
      LinearLayoutCompat searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayoutCompat filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // This is the last lookup; if only search_screen_search_view is absent, all eleven earlier
      // lookups succeed and are discarded before the exception names this id.
      id = R.id.search_screen_search_view;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The second root cast, for rootView itself, matches the earlier overlay cast, so both
      // fields hold the same view.
      return new SearchScreenBinding((RelativeLayout) rootView, binding_header, avatar, list,
          toolbar, overlay, closeIcon, searchBar, filterBar, emptyIcon, progress, searchInput,
          emptyText, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
