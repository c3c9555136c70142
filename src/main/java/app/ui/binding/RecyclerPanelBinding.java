/*
 * Binds a panel into typed fields: a LinearLayoutCompat root with two buttons, an action row, a
 * recycler view, and a receipts section of two lists and two buttons. Only bind is offered, so
 * callers must supply an already inflated view. bind checks the primary button, the recycler view
 * and the secondary button one at a time. It then looks up the four receipt-section views together
 * and tests them in order, building the binding only if every view exists.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdIds;

/**
 * Recycler panel binding.
 */
public final class RecyclerPanelBinding implements ViewBinding
{
	private final LinearLayoutCompat rootLayout;

	/**
	 * Holds the same object as the root, because bind passes rootLayout for both.
	 */
	public final LinearLayoutCompat actionRow;

	public final AppCompatButton secondaryButton;

	public final MaterialButton primaryButton;

	public final RecyclerView recyclerView;

	public final RecyclerView requiredReceiptsList;

	public final RecyclerView receiptsList;

	public final MaterialButton addReceiptButton;

	public final MaterialButton submitButton;

	private RecyclerPanelBinding(
			LinearLayoutCompat rootLayout,
			LinearLayoutCompat actionRow,
			MaterialButton primaryButton,
			RecyclerView recyclerView,
			AppCompatButton secondaryButton,
			RecyclerView requiredReceiptsList,
			RecyclerView receiptsList,
			MaterialButton addReceiptButton,
			MaterialButton submitButton
	)
	{
		this.rootLayout = rootLayout;
		this.actionRow = actionRow;
		this.primaryButton = primaryButton;
		this.recyclerView = recyclerView;
		this.secondaryButton = secondaryButton;
		this.requiredReceiptsList = requiredReceiptsList;
		this.receiptsList = receiptsList;
		this.addReceiptButton = addReceiptButton;
		this.submitButton = submitButton;
	}

	@Override
	public LinearLayoutCompat getRoot()
	{
		return rootLayout;
	}

	public static RecyclerPanelBinding bind(View rootView)
	{
		int missingId;

		// The cast runs before any lookup, so a root of another type throws ClassCastException
		// even when every child is present.
		final LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

		final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, IdIds.primaryButton);
		if (primaryButton == null)
		{
			missingId = IdIds.primaryButton;
		}

		else
		{
			final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, IdIds.recyclerView);
			if (recyclerView == null)
			{
				missingId = IdIds.recyclerView;
			}

			else
			{
				final AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, IdIds.secondaryButton);
				if (secondaryButton == null)
				{
					missingId = IdIds.secondaryButton;
				}

				else
				{
					// All four lookups run before any of them is tested, so each is performed even
					// when an earlier one has already returned null. The if-else chain then
					// reports the first null in the order required list, receipts list,
					// add-receipt button, submit button.
					final RecyclerView requiredReceiptsList = ViewBindings.findChildViewById(rootView, R.id.recycler_panel_required_receipts_list);
					final RecyclerView receiptsList = ViewBindings.findChildViewById(rootView, R.id.recycler_panel_receipts_list);
					final MaterialButton addReceiptButton = ViewBindings.findChildViewById(rootView, R.id.recycler_panel_add_receipt_button);
					final MaterialButton submitButton = ViewBindings.findChildViewById(rootView, R.id.recycler_panel_submit_button);
					if (requiredReceiptsList == null)
					{
						missingId = R.id.recycler_panel_required_receipts_list;
					}

					else if (receiptsList == null)
					{
						missingId = R.id.recycler_panel_receipts_list;
					}

					else if (addReceiptButton == null)
					{
						missingId = R.id.recycler_panel_add_receipt_button;
					}

					else if (submitButton == null)
					{
						missingId = R.id.recycler_panel_submit_button;
					}

					else
					{
						return new RecyclerPanelBinding(
								rootLayout,
								rootLayout,
								primaryButton,
								recyclerView,
								secondaryButton,
								requiredReceiptsList,
								receiptsList,
								addReceiptButton,
								submitButton
						);
					}
				}
			}
		}

		// Only one ID is reported per failure. For example, with both receiptsList and
		// submitButton absent, the message names the receipts list, because its check comes first.
		throw new NullPointerException("Missing required view with ID: "
				.concat(rootView.getResources().getResourceName(missingId)));
	}
}
