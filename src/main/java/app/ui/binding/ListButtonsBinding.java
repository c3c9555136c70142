/*
 * Holds a LinearLayoutCompat root with a RecyclerView and four buttons looked up by id. bind
 * checks the list first, then the buttons in constructor order. It gives up at the first absent
 * view by breaking to a shared path, which turns the last id tried into its resource name for a
 * NullPointerException message.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

import com.google.android.material.button.MaterialButton;

public final class ListButtonsBinding implements ViewBinding {
    private final LinearLayoutCompat root;

    public final RecyclerView list;

    public final MaterialButton firstButton;

    public final AppCompatButton secondButton;

    public final MaterialButton thirdButton;

    public final MaterialButton fourthButton;

    private ListButtonsBinding(LinearLayoutCompat root, RecyclerView list, MaterialButton firstButton,
            AppCompatButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton) {
        this.root = root;
        this.list = list;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * The button ids IdIds.R, T0, z1 and c2 are the same constants CheckboxOptionsBinding looks
     * up. Each search covers only the views under the rootView passed in, so which view a constant
     * yields depends only on the tree being bound.
     */
    public static ListButtonsBinding bind(View rootView) {
        int id;
        missingId: {
            id = IdIds.j;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = IdIds.R;
                MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
                if (firstButton != null) {
                    id = IdIds.T0;
                    AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondButton != null) {
                        id = IdIds.z1;
                        MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
                        if (thirdButton != null) {
                            id = IdIds.c2;
                            MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
                            if (fourthButton != null) {
                                return new ListButtonsBinding((LinearLayoutCompat) rootView, list, firstButton,
                                        secondButton, thirdButton, fourthButton);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/name form. For an id absent
        // from the app's resources, it throws Resources.NotFoundException instead of reaching this
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
