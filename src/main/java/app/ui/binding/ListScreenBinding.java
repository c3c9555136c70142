/*
 * Binds a list screen rooted at a SwipeRefreshLayout to its included header, buttons, two
 * RecyclerViews, four bars, a ConstraintLayout with a Flow helper, a progress indicator, text
 * inputs and an empty-state text. inflate inflates the layout detached, optionally adds it to
 * parent, then calls bind. bind looks children up one at a time. For the header it hands the found
 * view to HeaderBinding.bind, so that nested binding is built before the later lookups run. The
 * first missing child ends the search with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.ColorIds;
import app.resources2.IdIds;
import androidx.appcompat.widget.AppCompatEditText;

public final class ListScreenBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; both are rootView cast to SwipeRefreshLayout.
   */
  private final SwipeRefreshLayout root;

  public final AppCompatTextView label;

  /**
   * A nested binding, not a view. Its views are reached through its own fields, and the header
   * view itself through toolbarLayout.getRoot().
   */
  public final HeaderBinding toolbarLayout;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  /**
   * listView and itemList are separate RecyclerViews found under IdIds.listView and
   * IdIds.itemList.
   */
  public final RecyclerView listView;

  public final LinearLayoutCompat filterBar;

  public final LinearLayoutCompat sortBar;

  public final ConstraintLayout contentLayout;

  public final Flow tagFlow;

  public final RecyclerView itemList;

  public final LinearLayoutCompat footerBar;

  public final LinearLayoutCompat actionBar;

  public final LinearProgressIndicator progressBar;

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final AppCompatTextView emptyText;

  public final AppCompatEditText searchView;

  private ListScreenBinding(SwipeRefreshLayout rootView, AppCompatTextView label,
      HeaderBinding toolbarLayout, MaterialButton primaryButton, MaterialButton secondaryButton,
      RecyclerView listView, LinearLayoutCompat filterBar, LinearLayoutCompat sortBar,
      ConstraintLayout contentLayout, Flow tagFlow, RecyclerView itemList,
      LinearLayoutCompat footerBar, LinearLayoutCompat actionBar, LinearProgressIndicator progressBar,
      TextInputEditText inputField, TextInputLayout inputLayout, SwipeRefreshLayout refreshLayout,
      AppCompatTextView emptyText,
      AppCompatEditText searchView) {
    this.root = rootView;
    this.label = label;
    this.toolbarLayout = toolbarLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.listView = listView;
    this.filterBar = filterBar;
    this.sortBar = sortBar;
    this.contentLayout = contentLayout;
    this.tagFlow = tagFlow;
    this.itemList = itemList;
    this.footerBar = footerBar;
    this.actionBar = actionBar;
    this.progressBar = progressBar;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the SwipeRefreshLayout root itself. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(ColorIds.listScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      id = IdIds.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = IdIds.header;
      // Looked up as a plain View because the header is bound separately below. If the view found
      // here is not a Toolbar, HeaderBinding.bind throws ClassCastException.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // HeaderBinding.bind throws its own exception for any missing header child. The error then
      // names a header id, and none of the lookups below run. The call must come after the null
      // check above, since HeaderBinding.bind needs a real view.
      HeaderBinding binding_toolbarLayout = HeaderBinding.bind(toolbarLayout);

      id = IdIds.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = IdIds.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = IdIds.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = IdIds.filterBar;
      LinearLayoutCompat filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = IdIds.sortBar;
      LinearLayoutCompat sortBar = ViewBindings.findChildViewById(rootView, id);
      if (sortBar == null) {
        break missingId;
      }

      id = IdIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdIds.tagFlow;
      // Flow is a ConstraintLayout helper view, so findChildViewById finds it by id like any other
      // child.
      Flow tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = IdIds.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = IdIds.footerBar;
      LinearLayoutCompat footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      id = IdIds.actionBar;
      LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = IdIds.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdIds.inputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = IdIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root is cast only after fifteen successful lookups; a root that is not a
      // SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = IdIds.emptyText;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The final id comes from R.id, and the throw below names it the same way as the IdIds ids.
      id = R.id.list_screen_search_view;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The constructor receives the nested HeaderBinding rather than the raw header view, and
      // receives the root twice: once as root and once as refreshLayout.
      return new ListScreenBinding((SwipeRefreshLayout) rootView, label, binding_toolbarLayout,
          primaryButton, secondaryButton, listView, filterBar, sortBar, contentLayout, tagFlow,
          itemList, footerBar, actionBar, progressBar, inputField, inputLayout, refreshLayout,
          emptyText, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
