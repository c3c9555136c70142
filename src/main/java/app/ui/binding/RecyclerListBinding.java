/*
 * Binds the recycler_list layout: an included header and two RecyclerView lists separated by a
 * text label, under a LinearLayoutCompat root. inflate builds the tree and passes the root to
 * bind. bind resolves header, list, label and secondary_list in that order. The header is wrapped
 * in its own nested binding, and the other three are kept as plain typed views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final ActionToolbarBinding header;

  @NonNull public final RecyclerView list;

  @NonNull public final AppCompatTextView label;

  @NonNull public final RecyclerView secondaryList;

  private RecyclerListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ActionToolbarBinding header, @NonNull RecyclerView list,
      @NonNull AppCompatTextView label, @NonNull RecyclerView secondaryList) {
    this.rootView = rootView;
    this.header = header;
    this.list = list;
    this.label = label;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by hand after inflation, so bind always receives the inflated
    // root whether or not parent is null.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header child is turned into a nested binding at once, before the remaining lookups. If
      // a later child is missing, this object is discarded when the exception is thrown.
      ActionToolbarBinding binding_header = ActionToolbarBinding.bind(header);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The secondary list is a separate RecyclerView with its own id, so it is looked up and
      // null-checked on its own, just like list.
      id = R.id.secondary_list;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      return new RecyclerListBinding((LinearLayoutCompat) rootView, binding_header, list, label,
          secondaryList);
    }
    // The failing id is converted to a resource name. A layout without the label, for instance,
    // gives a message ending in the name of R.id.label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
