/*
 * Binds an icon-label row, a LinearLayoutCompat root holding an image and two text views, into
 * typed fields. inflate creates the tree and passes it to bind. bind finds the icon, title and
 * subtitle in that order and builds the binding only when all three exist; otherwise it throws
 * NullPointerException naming the first missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;
import app.resources2.LayoutIds;

/**
 * Icon label row binding; the content layout is the root layout itself.
 */
public final class IconLabelBinding2 implements ViewBinding
{
	private final LinearLayoutCompat rootLayout;

	public final AppCompatTextView subtitleText;

	public final AppCompatImageView iconView;

	public final LinearLayoutCompat contentLayout;

	public final AppCompatTextView titleText;

	private IconLabelBinding2(
			LinearLayoutCompat rootLayout,
			AppCompatImageView iconView,
			LinearLayoutCompat contentLayout,
			AppCompatTextView titleText,
			AppCompatTextView subtitleText
	)
	{
		this.rootLayout = rootLayout;
		this.iconView = iconView;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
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
	public static IconLabelBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		final View rootView = inflater.inflate(LayoutIds.iconLabel, parent, false);
		if (attachToParent)
		{
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	public static IconLabelBinding2 bind(View rootView)
	{
		int missingId;

		final AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, IdIds.iconView);
		if (iconView == null)
		{
			missingId = IdIds.iconView;
		}

		else
		{
			// The root is cast right after the icon is found and before the title and subtitle are
			// checked. So with a wrong root type and a missing title, the result is
			// ClassCastException, not the missing-view error.
			final LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

			final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, IdIds.iconTitleText);
			if (titleText == null)
			{
				missingId = IdIds.iconTitleText;
			}

			else
			{
				final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, IdIds.iconSubtitleText);
				if (subtitleText == null)
				{
					missingId = IdIds.iconSubtitleText;
				}

				else
				{
					return new IconLabelBinding2(
							rootLayout,
							iconView,
							rootLayout,
							titleText,
							subtitleText
					);
				}
			}
		}

		throw new NullPointerException("Missing required view with ID: "
				.concat(rootView.getResources().getResourceName(missingId)));
	}
}
