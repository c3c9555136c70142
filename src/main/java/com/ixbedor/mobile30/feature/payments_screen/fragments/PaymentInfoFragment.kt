/*
 * Validates and stores the payee, amount and service date of a payment. restore refills the fields
 * from payProviderData. A payee comes back from PayeesActivity through payeeLauncher, and a date
 * from DatePickerFragment through dateSelected. onContinue checks all three fields and flags each
 * bad one on its layout. Only when all pass does it write them back and call
 * triggerPaymentsRefresh.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.dialogs.AlertDialogHelper
import app.payments.injection.HiltPaymentInfoFragment
import app.resources2.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.base_classes.OFApplication
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payees.activities.PayeesActivity
import com.ixbedor.mobile30.feature.payees.models.Payee
import dagger.hilt.android.AndroidEntryPoint
import dates.DateFormatUtils
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject
import payments.viewmodel.PaymentViewModel

/**
 * The step after the receipts: who is paid, how much and the date of service. Paying a provider
 * picks a saved payee; paying yourself back names the provider. The values go into
 * PaymentViewModel.payProviderData, which the service info and review screens read.
 */
@AndroidEntryPoint
class PaymentInfoFragment : HiltPaymentInfoFragment(), DatePickerFragment.DateSelectedListener {

    @Inject
    lateinit var appData: AppDataStore

    /**
     * Scoped to the activity, so the other payment screens read and write the same
     * PaymentViewModel.
     */
    private val viewModel: PaymentViewModel by activityViewModels()
    /**
     * Registered in onCreate, since AndroidX requires result launchers to be registered before the
     * fragment is started.
     */
    private lateinit var payeeLauncher: ActivityResultLauncher<Intent>
    private lateinit var providerLayout: TextInputLayout
    private lateinit var provider: TextInputEditText
    private lateinit var amountLayout: TextInputLayout
    private lateinit var amount: TextInputEditText
    private lateinit var dateLayout: TextInputLayout
    private lateinit var date: TextInputEditText

    /**
     * Payee picked from the list or restored. It only reaches the view model on the saved-payee
     * path.
     */
    private var selectedPayee: Payee? = null
    /**
     * Local midnight millis of the picked day, or null until one is picked. onContinue requires
     * it.
     */
    private var serviceDate: Long? = null

    override fun getScreenView(): DatdogScreenview =
        DatdogScreenview("PaymentInfoScreen", hashMapOf("PaymentsFlow" to viewModel.serviceDate))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        payeeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // API 33 and up use the typed getter. Older versions use the untyped one with a
                // safe cast, so an extra of another type gives null.
                selectedPayee = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("SELECTED_PAYEE", Payee::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra("SELECTED_PAYEE") as? Payee
                }
                // If the extra is missing, selectedPayee becomes null and the field is cleared.
                provider.setText(selectedPayee?.name)
                // Clears a provider error left by an earlier failed continue.
                providerLayout.isErrorEnabled = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.payment_info, container, false)
        providerLayout = root.findViewById(R.id.payment_info_provider_layout)
        provider = root.findViewById(R.id.payment_info_provider)
        amountLayout = root.findViewById(R.id.payment_info_amount_layout)
        amount = root.findViewById(R.id.payment_info_amount)
        dateLayout = root.findViewById(R.id.payment_info_date_layout)
        date = root.findViewById(R.id.payment_info_date)
        root.findViewById<Button>(R.id.payment_info_back).setOnClickListener { goBack() }
        root.findViewById<Button>(R.id.payment_info_cancel).setOnClickListener {
            // Leaves the flow only after the user confirms in the dialog.
            AlertDialogHelper.showMessageDialogWithButton(
                requireActivity(),
                getString(R.string.cancel_dialog_title),
                getString(R.string.cancel_dialog_message)
            ) { closeActivity() }
        }
        root.findViewById<Button>(R.id.payment_info_continue).setOnClickListener { onContinue() }
        date.setOnClickListener { showDatePicker() }
        // Paying a provider pays one of the saved payees; paying yourself back names the provider.
        if (viewModel.isInitialized) {
            // Not focusable, so a tap opens the payee list instead of the keyboard, and the name
            // can only come from a picked payee.
            provider.isFocusable = false
            provider.setOnClickListener {
                payeeLauncher.launch(Intent(requireActivity(), PayeesActivity::class.java).apply {
                    putExtra("PREVIOUS_SCREEN_NAME", OFApplication.currentScreenName)
                    putExtra("PAYEE_SELECTION", true)
                    // The current choice is passed along with the selection flag.
                    putExtra("SELECTED_PAYEE", selectedPayee)
                })
            }
        }
        // Called after every view is bound, because it writes into them.
        restore()
        return root
    }

    private fun restore() {
        // With no payProviderData nothing is restored, and onContinue skips its write too.
        viewModel.payProviderData?.apply {
            selectedProvider?.let {
                selectedPayee = it
                provider.setText(it.name)
            }
            // toPlainString avoids exponent form, so a stored 1E+2 shows as 100.
            expenseAmount?.let { amount.setText(it.toPlainString()) }
            // Goes through dateSelected, so the text, serviceDate and error state match a fresh
            // pick.
            serviceDate?.let { dateSelected(it) }
        }
    }

    private fun showDatePicker() {
        // A service date can't be in the future.
        val picker = DatePickerFragment.newInstance(maxDate = System.currentTimeMillis(), selectedDate = serviceDate ?: 0)
        picker.setDateSelectedListener(this)
        picker.show(childFragmentManager, DatePickerFragment.TAG)
    }

    override fun dateSelected(day: Int, month: Int, year: Int) {
        // The picker's month is zero-based, as Calendar.set expects. clear() zeroes the time
        // fields, so two picks of the same day give equal millis.
        dateSelected(Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis)
    }

    private fun dateSelected(millis: Long) {
        serviceDate = millis
        date.setText(DateFormatUtils.format(millis))
        dateLayout.isErrorEnabled = false
    }

    /**
     * Builds the message by putting the field's label in place of the placeholder token in the
     * shared required-field text.
     */
    private fun required(layout: TextInputLayout, label: Int) {
        layout.error = getString(R.string.required_field_error)
            .replace(getString(R.string.placeholder_token), getString(label))
        layout.isErrorEnabled = true
    }

    private fun onContinue() {
        // Trimmed, so a name of only spaces counts as empty.
        val name = provider.text.toString().trim()
        // Null for empty or non-numeric text, so "" and "abc" fail the amount check below. "0" and
        // "-5" fail through signum.
        val value = amount.text.toString().trim().toBigDecimalOrNull()
        // Every check runs before returning, so all bad fields are flagged at once.
        var valid = true
        if (name.isEmpty()) {
            required(providerLayout, R.string.provider_label)
            valid = false
        }
        // Provider and date errors are not cleared in this method. Only payee selection and
        // dateSelected clear them.
        if (value == null || value.signum() <= 0) {
            amountLayout.error = getString(R.string.payment_info_amount_error)
            amountLayout.isErrorEnabled = true
            valid = false
        } else {
            amountLayout.isErrorEnabled = false
        }
        if (serviceDate == null) {
            required(dateLayout, R.string.label_date_of_service)
            valid = false
        }
        if (!valid) return
        viewModel.payProviderData?.apply {
            // The saved-payee path stores the picked Payee. Paying yourself back wraps the typed
            // name in a new Payee.
            selectedProvider = if (viewModel.isInitialized) selectedPayee else Payee(name = name)
            expenseAmount = value
            // The label is needed because inside apply, serviceDate alone names the
            // payProviderData field.
            serviceDate = this@PaymentInfoFragment.serviceDate
        }
        // Runs only after validation passes, even when payProviderData is null and nothing was
        // stored.
        viewModel.triggerPaymentsRefresh()
    }

    companion object {
        private val TAG: String = PaymentInfoFragment::class.java.simpleName

        fun newInstance(): PaymentInfoFragment = PaymentInfoFragment()

        fun getTag(): String = TAG
    }
}
