/*
 * Binds a form layout into one object of typed fields: a RelativeLayout root with a header,
 * several text-input layouts and edit texts, left and right action rows, a submit button, a
 * progress indicator, a scroll view and a footer. inflate produces the tree and passes it to bind.
 * bind checks sixteen required children one at a time in a fixed order, building the header and
 * footer sub-bindings from their views. The binding is constructed only when every lookup
 * succeeds, and the first absent child aborts with NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.IdIds;
import app.resources2.LayoutIds;

/**
 * Form screen binding with multiple fields and action buttons.
 */
public final class FormScreenBinding2 implements ViewBinding
{
	private final RelativeLayout rootView;

	public final HeaderBinding headerBinding;

	public final SingleButtonBinding footerBinding;

	public final LinearLayoutCompat leftActions;

	public final TextInputLayout inputLayout;

	public final TextInputLayout secondInputLayout;

	public final LinearLayoutCompat rightActions;

	public final NestedScrollView scrollView;

	public final MaterialButton submitButton;

	public final AppCompatTextView titleText;

	public final LinearProgressIndicator progressIndicator;

	public final TextInputEditText emailText;

	public final TextInputEditText inputText;

	public final TextInputEditText nameText;

	public final TextInputLayout nameLayout;

	public final TextInputEditText phoneText;

	public final TextInputLayout phoneLayout;

	/**
	 * Parameters arrive in lookup order, which differs from the field declaration order, and each
	 * is stored under its own name. Many parameters share the types TextInputLayout or
	 * TextInputEditText, so swapping two of them at the call site would still compile.
	 */
	private FormScreenBinding2(
			RelativeLayout rootView,
			HeaderBinding headerBinding,
	    TextInputLayout inputLayout,
	    TextInputEditText inputText,
	    TextInputLayout secondInputLayout,
			AppCompatTextView titleText,
			MaterialButton submitButton,
			LinearLayoutCompat leftActions,
			LinearLayoutCompat rightActions,
			LinearProgressIndicator progressIndicator,
			NestedScrollView scrollView,
			TextInputEditText emailText,
			TextInputEditText nameText,
			TextInputLayout nameLayout,
			TextInputEditText phoneText,
			TextInputLayout phoneLayout,
			SingleButtonBinding footerBinding
	)
	{
		this.rootView = rootView;
		this.headerBinding = headerBinding;
		this.inputLayout = inputLayout;
		this.inputText = inputText;
		this.secondInputLayout = secondInputLayout;
		this.titleText = titleText;
		this.submitButton = submitButton;
		this.leftActions = leftActions;
		this.rightActions = rightActions;
		this.progressIndicator = progressIndicator;
		this.scrollView = scrollView;
		this.emailText = emailText;
		this.nameText = nameText;
		this.nameLayout = nameLayout;
		this.phoneText = phoneText;
		this.phoneLayout = phoneLayout;
		this.footerBinding = footerBinding;
	}

	@Override
	public RelativeLayout getRoot()
	{
		return rootView;
	}

	/**
	 * The parent only supplies layout parameters during inflation, and attaching is a separate
	 * addView call, so parent must be non-null when attachToParent is true.
	 */
	public static FormScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		final View rootView = inflater.inflate(LayoutIds.formScreen, parent, false);
		if (attachToParent)
		{
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	/**
	 * Every lookup is nested inside the success branch of the one before, so a missing child stops
	 * the search. For example, with nameText and phoneLayout both absent, the walk fails at
	 * nameText and phoneLayout is never looked up.
	 */
	public static FormScreenBinding2 bind(View rootView)
	{
		// Each failing branch sets this value, and it is read only on the path that reaches the
		// final throw, so it is always assigned there.
		int missingId;

		final View headerView = ViewBindings.findChildViewById(rootView, IdIds.header);
		if (headerView == null)
		{
			missingId = IdIds.header;
		}

		else
		{
			// The header sub-binding is created as soon as its view is found, ahead of the
			// remaining lookups.
			final HeaderBinding headerBinding = HeaderBinding.bind(headerView);

			final TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, IdIds.inputLayout);
			if (inputLayout == null)
			{
				missingId = IdIds.inputLayout;
			}

			else
			{
				// The field inputText comes from the ID primaryText, so searching for the field
				// name will not find the ID.
				final TextInputEditText inputText = ViewBindings.findChildViewById(rootView, IdIds.primaryText);
				if (inputText == null)
				{
					missingId = IdIds.primaryText;
				}

				else
				{
					final TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, IdIds.secondInputLayout);
					if (secondInputLayout == null)
					{
						missingId = IdIds.secondInputLayout;
					}

					else
					{
						final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, IdIds.formTitleText);
						if (titleText == null)
						{
							missingId = IdIds.formTitleText;
						}

						else
						{
							final MaterialButton submitButton = ViewBindings.findChildViewById(rootView, IdIds.submitButton);
							if (submitButton == null)
							{
								missingId = IdIds.submitButton;
							}

							else
							{
								final LinearLayoutCompat leftActions = ViewBindings.findChildViewById(rootView, IdIds.leftActions);
								if (leftActions == null)
								{
									missingId = IdIds.leftActions;
								}

								else
								{
									final LinearLayoutCompat rightActions = ViewBindings.findChildViewById(rootView, IdIds.rightActions);
									if (rightActions == null)
									{
										missingId = IdIds.rightActions;
									}

									else
									{
										// The progress indicator is required like every other
										// child, so a layout without it fails binding rather than
										// leaving the field null.
										final LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, IdIds.progressIndicator);
										if (progressIndicator == null)
										{
											missingId = IdIds.progressIndicator;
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
												final TextInputEditText emailText = ViewBindings.findChildViewById(rootView, IdIds.emailText);
												if (emailText == null)
												{
													missingId = IdIds.emailText;
												}

												else
												{
													final TextInputEditText nameText = ViewBindings.findChildViewById(rootView, IdIds.nameText);
													if (nameText == null)
													{
														missingId = IdIds.nameText;
													}

													else
													{
														final TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, IdIds.nameLayout);
														if (nameLayout == null)
														{
															missingId = IdIds.nameLayout;
														}

														else
														{
															final TextInputEditText phoneText = ViewBindings.findChildViewById(rootView, IdIds.phoneText);
															if (phoneText == null)
															{
																missingId = IdIds.phoneText;
															}

															else
															{
																final TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, IdIds.phoneLayout);
																if (phoneLayout == null)
																{
																	missingId = IdIds.phoneLayout;
																}

																else
																{
																	// The footer is the last child checked, and its view
																	// goes to SingleButtonBinding.bind, so the nested
																	// binding is created only after every earlier lookup
																	// has passed.
																	final View footerView = ViewBindings.findChildViewById(rootView, IdIds.footer);
																	if (footerView == null)
																	{
																		missingId = IdIds.footer;
																	}

																	else
																	{
																		final SingleButtonBinding footerBinding = SingleButtonBinding.bind(footerView);

																		// The cast comes after all lookups, so a root of
																		// another type throws ClassCastException rather than
																		// the missing-view error.
																		final RelativeLayout rootView2 = (RelativeLayout) rootView;

																		// Arguments follow the constructor's parameter
																		// order, not the field order.
																		return new FormScreenBinding2(
																				rootView2,
																				headerBinding,
																				inputLayout,
																				inputText,
																				secondInputLayout,
																				titleText,
																				submitButton,
																				leftActions,
																				rightActions,
																				progressIndicator,
																				scrollView,
																				emailText,
																				nameText,
																				nameLayout,
																				phoneText,
																				phoneLayout,
																				footerBinding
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
								}
							}
						}
					}
				}
			}
		}

		// Only one ID is reported per failure, given as the full resource name from
		// getResourceName.
		throw new NullPointerException("Missing required view with ID: "
				.concat(rootView.getResources().getResourceName(missingId)));
	}
}
