/*
 * Binds the settings list: a header include, a title, a save button, two LinearLayoutCompat
 * groups, a NestedScrollView and fourteen option rows. Each row is an included layout wrapped in
 * its own TwoTextBinding. inflate creates the tree and passes the root to bind. bind resolves
 * every ID below it in a fixed order, binding includes through HeaderBinding and TwoTextBinding
 * and plain views through found. The first absent ID throws a NullPointerException naming it, so
 * either every field is populated or no binding is produced.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/** View binding for {@code R.layout.f65_bind_settings_list_9}. */
public final class SettingsScreenBinding implements ViewBinding {

    /**
     * RelativeLayout root, which is also what getRoot returns.
     */
    private final RelativeLayout rootLayout;

    /**
     * Rows are numbered by position, not by option. The ID each number maps to is fixed only in
     * bind; for example, row1 comes from the auto-send option ID and row14 from show_point.
     */
    @NonNull public final TwoTextBinding row1;
    @NonNull public final TwoTextBinding row2;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final HeaderBinding toolbar;
    @NonNull public final MaterialButton saveButton;
    /**
     * sectionHeader and sectionFooter are stored as plain LinearLayoutCompat views, not includes,
     * taken from the preferences and notifications group IDs.
     */
    @NonNull public final LinearLayoutCompat sectionHeader;
    @NonNull public final TwoTextBinding row3;
    @NonNull public final TwoTextBinding row4;
    @NonNull public final LinearLayoutCompat sectionFooter;
    @NonNull public final TwoTextBinding row5;
    @NonNull public final TwoTextBinding row6;
    @NonNull public final TwoTextBinding row7;
    @NonNull public final TwoTextBinding row8;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final TwoTextBinding row9;
    @NonNull public final TwoTextBinding row10;
    @NonNull public final TwoTextBinding row11;
    @NonNull public final TwoTextBinding row12;
    @NonNull public final TwoTextBinding row13;
    @NonNull public final TwoTextBinding row14;

    /**
     * All fourteen rows share the TwoTextBinding type, so the compiler cannot catch reordered row
     * arguments. The call in bind must follow this parameter list position by position.
     */
    private SettingsScreenBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TwoTextBinding row1,
            @NonNull TwoTextBinding row2,
            @NonNull AppCompatTextView titleText,
            @NonNull HeaderBinding toolbar,
            @NonNull MaterialButton saveButton,
            @NonNull LinearLayoutCompat sectionHeader,
            @NonNull TwoTextBinding row3,
            @NonNull TwoTextBinding row4,
            @NonNull LinearLayoutCompat sectionFooter,
            @NonNull TwoTextBinding row5,
            @NonNull TwoTextBinding row6,
            @NonNull TwoTextBinding row7,
            @NonNull TwoTextBinding row8,
            @NonNull NestedScrollView scrollView,
            @NonNull TwoTextBinding row9,
            @NonNull TwoTextBinding row10,
            @NonNull TwoTextBinding row11,
            @NonNull TwoTextBinding row12,
            @NonNull TwoTextBinding row13,
            @NonNull TwoTextBinding row14
    ) {
        this.rootLayout = rootView;
        this.row1 = row1;
        this.row2 = row2;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.saveButton = saveButton;
        this.sectionHeader = sectionHeader;
        this.row3 = row3;
        this.row4 = row4;
        this.sectionFooter = sectionFooter;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.scrollView = scrollView;
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
        this.row13 = row13;
        this.row14 = row14;
    }


    @Override @NonNull
    public RelativeLayout getRoot() { return rootLayout; }

    /**
     * Lookups run in the order written, which is not grouped by kind: row1 and row2 come before
     * the title and toolbar, and scrollView falls between row8 and row9. Each missing ID throws
     * immediately, so this order decides which one is reported when several are missing. The
     * RelativeLayout cast happens only in the final return.
     */
    @NonNull
    public static SettingsScreenBinding bind(@NonNull View root) {
        // Each ID is held in a local so the same constant feeds both the lookup and the resource
        // name in the error message.
        final int id_toolbarInc = R.id.toolbar;
        final int id_titleText = R.id.f65_settings_c9_text_title_label;
        final int id_scrollView = R.id.f65_settings_c9_scroll_container_content;
        final int id_saveBtn = R.id.f65_settings_c9_btn_save_primary;
        final int id_row1 = R.id.f65_settings_c9_row_option_auto_send;
        final int id_row2 = R.id.f65_settings_c9_row_option_offline_cache;
        final int id_sectionHdr = R.id.f65_settings_c9_row_group_preferences;
        final int id_row3 = R.id.f65_settings_c9_row_option_analytics;
        final int id_row4 = R.id.f65_settings_c9_row_option_dark_mode;
        final int id_sectionFtr = R.id.f65_settings_c9_row_group_notifications;
        final int id_row5 = R.id.f65_settings_c9_row_option_email_notifications;
        final int id_row6 = R.id.f65_settings_c9_row_option_push_notifications;
        final int id_row7 = R.id.f65_settings_c9_row_option_sound_alerts;
        final int id_row8 = R.id.f65_settings_c9_row_option_privacy_policy;
        final int id_row9 = R.id.f65_settings_c9_hz_divider_section_2;
        final int id_row10 = R.id.f65_settings_c9_row_option_share;
        final int id_row11 = R.id.f65_settings_c9_row_option_share_feedback;
        final int id_row12 = R.id.f65_settings_c9_preference3;
        final int id_row13 = R.id.f65_settings_c9_divider_dev_controls;
        final int id_row14 = R.id.f65_settings_c9_row_option_show_point;

        // Each row repeats three steps. It finds the included root below root, throws with the
        // resource name if it is absent, then wraps it with TwoTextBinding.bind. Any check inside
        // the row's own view happens in that method.
        View v1 = ViewBindings.findChildViewById(root, id_row1);
        if (v1 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_row1));
        TwoTextBinding row1 = TwoTextBinding.bind(v1);

        View v2 = ViewBindings.findChildViewById(root, id_row2);
        if (v2 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_row2));
        TwoTextBinding row2 = TwoTextBinding.bind(v2);

        AppCompatTextView titleText = found(root, id_titleText);

        // The toolbar include is bound through HeaderBinding, after the same null check as the
        // rows.
        View hv = ViewBindings.findChildViewById(root, id_toolbarInc);
        if (hv == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_toolbarInc));
        HeaderBinding toolbar = HeaderBinding.bind(hv);

        MaterialButton saveButton = found(root, id_saveBtn);

        // The two group views go through found because they are stored directly rather than
        // wrapped in a nested binding.
        LinearLayoutCompat sectionHeader = found(root, id_sectionHdr);
        View v3 = ViewBindings.findChildViewById(root, id_row3);
        if (v3 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_row3));
        TwoTextBinding row3 = TwoTextBinding.bind(v3);

        View v4 = ViewBindings.findChildViewById(root, id_row4);
        if (v4 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_row4));
        TwoTextBinding row4 = TwoTextBinding.bind(v4);

        LinearLayoutCompat sectionFooter = found(root, id_sectionFtr);

        View v5 = ViewBindings.findChildViewById(root, id_row5);
        if (v5 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_row5));
        TwoTextBinding row5 = TwoTextBinding.bind(v5);

        View v6 = ViewBindings.findChildViewById(root, id_row6);
        if (v6 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_row6));
        TwoTextBinding row6 = TwoTextBinding.bind(v6);

        View v7 = ViewBindings.findChildViewById(root, id_row7);
        if (v7 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_row7));
        TwoTextBinding row7 = TwoTextBinding.bind(v7);

        View v8 = ViewBindings.findChildViewById(root, id_row8);
        if (v8 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_row8));
        TwoTextBinding row8 = TwoTextBinding.bind(v8);

        NestedScrollView scrollView = found(root, id_scrollView);

        // row9 and row13 are bound from IDs named after dividers, yet they are still passed to
        // TwoTextBinding.bind like the other rows. Those views must therefore satisfy whatever
        // structure that method requires.
        View v9 = ViewBindings.findChildViewById(root, id_row9);
        if (v9 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_row9));
        TwoTextBinding row9 = TwoTextBinding.bind(v9);
        View v10 = ViewBindings.findChildViewById(root, id_row10);
        if (v10 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_row10));
        TwoTextBinding row10 = TwoTextBinding.bind(v10);

        View v11 = ViewBindings.findChildViewById(root, id_row11);
        if (v11 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_row11));
        TwoTextBinding row11 = TwoTextBinding.bind(v11);

        View v12 = ViewBindings.findChildViewById(root, id_row12);
        if (v12 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_row12));
        TwoTextBinding row12 = TwoTextBinding.bind(v12);

        View v13 = ViewBindings.findChildViewById(root, id_row13);
        if (v13 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_row13));
        TwoTextBinding row13 = TwoTextBinding.bind(v13);

        View v14 = ViewBindings.findChildViewById(root, id_row14);
        if (v14 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id_row14));
        TwoTextBinding row14 = TwoTextBinding.bind(v14);

        return new SettingsScreenBinding(
                (RelativeLayout) root,
                row1, row2, titleText, toolbar, saveButton,
                sectionHeader, row3, row4, sectionFooter, row5, row6, row7, row8,
                scrollView, row9, row10, row11, row12, row13, row14
        );
    }


    /**
     * Used for the five non-include views. On a miss it throws with the full resource name, and
     * the target type comes from each assignment in bind.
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
     * parent only supplies layout parameters during inflation. With attachToParent true the view
     * is then added explicitly, so parent must be non-null.
     */
    @NonNull
    public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View v = inflater.inflate(R.layout.f65_bind_settings_list_9, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }
}
