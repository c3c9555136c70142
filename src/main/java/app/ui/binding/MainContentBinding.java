/*
 * Creates and binds a screen layout with a LinearLayoutCompat root holding an AppBarLayout, text
 * views, image buttons, MaterialButtons, containers and a RecyclerView. It also holds three
 * embedded sections, bound by ToolbarButtonsBinding, ThreeLabelsBinding and CardSummaryBinding2.
 * inflate builds the view tree, optionally attaches it, and hands it to bind. bind looks views up
 * in one nested chain and replaces each section's raw view with the binding built from it. It
 * either returns the holder or throws a NullPointerException naming the first id it failed to
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Only bind creates instances, through the private constructor; inflate reaches it through bind.
 */
public final class MainContentBinding implements ViewBinding {
    private final LinearLayoutCompat root;

    public final AppBarLayout appBar;

    /**
     * headerSection is the ToolbarButtonsBinding built from the view under IdIds.P, not that view
     * itself.
     */
    public final ToolbarButtonsBinding headerSection;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView captionView;

    public final AppCompatImageButton closeButton;

    public final AppCompatTextView infoView;

    /**
     * actionButton and footerButton are both MaterialButtons, found under different ids, IdIds.J0
     * and IdIds.t3.
     */
    public final MaterialButton actionButton;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelFour;

    public final AppCompatTextView labelFive;

    public final LinearLayoutCompat containerOne;

    public final LinearLayoutCompat containerTwo;

    public final AppCompatTextView labelSix;

    public final LinearLayoutCompat containerThree;

    /**
     * Like headerSection, toolsSection stores the ThreeLabelsBinding made from the view under
     * IdIds.s3.
     */
    public final ThreeLabelsBinding toolsSection;

    public final MaterialButton footerButton;

    public final AppCompatTextView footerLabel;

    public final LinearLayoutCompat containerFour;

    public final RecyclerView listView;

    public final AppCompatTextView footerText;

    /**
     * footerSection is the CardSummaryBinding2 made from the view under IdIds.u7.
     */
    public final CardSummaryBinding2 footerSection;

    /**
     * iconView and titleView are declared here, yet they are the first two views bind looks up and
     * the first constructor arguments after root.
     */
    public final AppCompatImageView iconView;

    public final AppCompatTextView titleView;

    /**
     * availableToSpendInfoBtn is the one view found by an R.id constant, and it is looked up last,
     * after all three sections have been bound.
     */
    public final AppCompatImageButton availableToSpendInfoBtn;

    /**
     * Parameter order matches the lookup order in bind, not the field declaration order.
     */
    private MainContentBinding(LinearLayoutCompat root, AppCompatImageView iconView, AppCompatTextView titleView,
            AppBarLayout appBar, ToolbarButtonsBinding headerSection, AppCompatTextView subtitleView,
            AppCompatTextView captionView, AppCompatImageButton closeButton, AppCompatTextView infoView,
            MaterialButton actionButton, AppCompatTextView labelOne, AppCompatTextView labelTwo,
            AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive,
            LinearLayoutCompat containerOne, LinearLayoutCompat containerTwo, AppCompatTextView labelSix,
            LinearLayoutCompat containerThree, ThreeLabelsBinding toolsSection, MaterialButton footerButton,
            AppCompatTextView footerLabel, LinearLayoutCompat containerFour, RecyclerView listView,
            AppCompatTextView footerText, CardSummaryBinding2 footerSection,
            AppCompatImageButton availableToSpendInfoBtn) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.appBar = appBar;
        this.headerSection = headerSection;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.closeButton = closeButton;
        this.infoView = infoView;
        this.actionButton = actionButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.labelSix = labelSix;
        this.containerThree = containerThree;
        this.toolsSection = toolsSection;
        this.footerButton = footerButton;
        this.footerLabel = footerLabel;
        this.containerFour = containerFour;
        this.listView = listView;
        this.footerText = footerText;
        this.footerSection = footerSection;
        this.availableToSpendInfoBtn = availableToSpendInfoBtn;
    }

    /**
     * Covariant override: callers get the LinearLayoutCompat root without a cast.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced
     * to add the view. When attachToParent is false, parent may be null; if given, the inflater
     * uses it only for layout parameters.
     */
    public static MainContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than parent, and that root is the view bind must receive. Attaching is then done by hand
        // below.
        View root = inflater.inflate(ColorIds.J, parent, false);
        if (attachToParent) {
            // The view is added before binding, so if bind then throws, the inflated view remains
            // attached to parent.
            parent.addView(root);
        }

        // No binding is returned unless every required view resolves; exceptions from bind
        // propagate to the caller of inflate.
        return bind(root);
    }

    /**
     * The chain covers twenty-six lookups, twenty-five IdIds ids and then one R.id id. Three of
     * them pass the found view to another binding's bind before continuing.
     */
    public static MainContentBinding bind(View rootView) {
        // id is declared without a value, but each step assigns it before its lookup, so it is
        // always set when the block is left.
        int id;
        // Every failure leaves this labeled block with id still holding the id just tried, either
        // through the final break after the nested ifs or through the early break for the R.id
        // lookup.
        missingId: {
            // Example: if iconView and titleView are present but the AppBarLayout is not, id is
            // IdIds.N at the break. The message names that resource even when later views are
            // missing too.
            id = IdIds.d;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = IdIds.f;
                AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = IdIds.N;
                    // The AppBarLayout is required like every other view, so its absence stops the
                    // chain here.
                    AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
                    if (appBar != null) {
                        id = IdIds.P;
                        // Kept as a plain View, since it is only passed to
                        // ToolbarButtonsBinding.bind, and the binding that call returns is what
                        // the holder stores.
                        View headerSection = ViewBindings.findChildViewById(rootView, id);
                        if (headerSection != null) {
                            // Anything ToolbarButtonsBinding.bind throws propagates out of this
                            // method unchanged, and the shared throw below is never reached.
                            ToolbarButtonsBinding headerSectionBinding = ToolbarButtonsBinding.bind(headerSection);
                            id = IdIds.T;
                            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleView != null) {
                                id = IdIds.U;
                                AppCompatTextView captionView = ViewBindings.findChildViewById(rootView, id);
                                if (captionView != null) {
                                    id = IdIds.V;
                                    AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
                                    if (closeButton != null) {
                                        id = IdIds.a0;
                                        AppCompatTextView infoView = ViewBindings.findChildViewById(rootView, id);
                                        if (infoView != null) {
                                            id = IdIds.J0;
                                            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                            if (actionButton != null) {
                                                id = IdIds.d1;
                                                AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
                                                if (labelOne != null) {
                                                    id = IdIds.e1;
                                                    AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                                                    if (labelTwo != null) {
                                                        id = IdIds.Y1;
                                                        AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
                                                        if (labelThree != null) {
                                                            id = IdIds.Z1;
                                                            AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
                                                            if (labelFour != null) {
                                                                // IdIds.c2 resolves here to an AppCompatTextView,
                                                                // while ListButtonsBinding and
                                                                // CheckboxOptionsBinding use it for a
                                                                // MaterialButton. Each lookup searches only beneath
                                                                // the rootView it is given.
                                                                id = IdIds.c2;
                                                                AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
                                                                if (labelFive != null) {
                                                                    id = IdIds.Z2;
                                                                    LinearLayoutCompat containerOne = ViewBindings.findChildViewById(rootView, id);
                                                                    if (containerOne != null) {
                                                                        id = IdIds.a3;
                                                                        LinearLayoutCompat containerTwo = ViewBindings.findChildViewById(rootView, id);
                                                                        if (containerTwo != null) {
                                                                            id = IdIds.p3;
                                                                            AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
                                                                            if (labelSix != null) {
                                                                                id = IdIds.q3;
                                                                                LinearLayoutCompat containerThree = ViewBindings.findChildViewById(rootView, id);
                                                                                if (containerThree != null) {
                                                                                    id = IdIds.s3;
                                                                                    // Same pattern as headerSection: the raw view is
                                                                                    // used only to build a ThreeLabelsBinding.
                                                                                    View toolsSection = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (toolsSection != null) {
                                                                                        // The tools section is bound before footerButton is
                                                                                        // looked up, so a failure inside that section is
                                                                                        // raised even if later views of this layout are
                                                                                        // missing.
                                                                                        ThreeLabelsBinding toolsSectionBinding = ThreeLabelsBinding.bind(toolsSection);
                                                                                        id = IdIds.t3;
                                                                                        MaterialButton footerButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (footerButton != null) {
                                                                                            id = IdIds.l4;
                                                                                            AppCompatTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (footerLabel != null) {
                                                                                                id = IdIds.J6;
                                                                                                LinearLayoutCompat containerFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (containerFour != null) {
                                                                                                    id = IdIds.L6;
                                                                                                    // listView is a RecyclerView found like the others;
                                                                                                    // the binding only stores it and sets no adapter or
                                                                                                    // layout manager.
                                                                                                    RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (listView != null) {
                                                                                                        id = IdIds.M6;
                                                                                                        AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (footerText != null) {
                                                                                                            id = IdIds.u7;
                                                                                                            View footerSection = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (footerSection != null) {
                                                                                                                // This is the last nested binding; once it succeeds,
                                                                                                                // only the R.id lookup remains.
                                                                                                                CardSummaryBinding2 footerSectionBinding = CardSummaryBinding2.bind(footerSection);
                                                                                                                // Unlike the rest of the chain, this lookup uses an
                                                                                                                // early break, which still exits through the
                                                                                                                // enclosing nested ifs to the shared throw.
                                                                                                                id = R.id.main_content_available_to_spend_info_btn;
                                                                                                                AppCompatImageButton availableToSpendInfoBtn = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (availableToSpendInfoBtn == null) {
                                                                                                                    break missingId;
                                                                                                                }

                                                                                                                // The rootView cast runs only now, after every
                                                                                                                // lookup and all three nested binds have passed. A
                                                                                                                // root that is not a LinearLayoutCompat then fails
                                                                                                                // with ClassCastException.
                                                                                                                return new MainContentBinding((LinearLayoutCompat) rootView, iconView, titleView,
                                                                                                                        appBar, headerSectionBinding, subtitleView, captionView,
                                                                                                                        closeButton, infoView, actionButton, labelOne, labelTwo,
                                                                                                                        labelThree, labelFour, labelFive, containerOne, containerTwo,
                                                                                                                        labelSix, containerThree, toolsSectionBinding, footerButton,
                                                                                                                        footerLabel, containerFour, listView, footerText, footerSectionBinding, availableToSpendInfoBtn);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any nested null check that fails skips the rest of its if and lands here, since none
            // of those ifs has an else.
            break missingId;
        }
        // getResourceName gives the id's package:type/name string, and it throws
        // Resources.NotFoundException for an id unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // concat joins the fixed prefix and the resource name, relying on the prefix's trailing
        // space to separate them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
