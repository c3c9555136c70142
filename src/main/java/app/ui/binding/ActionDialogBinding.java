/*
 * Holds typed references to the required views of the action_dialog layout, so callers look each
 * one up only once. inflate builds the view tree detached, adds it to the parent if asked, then
 * hands the root to bind. bind looks up each view by id in a fixed order and wraps the avatar
 * subtree through CardSummaryBinding2. It constructs the object only when all ten lookups succeed.
 * Any missing view ends with an exception naming that view's id resource, and a root that is not a
 * RelativeLayout fails the final cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Every field is final and set once by the private constructor, and within this class only bind
 * calls that constructor, so a binding never switches to other views.
 */
public final class ActionDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final LinearLayoutCompat buttonBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    /**
     * Holds a nested binding rather than a view: the view found under the avatar id is passed to
     * CardSummaryBinding2.bind, and the subtree is reached through the result.
     */
    @NonNull
    public final CardSummaryBinding2 avatarBinding;

    @NonNull
    public final AppCompatTextView confirmationMsg;

    @NonNull
    public final CoordinatorLayout snakbarLayout;

    /**
     * Performs no checks of its own and stores what it is given, so callers must pass non-null
     * values; bind meets this by testing each lookup before reaching the call.
     */
    private ActionDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView titleText,
            @NonNull MaterialButton primaryButton, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatButton secondaryButton, @NonNull LinearLayoutCompat buttonBar,
            @NonNull NestedScrollView scrollView, @NonNull LinearLayoutCompat contentLayout,
            @NonNull CardSummaryBinding2 avatarBinding,
            @NonNull AppCompatTextView confirmationMsg, @NonNull CoordinatorLayout snakbarLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.buttonBar = buttonBar;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.avatarBinding = avatarBinding;
        this.confirmationMsg = confirmationMsg;
        this.snakbarLayout = snakbarLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same view that was passed to bind, which is the one to attach to a window or
        // container.
        return rootView;
    }

    @NonNull
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root instead of
        // the parent, which bind needs. Parent is still passed so the root's layout parameters are
        // resolved against it, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.action_dialog, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // when it is false, a null parent is accepted and the root stays detached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionDialogBinding bind(@NonNull View rootView) {
        // id is set to each view's id just before that view is searched, so if control falls
        // through to the throw, the message names exactly the missing view; for example, a missing
        // primary_button leaves id at R.id.primary_button.
        int id = R.id.dialog_title;
        // findChildViewById searches the descendants of rootView and returns null when none has
        // the id; a non-null result is cast to the declared type.
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.primary_button;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = R.id.subtitle_text;
                AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // The view under the action_button id is stored as secondaryButton and must be
                    // an AppCompatButton, or the assignment fails with ClassCastException.
                    id = R.id.action_button;
                    AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        id = R.id.button_bar;
                        LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
                        if (buttonBar != null) {
                            id = R.id.dialog_scroll_view;
                            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                            if (scrollView != null) {
                                id = R.id.content_layout;
                                LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    id = R.id.avatar;
                                    // The avatar is fetched as a plain View and wrapped only after
                                    // the null check, because CardSummaryBinding2.bind needs a
                                    // real view; anything that bind throws propagates out of this
                                    // method unchanged.
                                    View avatarBinding = ViewBindings.findChildViewById(rootView, id);
                                    if (avatarBinding != null) {
                                        CardSummaryBinding2 avatarBinding2 = CardSummaryBinding2.bind(avatarBinding);
                                        id = R.id.action_dialog_confirmation_msg;
                                        AppCompatTextView confirmationMsg = ViewBindings.findChildViewById(rootView, id);
                                        if (confirmationMsg != null) {
                                            id = R.id.action_dialog_snakbar_layout;
                                            CoordinatorLayout snakbarLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (snakbarLayout != null) {
                                                // The cast to RelativeLayout runs only after every
                                                // lookup has succeeded, so a root of the wrong type
                                                // passes all the checks and then fails here with
                                                // ClassCastException.
                                                return new ActionDialogBinding((RelativeLayout) rootView, titleText,
                                                        primaryButton, subtitleText, secondaryButton, buttonBar, scrollView,
                                                        contentLayout, avatarBinding2, confirmationMsg, snakbarLayout);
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
