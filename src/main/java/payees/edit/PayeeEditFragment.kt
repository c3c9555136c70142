/*
 * Shows a payee address form and, in selection mode, turns valid input into a Payee that is sent
 * back to the caller as a fragment result. The newInstance function packs the mode flags and an
 * optional payee into arguments, and onCreate reads them back under the same keys. Once the view
 * exists, bindViews sets up the mode-specific buttons, starts collecting view-model events and
 * attaches the field validators. In that flow, the confirm button checks the form and hands a
 * built Payee to the view model. A PayeeSelectedEvent then stores that payee, and onDestroyView
 * publishes it under "REQUEST_KEY".
 */
package payees.edit

import adapters.SpinnerAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payees.models.Payee
import app.ui.binding.SettingsMenuBinding
import java.util.Arrays
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.resources2.LayoutIds
import res.Strings
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils
import ui.validation.FieldValidationWatcher
import payments.viewmodel.PaymentViewModel

class PayeeEditFragment : Hilt_PayeeEditFragment() {

    lateinit var repository: AppDataStore

    private val viewModel: PaymentViewModel by viewModels()

    private lateinit var viewBinding: SettingsMenuBinding
    /**
     * Set from arguments in onCreate; here it only chooses the screen-view title in getScreenView.
     */
    private var editMode = false
    private var editablePayee: Payee? = null
    private var selectionMode = false
    /**
     * Stays null until a PayeeSelectedEvent arrives; onDestroyView publishes whatever value it
     * holds, null included.
     */
    private var selectedPayee: Payee? = null

    /**
     * These validators are created in setupValidators during onViewCreated, and they are read only
     * from isFormValid on a button click, so they are initialized before any read.
     */
    private lateinit var nameValidator: FieldValidationWatcher
    private lateinit var addressValidator: FieldValidationWatcher
    private lateinit var optionalAddressValidator: FieldValidationWatcher
    private lateinit var cityValidator: FieldValidationWatcher
    private lateinit var zipCodeValidator: FieldValidationWatcher
    private lateinit var plus4Validator: FieldValidationWatcher

    private fun bindViews() {
        when {
            // The setupDefaultMode branch currently sets nothing up, so only selection mode wires
            // the confirm button.
            selectionMode -> setupSelectionMode()
            else -> setupDefaultMode()
        }

        collectState()

        viewBinding.header.backButton.setOnClickListener {
            goBack()
        }

        // Runs after the mode setup and collection start, but before any click can reach
        // isFormValid.
        setupValidators()
    }

    private fun collectState() {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted event goes through StateCollector.emit to handleState, one at a time,
            // in emission order.
            viewModel.events.collect(StateCollector())
        }
    }

    private fun setupValidators() {
        viewBinding.formSection.apply {
            // name validator
            nameValidator =
                FieldValidationWatcher.FieldValidationWatcherBuilder(name)
                    .setSpecialCharacters(getString(Strings.invalidNameCharacters))
                    .build()
            name.addTextChangedListener(nameValidator)

            // address validator
            addressValidator =
                FieldValidationWatcher.FieldValidationWatcherBuilder(address)
                    .setMaxLength(125)
                    .setSpecialCharacters(getString(Strings.invalidAddressCharacters))
                    .build()
            address.addTextChangedListener(addressValidator)

            // optional address validator
            optionalAddressValidator =
                FieldValidationWatcher.FieldValidationWatcherBuilder(optionalAddress)
                    .setRequired(false)
                    .setMaxLength(125)
                    .setSpecialCharacters(getString(Strings.invalidAddressCharacters))
                    .build()
            optionalAddress.addTextChangedListener(optionalAddressValidator)

            // city validator
            cityValidator =
                FieldValidationWatcher.FieldValidationWatcherBuilder(city)
                    .setSpecialCharacters(getString(Strings.invalidAddressCharacters))
                    .build()
            city.addTextChangedListener(cityValidator)

            // zip code validator
            zipCodeValidator =
                FieldValidationWatcher.FieldValidationWatcherBuilder(zipcode)
                    .setCheckZip(true)
                    .setMaxLength(5)
                    .setNumericOnly()
                    .build()
            zipcode.addTextChangedListener(zipCodeValidator)

            // plus4 validator
            plus4Validator =
                FieldValidationWatcher.FieldValidationWatcherBuilder(plusFour)
                    .setRequired(false)
                    .setCheckFourDigits(true)
                    .build()
            plusFour.addTextChangedListener(plus4Validator)

            // The adapter items come from the string-array resource; position 0 is treated as "no
            // choice" by isFormValid.
            val adapter = SpinnerAdapter(
                requireActivity(), android.R.layout.simple_spinner_dropdown_item, Arrays.asList(*resources.getStringArray(
                    LayoutIds.layoutB
                )))

            spinner.adapter = adapter
            // Starting at position 0 keeps the form invalid until the user picks another entry.
            spinner.setSelection(0)
            spinner.setOnTouchListener { v: View, event: MotionEvent? ->
                AppUtils.hideKeyboard(requireActivity(), root)
                v.performClick()
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown after the keyboard is hidden.
                false
            }
        }
    }

    private fun isFormValid(): Boolean {
        // The && chain below stops at the first false, so these separate calls make every required
        // validator run even when an earlier field fails.
        nameValidator.getIsFieldValid()
        addressValidator.getIsFieldValid()
        cityValidator.getIsFieldValid()
        zipCodeValidator.getIsFieldValid()

        // For example, with all fields valid but the spinner still on position 0, the last check
        // gives false and the whole form is rejected.
        var isValid =
            nameValidator.getIsFieldValid()
                    && addressValidator.getIsFieldValid()
                    && cityValidator.getIsFieldValid()
                    && zipCodeValidator.getIsFieldValid()
                    && viewBinding.formSection.spinner.selectedItemPosition > 0

        // The optional address affects the result only when it has text.
        if (viewBinding.formSection.optionalAddress.text.toString().isNotEmpty()) {
            // The validator is called before the && so it runs even when isValid is already false;
            // an empty optional field never lowers the result.
            isValid = optionalAddressValidator.getIsFieldValid() && isValid
        }

        if (viewBinding.formSection.plusFour.text.toString().isNotEmpty()) {
            // The plus-four field follows the same rule as the optional address: it is only
            // checked when the user typed something.
            isValid = plus4Validator.getIsFieldValid() && isValid
        }

        return isValid
    }

    private fun setupSelectionMode() {

        viewBinding.header.titleText.text = getString(Strings.payeeTitle)
        viewBinding.firstButton.text = getString(Strings.payeeConfirmButton)
        viewBinding.secondButton.visibility = View.GONE
        viewBinding.header.selectButton.visibility = View.INVISIBLE
        viewBinding.header.backButton.setOnClickListener {
            goBack()
        }
        viewBinding.header.selectButton.setOnClickListener {
            viewBinding.header.backButton.performClick()
        }

        viewBinding.firstButton.setOnClickListener {

            // Invalid input only shows a dialog; no Payee is built and the view model is not
            // called.
            if (isFormValid()) {
                val payee = Payee()
                payee.name = viewBinding.formSection.name.text.toString()
                payee.address1 = viewBinding.formSection.address.text.toString()

                if (viewBinding.formSection.optionalAddress.text.toString().isEmpty()) {
                    payee.address2 = ""
                } else {
                    payee.address2 = viewBinding.formSection.optionalAddress.text.toString()
                }

                payee.city = viewBinding.formSection.city.text.toString()
                // The state string is looked up from the selected spinner position, which
                // isFormValid has already required to be above 0.
                payee.state =
                    AppUtils.getArrayItem(
                        requireActivity(),
                        viewBinding.formSection.spinner.selectedItemPosition
                    )

                if (viewBinding.formSection.plusFour.text.toString().isEmpty()) {
                    payee.zipcode = viewBinding.formSection.zipcode.text.toString()
                } else {
                    // With zip "12345" and plus-four "6789", zipcode becomes "12345-6789"; an
                    // empty plus-four leaves just "12345".
                    payee.zipcode =
                        viewBinding.formSection.zipcode.text.toString() + "-" + viewBinding.formSection.plusFour.text.toString()
                }

                // The fragment does not set selectedPayee here; it waits for the view model to
                // answer with a PayeeSelectedEvent.
                viewModel.selectPayee(payee)

            } else {
                DialogUtils.showMessageDialog(
                    requireActivity(),
                    null,
                    message = getString(Strings.invalidFormMessage)
                )
            }
        }
    }

    private fun setupDefaultMode() {

    }

    override fun getScreenView(): DatdogScreenview {
        // Edit mode uses the edit title, and every other case uses the plain payee title.
        return if (editMode) DatdogScreenview(getString(Strings.editPayeeTitle)) else DatdogScreenview(getString(Strings.payeeTitle))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // retrieve arguments
        arguments?.let {
            editMode = it.getBoolean("EDIT_PAYEE")
            // API 33 and later use the typed getParcelable; older versions use the untyped call
            // with a safe cast, so a non-Payee value becomes null.
            editablePayee = if (Build.VERSION.SDK_INT >= 33) it.getParcelable("EDITABLE_PAYEE", Payee::class.java) else it.getParcelable<Parcelable>("EDITABLE_PAYEE") as? Payee

            selectionMode = it.getBoolean("PAYEE_SELECTION")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here and first used in onViewCreated, so it is ready before
        // bindViews touches any view.
        viewBinding = SettingsMenuBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // A result is sent every time the view is destroyed, not only after a selection; the
        // listener then gets a null payee if none was chosen.
        val result = Bundle()
        result.putParcelable("SELECTED_PAYEE", selectedPayee)
        setFragmentResult("REQUEST_KEY", result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    companion object FragmentFactory {
        val tag: String
            get() = TAG

        private val TAG = PayeeEditFragment::class.java.simpleName

        fun newInstance(
            selectionMode: Boolean,
            editMode: Boolean,
            payee: Payee?
        ): PayeeEditFragment {
            val args = Bundle()
            // These keys must match the ones onCreate reads, or the flags silently fall back to
            // false and the payee to null.
            args.putBoolean("EDIT_PAYEE", editMode)
            args.putParcelable("EDITABLE_PAYEE", payee)
            args.putBoolean("PAYEE_SELECTION", selectionMode)
            val addEditFragment = PayeeEditFragment()
            addEditFragment.arguments = args
            return addEditFragment
        }
    }

    private inner class StateCollector :
        FlowCollector<PaymentViewModel.PaymentEvent> {
        override suspend fun emit(value: PaymentViewModel.PaymentEvent) {
            handleState(value)
        }

        private suspend fun handleState(event: PaymentViewModel.PaymentEvent) {
            when (event) {
                is PaymentViewModel.PaymentEvent.LoadingEvent -> {
                    // LoadingEvent only shows progress; each of the other handled events hides it
                    // again.
                    showProgress()
                }

                is PaymentViewModel.PaymentEvent.PayeeSelectedEvent -> {
                    hideProgress()
                    // The payee is stored before goBack() so the value is in place when
                    // onDestroyView builds the result.
                    selectedPayee = event.payee
                    goBack()
                }

                is PaymentViewModel.PaymentEvent.ErrorMessageEvent -> {
                    hideProgress()
                    DialogUtils.showMessageDialog(
                        requireActivity(),
                        null,
                        message = event.error
                    )
                }

                is PaymentViewModel.PaymentEvent.GenericFailureEvent -> {
                    hideProgress()
                    // A generic failure offers a restart instead of a message.
                    DialogUtils.showRestartDialog(requireActivity())
                }
                else -> {}
            }
        }
    }
}
