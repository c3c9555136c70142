/*
 * Shows the payment confirmation screen from state held in the activity-scoped PaymentViewModel,
 * which the type-selection screen fills in. onCreateView inflates the binding and runs setupViews,
 * which stops early when no pay-provider data exists. Otherwise it wires both buttons, builds the
 * confirmation text with a tappable claim id, toggles the processing banner and the e-certify
 * option, and registers the launcher for the e-certify screen. The launcher is assigned only in
 * that path, and the e-certify button that uses it is wired in the same path. A successful
 * e-certify result or a tap on the claim id asks the view model to retry the payment status.
 */
package app.payments.injection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.dialogs.AppUtils
import app.resources2.R
import app.ui.binding.ActionDialogBinding
import com.ixbedor.mobile30.base_classes.OFApplication
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.dashboard_scn.activities.DashboardActivity
import com.ixbedor.mobile30.feature.ecertify_screen.activities.EcertifiyActivity
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import payments.viewmodel.PaymentViewModel
import snackbar.Snackbar2

@AndroidEntryPoint
class PaymentSuccessFragment : HiltPaymentSuccessFragment() {
    /**
     * Shared with the other payment screens through the host activity, so choices made earlier in
     * the flow are visible here.
     */
    private val viewModel: PaymentViewModel by activityViewModels()

    @Inject
    lateinit var appData: AppDataStore
    private lateinit var viewBinding: ActionDialogBinding
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Reports back navigation as not enabled for this screen.
     */
    override fun isBackEnabled(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = ActionDialogBinding.inflate(inflater, container, false)
        setupViews()
        return viewBinding.root
    }

    private fun setupViews() {
        setBottomNavVisible(false)
        // Without pay-provider data nothing below runs: there are no listeners, no confirmation
        // text and no launcher registration.
        if (viewModel.payProviderData == null) return
        with(viewBinding) {
            secondaryButton.setOnClickListener(::onDashboardClick)
            confirmationMsg.text = AppUtils.instance.fromHtml(getString(R.string.payment_confirmation_message))
            with(AppUtils.instance) {
                viewModel.payProviderResponse?.let { response ->
                    val claimIdValue = extractValueFromKey(response.claimId!!)
                    // The claim-id placeholder in the message is replaced by the value extracted
                    // from the response, and the span's end offset follows that value's length;
                    // for a three-character value the span runs from 11 to 15.
                    val titleString = getString(R.string.payment_confirmation_message).replace(
                        getString(R.string.claim_id_placeholder),
                        claimIdValue
                    )
                    val textView = confirmationMsg
                    setClickableSpan(
                        titleString,
                        11,
                        claimIdValue.length + 12,
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // Tapping the claim id retries the status with false, while a
                                // returning e-certify result passes true.
                                viewModel.retryPaymentStatus(false)
                            }
                        }, textView
                    )
                }
            }
            if (viewModel.isProcessing) {
                avatarBinding.root.visibility = VISIBLE
                avatarBinding.subtitleText.text = getString(R.string.payment_processing_message)
            } else {
                avatarBinding.root.visibility = GONE
            }
            updateEcertifyVisibility()
            primaryButton.setOnClickListener(::onEcertifyClick)

            // Registered while the view is being created, before the fragment starts, as the
            // activity-result API requires.
            launcher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // Only an OK result carrying this extra shows the snackbar and refreshes;
                        // any other result, including a cancelled one, is ignored.
                        if (data.hasExtra("REFRESH_CLAIM_AFTER_ECERTIFY")) {
                            Snackbar2.make(viewBinding.snakbarLayout, getString(R.string.ecertify_submitted_message)).show()
                            viewModel.retryPaymentStatus(true)
                        }
                    }
                }
            }
        }
    }

    private fun onDashboardClick(view: View) {
        val intent = Intent(requireActivity(), DashboardActivity::class.java).apply {
            // With these flags an existing dashboard in the task is brought forward with
            // everything above it finished, instead of a new copy being stacked on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
    }

    private fun onEcertifyClick(view: View) {
        launchEcertify()
    }

    private fun launchEcertify() {
        val claim = viewModel.claim
        // With no claim in the view model the tap does nothing.
        if (claim != null) {
            val intent = Intent(requireActivity(), EcertifiyActivity::class.java).apply {
                putExtra("CLAIM_DETAIL", claim)
                putExtra("PREVIOUS_SCREEN_NAME", OFApplication.currentScreenName)
            }
            launcher.launch(intent)
        }
    }

    private fun updateEcertifyVisibility() {
        with(viewBinding) {
            // If the employer settings or this flag are missing, the block is skipped and both
            // views keep the visibility set in the layout.
            appData.getEmployerSettings()?.disableDcapEcertify?.let { disabled ->
                val category = viewModel.payProviderData?.serviceType?.category!!
                // Show the e-certify option only when DCAP e-certify is enabled and the service category matches.
                if (!disabled &&
                    category.equals(getString(R.string.dcap_category), true)
                ) {
                    primaryButton.visibility = VISIBLE
                    subtitleText.visibility = VISIBLE
                } else {
                    primaryButton.visibility = GONE
                    subtitleText.visibility = GONE
                }
            }
        }
    }

    override fun getScreenView(): DatdogScreenview {
        val map = HashMap<String, String>()
        // Records the flow name that the type-selection screen stored in serviceDate.
        map["PaymentsFlow"] = viewModel.serviceDate
        return DatdogScreenview("PaymentSuccessScreen", map)
    }

    companion object {
        fun newInstance(): PaymentSuccessFragment {
            return PaymentSuccessFragment()
        }

        private val TAG: String = PaymentSuccessFragment::class.java.simpleName

        fun getTag(): String = TAG
    }
}
