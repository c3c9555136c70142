/*
 * Binds a detail-card layout into one object of typed fields: a RelativeLayout root holding a
 * header, an info block, several text views, a scroll view and an action button. inflate creates
 * the tree and passes it to bind. bind checks the required children in a fixed order, building the
 * header and info sub-bindings from their views as it goes, and constructs the binding only when
 * every lookup has succeeded. Any absent child ends the walk and raises NullPointerException
 * naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdIds;
import app.resources2.LayoutIds;

/**
 * Detail card binding with multiple text sections.
 */
public final class DetailCardBinding implements ViewBinding
{
	private final RelativeLayout rootView;

	public final ContainerBinding infoBinding;

	public final MaterialButton actionButton;

	public final AppCompatTextView labelText;

	public final AppCompatTextView valueText;

	public final HeaderBinding headerBinding;

	public final AppCompatTextView statusText;

	public final AppCompatTextView subtitleText;

	public final AppCompatTextView titleText;

	public final NestedScrollView scrollView;

	private DetailCardBinding(
			RelativeLayout rootView,
			HeaderBinding headerBinding,
			AppCompatTextView titleText,
			ContainerBinding infoBinding,
			AppCompatTextView subtitleText,
			AppCompatTextView valueText,
			AppCompatTextView labelText,
			AppCompatTextView statusText,
			NestedScrollView scrollView,
			MaterialButton actionButton
	)
	{
		this.rootView = rootView;
		this.headerBinding = headerBinding;
		this.titleText = titleText;
		this.infoBinding = infoBinding;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
		this.labelText = labelText;
		this.statusText = statusText;
		this.scrollView = scrollView;
		this.actionButton = actionButton;
	}

	@Override
	public RelativeLayout getRoot()
	{
		return rootView;
	}

	/**
	 * Inflation always passes false for attaching, so the parent contributes only layout
	 * parameters. Attaching, if requested, is a separate addView call, which needs a non-null
	 * parent.
	 */
	public static DetailCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		final View rootView = inflater.inflate(LayoutIds.detailCard, parent, false);
		if (attachToParent)
		{
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	/**
	 * Each lookup runs only after the previous one has succeeded, so only the first missing ID is
	 * reported, in the order header, detailTitleText, info, primaryText, valueText, labelText,
	 * statusText, scrollView, detailActionButton. For example, if both labelText and scrollView
	 * are absent, the message names labelText.
	 */
	public static DetailCardBinding bind(View rootView)
	{
		int missingId;

		final View headerView = ViewBindings.findChildViewById(rootView, IdIds.header);
		if (headerView == null)
		{
			missingId = IdIds.header;
		}

		else
		{
			// The header sub-binding is built before the later lookups, so any exception from
			// HeaderBinding.bind surfaces before the remaining children are checked.
			final HeaderBinding headerBinding = HeaderBinding.bind(headerView);

			final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, IdIds.detailTitleText);
			if (titleText == null)
			{
				missingId = IdIds.detailTitleText;
			}

			else
			{
				final View infoView = ViewBindings.findChildViewById(rootView, IdIds.info);
				if (infoView == null)
				{
					missingId = IdIds.info;
				}

				else
				{
					final ContainerBinding infoBinding = ContainerBinding.bind(infoView);

					// The subtitle field is filled from the view with ID primaryText, so the field
					// name and the resource ID differ.
					final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, IdIds.primaryText);
					if (subtitleText == null)
					{
						missingId = IdIds.primaryText;
					}

					else
					{
						final AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, IdIds.valueText);
						if (valueText == null)
						{
							missingId = IdIds.valueText;
						}

						else
						{
							final AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, IdIds.labelText);
							if (labelText == null)
							{
								missingId = IdIds.labelText;
							}

							else
							{
								final AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, IdIds.statusText);
								if (statusText == null)
								{
									missingId = IdIds.statusText;
								}

								else
								{
									final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, IdIds.scrollView);
									if (scrollView == null)
									{
										missingId = IdIds.scrollView;
									}

									else
									{
										final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, IdIds.detailActionButton);
										if (actionButton == null)
										{
											missingId = IdIds.detailActionButton;
										}

										else
										{
											// The root is cast only after every child is found, so
											// a root of another type throws ClassCastException
											// instead of the missing-view error.
											final RelativeLayout rootView2 = (RelativeLayout) rootView;

											return new DetailCardBinding(
													rootView2,
													headerBinding,
													titleText,
													infoBinding,
													subtitleText,
													valueText,
													labelText,
													statusText,
													scrollView,
													actionButton
											);
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// The message appends the full resource name returned by getResourceName for the missing
		// ID, so the log shows which layout child is absent.
		throw new NullPointerException("Missing required view with ID: "
				.concat(rootView.getResources().getResourceName(missingId)));
	}
}
