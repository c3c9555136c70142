/*
 * Binds the progress_layout layout: three included sub-layouts and a linear progress indicator
 * under a LinearLayoutCompat root. inflate creates the tree and delegates to bind. bind checks
 * each child by id in the order header, footer, status, progress_indicator. The three included
 * children are each wrapped in their own nested binding. The built object gives callers typed
 * access to every part, and the nested bindings reach deeper views.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final ActionToolbarBinding header;

  @NonNull public final RelativeTextsListBinding footer;

  @NonNull public final RelativeActionsBinding status;

  @NonNull public final LinearProgressIndicator progressIndicator;

  private ProgressLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ActionToolbarBinding header, @NonNull RelativeTextsListBinding footer,
      @NonNull RelativeActionsBinding status,
      @NonNull LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.header = header;
    this.footer = footer;
    this.status = status;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attach returns the layout root itself, which bind casts to
    // LinearLayoutCompat. Letting the inflater attach would instead return parent.
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so ActionToolbarBinding.bind
      // always gets a real view. The later lookups run only if this step returns.
      ActionToolbarBinding binding_header = ActionToolbarBinding.bind(header);

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      RelativeTextsListBinding binding_footer = RelativeTextsListBinding.bind(footer);

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      RelativeActionsBinding binding_status = RelativeActionsBinding.bind(status);

      id = R.id.progress_indicator;
      // The progress indicator is used directly as a typed view, unlike the three sections above,
      // which are wrapped in bindings.
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new ProgressLayoutBinding((LinearLayoutCompat) rootView, binding_header,
          binding_footer, binding_status, progressIndicator);
    }
    // Because id is reassigned before every lookup, a failure at status, with header and footer
    // present, reports the resource name of R.id.status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
