/*
 * Lets the user choose between paying a provider and reimbursing themselves, the first step of the
 * payment flow. onViewCreated first computes two disable flags from employer settings and the
 * account list, then uses them to show or hide each option row, so that order must be kept. Each
 * row's value and label views forward taps to the row. A row tap writes the chosen flow name, an
 * isInitialized flag and a fresh PayProviderData into the shared PaymentViewModel, then asks it to
 * refresh employer data.
 */
package app.payments.injection

import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.resources2.R
import app.ui.binding.SummaryPanelBinding
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payments_screen.models.PayProviderData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import payments.viewmodel.PaymentViewModel

@AndroidEntryPoint
class PaymentTypeSelectionFragment : HiltPaymentTypeSelectionFragment() {
    private val viewModel: PaymentViewModel by activityViewModels()

    @Inject
    lateinit var appData: AppDataStore

    private lateinit var viewBinding: SummaryPanelBinding

    /**
     * Both flags start false and keep their values across view recreation, because they live on
     * the fragment rather than on the view.
     */
    private var reimburseDisabled = false
    private var payProviderDisabled = false

    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview("PaymentTypeSelectionScreen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = SummaryPanelBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Shown again on every resume, because the success screen hides it.
        setBottomNavVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyEmployerSettings()
        setupClickListeners()
    }

    private fun applyEmployerSettings() {
        with(viewBinding) {
            // Each flag is overwritten only when the settings and that field are present;
            // otherwise the earlier value stands.
            appData.getEmployerSettings()?.disableReimburseMyself?.let { disabled ->
                reimburseDisabled = disabled
            }
            appData.getEmployerSettings()?.disablePayProvider?.let { disabled ->
                payProviderDisabled = disabled
            }
            // Paying a provider is not offered when every account is of type 10, 19 or 35.
            if (appData.getAccounts().filterIsInstance<Accounts>().isNotEmpty()) {
                // The non-empty check above matters: all() is true for an empty list, so without
                // it a user with no accounts would lose the pay-provider option.
                val allReimburseAccounts = appData.getAccounts().filterIsInstance<Accounts>().all { account ->
                    when (account.accountTypeId) {
                        10,
                        19,
                        35 -> true
                        else -> false
                    }
                }
                // This step can only turn the option off; it never re-enables an option disabled
                // by the employer setting.
                if (allReimburseAccounts) {
                    payProviderDisabled = true
                }
            }
        }
    }

    private fun setupClickListeners() {
        with(viewBinding) {
            toolbar.titleView.text = getString(R.string.payment_type_title)
            toolbar.helpButton.visibility = INVISIBLE
            toolbar.backButton.visibility = INVISIBLE

            // Rows set to GONE take no space, so the remaining option moves up.
            detailsRow.visibility = if (payProviderDisabled) GONE else VISIBLE
            actionRow.visibility = if (reimburseDisabled) GONE else VISIBLE

            detailsRow.setOnClickListener(::onPayProviderClick)
            // The value and label views call performClick on their row, so all three taps in a row
            // reach one handler.
            valueText.setOnClickListener(::onPayProviderRowClick)
            labelText.setOnClickListener(::onPayProviderRadioClick)

            actionRow.setOnClickListener(::onReimburseClick)
            actionValue.setOnClickListener(::onReimburseRowClick)
            actionLabel.setOnClickListener(::onReimburseRadioClick)
        }
    }

    private fun onPayProviderClick(view: View) {
        selectPayProviderOption()
    }

    private fun onPayProviderRowClick(view: View) {
        viewBinding.detailsRow.performClick()
    }

    private fun onPayProviderRadioClick(view: View) {
        viewBinding.detailsRow.performClick()
    }

    private fun onReimburseClick(view: View) {
        selectReimburseOption()
    }

    private fun onReimburseRowClick(view: View) {
        viewBinding.actionRow.performClick()
    }

    private fun onReimburseRadioClick(view: View) {
        viewBinding.actionRow.performClick()
    }

    private fun selectPayProviderOption() {
        val selectedOption = getString(R.string.pay_provider_flow)
        // The flow name is stored in serviceDate, which the success screen later reports with its
        // screen view.
        viewModel.serviceDate = selectedOption
        viewModel.isInitialized = true
        // The success screen builds its content only when PayProviderData is non-null, so both
        // options set a fresh one and drop any earlier data.
        viewModel.payProviderData = PayProviderData()
        viewModel.triggerEmployerRefresh()
    }

    private fun selectReimburseOption() {
        val selectedOption = getString(R.string.reimburse_myself_flow)
        viewModel.serviceDate = selectedOption
        // The two options differ only in the flow name and this flag.
        viewModel.isInitialized = false
        viewModel.payProviderData = PayProviderData()
        viewModel.triggerEmployerRefresh()
    }

    companion object {
        fun newInstance(): PaymentTypeSelectionFragment {
            return PaymentTypeSelectionFragment()
        }

        /**
         * Uses the Kotlin class name, so this tag is nullable, unlike the success screen's.
         */
        private val TAG: String? = PaymentTypeSelectionFragment::class.simpleName

        fun getTag(): String? = TAG
    }
}
