/*
 * Binds the section_panel layout, made of five included sections and a text view under a
 * LinearLayoutCompat root. inflate creates the views, and bind resolves each child by id in a
 * fixed order. Each included section is wrapped in its own nested binding, built from the found
 * child. The text view is kept as a plain reference. All six must be present, or bind throws,
 * naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SectionPanelBinding implements ViewBinding {
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final LinearSectionsBinding sectionHeader;

  @NonNull public final DualRowBinding sectionBody;

  @NonNull public final GridRowBinding sectionFooter;

  @NonNull public final ButtonBarBinding2 sectionDetail;

  @NonNull public final MultiRowBinding sectionNote;

  /**
   * This field is filled from the child with id R.id.caption, not from an id matching its own
   * name.
   */
  @NonNull public final TextView label;

  private SectionPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearSectionsBinding sectionHeader, @NonNull DualRowBinding sectionBody,
      @NonNull GridRowBinding sectionFooter, @NonNull ButtonBarBinding2 sectionDetail,
      @NonNull MultiRowBinding sectionNote, @NonNull TextView label) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
    this.sectionBody = sectionBody;
    this.sectionFooter = sectionFooter;
    this.sectionDetail = sectionDetail;
    this.sectionNote = sectionNote;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the value passed to bind is the section_panel root,
    // not parent.
    View root = inflater.inflate(R.layout.section_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.section_header;
      View sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }
      // The section bindings are created one by one in lookup order. A missing later section
      // aborts after earlier nested bindings have already been built, and those are then dropped.
      LinearSectionsBinding binding_sectionHeader = LinearSectionsBinding.bind(sectionHeader);

      id = R.id.section_body;
      View sectionBody = ViewBindings.findChildViewById(rootView, id);
      if (sectionBody == null) {
        break missingId;
      }
      DualRowBinding binding_sectionBody = DualRowBinding.bind(sectionBody);

      id = R.id.section_footer;
      View sectionFooter = ViewBindings.findChildViewById(rootView, id);
      if (sectionFooter == null) {
        break missingId;
      }
      GridRowBinding binding_sectionFooter = GridRowBinding.bind(sectionFooter);

      id = R.id.section_detail;
      View sectionDetail = ViewBindings.findChildViewById(rootView, id);
      if (sectionDetail == null) {
        break missingId;
      }
      ButtonBarBinding2 binding_sectionDetail = ButtonBarBinding2.bind(sectionDetail);

      id = R.id.section_note;
      View sectionNote = ViewBindings.findChildViewById(rootView, id);
      if (sectionNote == null) {
        break missingId;
      }
      // The note section is wrapped last among the nested bindings, and the caption lookup below
      // runs only after all five sections succeed.
      MultiRowBinding binding_sectionNote = MultiRowBinding.bind(sectionNote);

      // The label is looked up under R.id.caption, so a layout missing that id fails here with
      // caption in the message.
      id = R.id.caption;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new SectionPanelBinding((LinearLayoutCompat) rootView, binding_sectionHeader,
          binding_sectionBody, binding_sectionFooter, binding_sectionDetail, binding_sectionNote,
          label);
    }
    // id holds the step that broke out. If section_footer is absent, the exception names
    // R.id.section_footer, and section_detail, section_note and caption are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
