/*
 * Inflates or binds a LinearLayout-rooted layout holding one text view, found under
 * IdIds.textLabel. inflate creates it without attaching, adds it to parent when asked, then calls
 * bind. bind throws naming that id if the text view is absent; otherwise it casts the root and
 * builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class TextLabelBinding implements ViewBinding {
  private final LinearLayout root;

  public final AppCompatTextView label;

  private TextLabelBinding(LinearLayout rootView, AppCompatTextView label) {
    this.root = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own LinearLayout is returned; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(ColorIds.textLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLabelBinding bind(@NonNull View rootView) {
    // With only one lookup, id holds IdIds.textLabel whenever the throw is reached.
    int id;
    missingId: {
      id = IdIds.textLabel;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new TextLabelBinding((LinearLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
