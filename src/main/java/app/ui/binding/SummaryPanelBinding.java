/*
 * Binds a panel whose LinearLayoutCompat root holds a header include, a title, an icon, two
 * LinearLayoutCompat rows and four further text views. bind checks and wraps the header include
 * first, then resolves the eight plain views through found. inflate feeds a freshly inflated tree
 * into bind, so both entry points share the same checks and produce the same fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for {@code R.layout.f30_bind_card_panel_6}. */
public final class SummaryPanelBinding implements ViewBinding {

    private final LinearLayoutCompat rootLayout;

    @NonNull public final HeaderBinding toolbar;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatImageView iconView;
    @NonNull public final LinearLayoutCompat detailsRow;
    @NonNull public final AppCompatTextView labelText;
    @NonNull public final AppCompatTextView valueText;
    @NonNull public final LinearLayoutCompat actionRow;
    @NonNull public final AppCompatTextView actionLabel;
    @NonNull public final AppCompatTextView actionValue;

    /**
     * There are five AppCompatTextView parameters and three LinearLayoutCompat parameters, root
     * included. Argument order is the only thing tying each view to its field, and a swap between
     * same-typed neighbours compiles without complaint.
     */
    private SummaryPanelBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull HeaderBinding toolbar,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView iconView,
            @NonNull LinearLayoutCompat detailsRow,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView valueText,
            @NonNull LinearLayoutCompat actionRow,
            @NonNull AppCompatTextView actionLabel,
            @NonNull AppCompatTextView actionValue
    ) {
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.iconView = iconView;
        this.detailsRow = detailsRow;
        this.labelText = labelText;
        this.valueText = valueText;
        this.actionRow = actionRow;
        this.actionLabel = actionLabel;
        this.actionValue = actionValue;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() { return rootLayout; }

    /**
     * Resolves the header include first, then the eight views in the order listed; the first
     * absent ID throws with its resource name. The root must itself be a LinearLayoutCompat, which
     * the cast in the return checks only after all lookups pass.
     */
    @NonNull
    public static SummaryPanelBinding bind(@NonNull View rootView) {
        final int idToolbar    = R.id.toolbar;
        final int idTitle      = R.id.f30_card_c1_txt_title_heading;
        final int idIcon       = R.id.f30_card_c1_img_icon_primary;
        // labelText and valueText come from the secondary IDs, while actionLabel and actionValue
        // come from the primary ones. That pairing of IDs to fields is decided only here.
        final int idDetails    = R.id.f30_card_c1_row_contact_summary;
        final int idLabel      = R.id.f30_card_c1_txt_label_secondary;
        final int idValue      = R.id.f30_card_c1_txt_value_secondary;
        final int idAction     = R.id.f30_card_c1_row_action_follow_up;
        final int idActionLbl  = R.id.f30_card_c1_txt_label_primary;
        final int idActionVal  = R.id.f30_card_c1_txt_value_primary;

        // The include is found as a plain View and wrapped by HeaderBinding.bind, because the
        // field holds that binding rather than the view.
        View toolbarView = ViewBindings.findChildViewById(rootView, idToolbar);
        if (toolbarView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idToolbar));
        HeaderBinding toolbar = HeaderBinding.bind(toolbarView);

        AppCompatTextView title = found(rootView, idTitle);
        AppCompatImageView icon = found(rootView, idIcon);
        LinearLayoutCompat detailsRow = found(rootView, idDetails);
        AppCompatTextView label = found(rootView, idLabel);
        AppCompatTextView value = found(rootView, idValue);
        LinearLayoutCompat actionRow = found(rootView, idAction);
        AppCompatTextView actionLabel = found(rootView, idActionLbl);
        AppCompatTextView actionValue = found(rootView, idActionVal);

        return new SummaryPanelBinding(
                (LinearLayoutCompat) rootView,
                toolbar, title, icon, detailsRow, label, value, actionRow, actionLabel, actionValue
        );
    }

    /**
     * Finds id below root and throws with the full resource name when absent. The type each call
     * site assigns to decides the cast, so a mismatch surfaces in bind.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    private static <T extends View> T found(@NonNull View root, int id) {
        T v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return v;
    }

    /**
     * Inflates with attachToRoot false, so parent only shapes layout parameters. The view is then
     * added by hand when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static SummaryPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View v = inflater.inflate(R.layout.f30_bind_card_panel_6, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }
}
