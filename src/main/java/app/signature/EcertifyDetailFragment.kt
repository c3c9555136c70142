/*
 * Shows claim and provider details as label/value rows and acts on shared signature state. Data
 * comes from an activity-scoped view model, so this screen reads and clears the same claim,
 * provider details and signature that the host activity's other fragments use. onCreateView
 * inflates the binding, then setupViews wires the toolbar and save button and fills the rows.
 * Submitting reaches closeFlow only through a two-button confirmation dialog.
 */
package app.signature

import ecertifymodel.EcertifyViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import app.resources2.R
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils
import app.ui.binding.SettingsScreenBinding

class EcertifyDetailFragment : Hilt_EcertifyDetailFragment() {

    private lateinit var viewBinding: SettingsScreenBinding
    /**
     * Scoped to the activity rather than this fragment, so claim and providerDetails outlive this
     * view.
     */
    private val viewModel by activityViewModels<EcertifyViewModel>()

    companion object {
        private val TAG = EcertifyDetailFragment::class.java.simpleName

        fun getTag() = TAG

        fun newInstance() = EcertifyDetailFragment()
    }

    /**
     * The binding must be assigned before setupViews, because every helper below reads the
     * lateinit viewBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = SettingsScreenBinding.inflate(inflater, container, false)
        setupViews()
        return viewBinding.root
    }

    private fun setupViews() {
        viewBinding.toolbar.title.text = getString(R.string.ecertify_details_title)
        viewBinding.toolbar.clearButton.visibility = View.VISIBLE
        viewBinding.toolbar.backButton.visibility = View.INVISIBLE
        // The clear button takes the back action, while the back button is hidden but keeps its
        // space (INVISIBLE, not GONE).
        viewBinding.toolbar.clearButton.setOnClickListener { navigateBack() }
        viewBinding.toolbar.submitButton.setVisibility(View.VISIBLE)

        viewBinding.toolbar.submitButton.setOnClickListener {
            DialogUtils.showTwoButtonDialog(
                requireActivity(),
                getString(R.string.confirm_dialog_title),
                getString(R.string.confirm_dialog_message)
            ) {
                // This is passed as the dialog's callback, so the flow closes only when
                // showTwoButtonDialog invokes it.
                closeFlow()
            }
        }

        viewBinding.saveButton.setOnClickListener {
            // If providerDetails is null, both assignments are skipped and only resetSignature
            // runs.
            viewModel.providerDetails?.signaturePrintedName = null
            viewModel.providerDetails?.signature = null
            viewModel.resetSignature()
        }

        bindClaim()
        bindProviderDetails()
    }

    private fun bindClaim() {
        // A null claim skips every row here. Null fields fall back to not_available, except the
        // balance, which AppUtils.getClaimBalance derives from the whole claim.
        viewModel.claim?.let {
            viewBinding.row10.label.text = getString(R.string.label_service_for)
            viewBinding.row10.value.text = it.serviceFor ?: getString(R.string.not_available)

            viewBinding.row9.label.text = getString(R.string.label_date_of_service)
            viewBinding.row9.value.text = it.dateOfService ?: getString(R.string.not_available)

            viewBinding.row13.label.text = getString(R.string.label_submit_date)
            viewBinding.row13.value.text = it.submitDate ?: getString(R.string.not_available)

            viewBinding.row11.label.text = getString(R.string.label_service_type)
            viewBinding.row11.value.text = it.serviceTypeName ?: getString(R.string.not_available)

            viewBinding.row4.label.text = getString(R.string.label_claim_amount)
            viewBinding.row4.value.text = it.claimAmount ?: getString(R.string.not_available)

            viewBinding.row7.label.text = getString(R.string.label_paid_amount)
            viewBinding.row7.value.text = it.paidAmount ?: getString(R.string.not_available)

            viewBinding.row6.label.text = getString(R.string.label_claim_balance)
            viewBinding.row6.value.text = AppUtils.getClaimBalance(it, requireActivity())
        }
    }

    private fun bindProviderDetails() {
        // Unlike bindClaim, these values have no not_available fallback.
        viewModel.providerDetails?.let {
            viewBinding.row8.label.text = getString(R.string.label_provider_name)
            viewBinding.row8.value.text = it.name

            viewBinding.row1.label.text = getString(R.string.label_address1)
            viewBinding.row1.value.text = it.address1

            // row2 becomes visible only for a non-empty address2; otherwise it keeps its layout
            // visibility.
            if (it.address2?.isNotEmpty() == true) {
                viewBinding.row2.root.visibility = View.VISIBLE
                viewBinding.row2.label.text = getString(R.string.label_address2)
                viewBinding.row2.value.text = it.address2
            }

            viewBinding.row3.label.text = getString(R.string.label_city)
            viewBinding.row3.value.text = it.city

            viewBinding.row12.label.text = getString(R.string.label_state)
            viewBinding.row12.value.text = it.state

            viewBinding.row14.label.text = getString(R.string.label_zipcode)
            viewBinding.row14.value.text = it.zipcode

            viewBinding.row5.label.text = getString(R.string.label_email)
            viewBinding.row5.value.text = it.email
        }
    }

    /**
     * Uses the toolbar's title string to name this screen.
     */
    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview(getString(R.string.ecertify_details_title))
    }

}
