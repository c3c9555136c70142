/*
 * Wraps an inflated button-row layout so callers reach the root and the action button through
 * typed fields. inflate builds the view tree and passes it to bind, which requires the action
 * button and throws otherwise, so every instance holds non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdIds;
import app.resources2.LayoutIds;

/**
 * Button row binding; the content layout is the root layout itself.
 */
public final class ButtonRowBinding implements ViewBinding
{
	private final LinearLayoutCompat rootLayout;

	public final MaterialButton actionButton;

	public final LinearLayoutCompat contentLayout;

	private ButtonRowBinding(
			LinearLayoutCompat rootLayout,
			MaterialButton actionButton,
			LinearLayoutCompat contentLayout
	)
	{
		this.rootLayout = rootLayout;
		this.actionButton = actionButton;
		this.contentLayout = contentLayout;
	}

	@Override
	public LinearLayoutCompat getRoot()
	{
		return rootLayout;
	}

	/**
	 * The parent only supplies layout parameters during inflation, and attaching is a separate
	 * addView call, so parent must be non-null when attachToParent is true.
	 */
	public static ButtonRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		final View rootView = inflater.inflate(LayoutIds.buttonRow, parent, false);
		if (attachToParent)
		{
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	public static ButtonRowBinding bind(View rootView)
	{
		int missingId;

		final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, IdIds.actionButton);
		if (actionButton == null)
		{
			missingId = IdIds.actionButton;
		}

		else
		{
			// The cast runs only after the button is found, so a root of the wrong type throws
			// ClassCastException rather than the missing-view error.
			final LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

			return new ButtonRowBinding(
					rootLayout,
					actionButton,
					rootLayout
			);
		}

		throw new NullPointerException("Missing required view with ID: "
				.concat(rootView.getResources().getResourceName(missingId)));
	}
}
