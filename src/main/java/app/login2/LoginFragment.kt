/*
 * Form screen that prefills the stored employee's name and the selected employer's email and
 * mobile number, checks email and mobile with validation watchers, and passes them to
 * viewModel.login on submit. Results arrive through viewModel.state, which is collected for the
 * life of the view: a success writes the typed values back into the stored employer and shows a
 * snackbar, and an error or logout opens a dialog. A remember-me checkbox mirrors biometrics
 * consent. Toggling it opens a dialog: accepting or declining stores the choice and navigates to
 * sign-in, and cancelling puts the checkbox back as it was.
 */
package app.login2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils
import app.resources2.R
import app.ui.binding.FormScreenBinding
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.login_screen.models.Employee
import com.ixbedor.mobile30.feature.login_screen.models.Employer
import kotlinx.coroutines.launch
import snackbar.Snackbar2
import ui.validation.FieldValidationWatcher
import login.LoginViewModel

class LoginFragment : Hilt_LoginFragment() {

    lateinit var sessionStore: AppDataStore
    /**
     * Consent as read in setupViews. onRememberMeCancelled resets the checkbox to this value, so
     * it must match what the checkbox showed before the toggle.
     */
    private var rememberMe: Boolean = false
    private lateinit var viewBinding: FormScreenBinding
    /**
     * Stays null when no employer is stored. The success handler's safe-call assignments are then
     * skipped.
     */
    private var employer: Employer? = null
    private var employee: Employee? = null

    companion object {
        private val TAG = LoginFragment::class.java.simpleName
        fun getTag() = TAG
        fun newInstance(): LoginFragment {
            val fragment = LoginFragment()
            return fragment
        }
    }

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Must be assigned before onCreateView, because setupViews reads it first. Otherwise that
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var appSharedPref: AppSharedPref

    /**
     * Labels the screen view with the same string resource as the toolbar title.
     */
    override fun getScreenView(): DatdogScreenview {
        val screenViewDesc = getString(R.string.screen_title)
        return DatdogScreenview(screenViewDesc)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before setupViews and observeViewModel, since both read viewBinding.
        viewBinding = FormScreenBinding.inflate(inflater, container, false)
        setupViews()
        observeViewModel()
        return viewBinding.root
    }

    private fun setupViews() {
        val userInfoId = appSharedPref.getHisdLoginResponse()
        userInfoId?.employee?.let {
            this.employee = it
            // For example, firstName "Ann" and lastName "Lee" give "Ann Lee" in phoneInput. A null
            // employee leaves the field empty.
            val userID = it.firstName + " " + it.lastName
            viewBinding.phoneInput.setText(userID)
        }
        appSharedPref.getSelectedEmployer()?.let { emp ->
            this.employer = emp
            viewBinding.email.setText(emp.email)
            viewBinding.mobileNUmber.setText(emp.mobileNumber)

        }

        // Toolbar
        viewBinding.toolbar.titleText.text = getString(R.string.screen_title)
        viewBinding.toolbar.progress.visibility = View.INVISIBLE
        viewBinding.toolbar.backButton.setOnClickListener { onCancelClicked(it) }

        // Remember Me
        rememberMe = appSharedPref.isBiometricsConsented()
        if (appSharedPref.isBiometricsConsented())
            viewBinding.footer.rememberMeLabel.text = getString(R.string.biometrics_on_label)
        else viewBinding.footer.rememberMeLabel.text = getString(R.string.biometrics_off_label)
        viewBinding.footer.rememberMeCheckBox.isChecked = appSharedPref.isBiometricsConsented()
        // Attached only after isChecked is set, so the initial state does not open a consent
        // dialog.
        viewBinding.footer.rememberMeCheckBox.setOnCheckedChangeListener(rememberMeListener)
        // Email
        emailValidator = FieldValidationWatcher.FieldValidationWatcherBuilder(viewBinding.email)
            .setMaxLength(75)
            .setRequired(false)
            .setStrictFormat(true)
            .setRequired(true)
            .build()
        // The watcher checks the field as its text changes. validateInputs asks it for its result
        // at submit time.
        viewBinding.email.addTextChangedListener(emailValidator)

        // Mobile number
        mobileNUmberValidator = FieldValidationWatcher.FieldValidationWatcherBuilder(viewBinding.mobileNUmber)
            .setCheckPhone(true)
            .setRequired(true)
            .build()
        viewBinding.mobileNUmber.addTextChangedListener(mobileNUmberValidator)

        // Submit Button
        viewBinding.submitButton.setOnClickListener { onLoginClicked(viewBinding, it) }

    }

    private fun onCancelClicked(view: View) {
        goBack()
    }

    private fun onLoginClicked(viewBinding: FormScreenBinding, view: View) {
        // When either field is invalid, nothing is sent to the view model.
        if (validateInputs())
            viewModel.login(
                viewBinding.email.text.toString(),
                viewBinding.mobileNUmber.text.toString()
            )
    }

    private fun observeViewModel() {
        // The scope ends with the view's lifecycle, so collection stops when the view is destroyed
        // and resumes on a new view only through a new onCreateView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { event ->
                when (event) {
                    is LoginViewModel.LoginEvent.LoadingEvent -> showProgress()

                    is LoginViewModel.LoginEvent.SuccessEvent -> {
                        hideProgress()
                        // Copies the submitted field text into the in-memory employer before
                        // persisting it, so the stored employer matches what the user entered.
                        employer?.email = viewBinding.email.text.toString()
                        employer?.mobileNumber = viewBinding.mobileNUmber.text.toString()

                        appSharedPref.setSelectedEmployer(employer)
                        val msg = getString(R.string.update_success_message)
                        Snackbar2.make(viewBinding.snakbarLayout, msg).show()
                    }

                    is LoginViewModel.LoginEvent.ErrorEvent -> {
                        hideProgress()
                        DialogUtils.showErrorDialog(requireActivity(), null, event.message)
                    }

                    is LoginViewModel.LoginEvent.LogoutEvent -> {
                        hideProgress()
                        DialogUtils.showRestartDialog(requireActivity())
                    }
                }
            }
        }
    }

    private lateinit var emailValidator: FieldValidationWatcher
    private lateinit var mobileNUmberValidator: FieldValidationWatcher

    private fun validateInputs(): Boolean {
        emailValidator.getIsFieldValid()
        mobileNUmberValidator.getIsFieldValid()
        // The two calls above evaluate both validators unconditionally, because this && skips the
        // mobile check once the email result is false.
        return emailValidator.getIsFieldValid() && mobileNUmberValidator.getIsFieldValid()
    }

    private fun showRememberMeDialog(boolean: Boolean) {
        // True gives a single confirm dialog wired to onRememberMeAccepted. False gives a
        // two-option dialog wired to onRememberMeCancelled and onRememberMeDeclined.
        if (boolean) {
            DialogUtils.showAlertDialog(
                requireActivity(),
                getString(R.string.enable_biometrics_title),
                getString(R.string.enable_biometrics_message),
                this::onRememberMeAccepted
            )
        } else {
            DialogUtils.showOptionsDialog(
                requireActivity(),
                getString(R.string.disable_biometrics_title),
                getString(R.string.disable_biometrics_message),
                getString(R.string.disable_biometrics_cancel),
                getString(R.string.disable_biometrics_confirm),
                this::onRememberMeCancelled,
                this::onRememberMeDeclined
            )
        }
    }

    private fun onRememberMeAccepted(view: View) {
        // Consent is stored before navigating, so the sign-in screen sees the new value.
        appSharedPref.setBiometricsConsent(true)
        AppUtils.navigateToSignIn(requireActivity())
    }

    private fun onRememberMeCancelled(view: View) {
        // The listener is detached while isChecked is reset so the revert does not open another
        // dialog. For example, with consent true, unchecking and then cancelling sets the box back
        // to checked silently.
        viewBinding.footer.rememberMeCheckBox.apply {
            setOnCheckedChangeListener(null)
            isChecked = rememberMe
            setOnCheckedChangeListener(rememberMeListener)
        }
    }

    private fun onRememberMeDeclined(view: View) {
        // Stores consent as false before leaving for sign-in, mirroring onRememberMeAccepted.
        appSharedPref.setBiometricsConsent(false)
        AppUtils.navigateToSignIn(requireActivity())
    }

    private fun onRememberMeToggled(buttonView: CompoundButton, isChecked: Boolean) {
        showRememberMeDialog(isChecked)
    }

    /**
     * Kept as one field so the same listener instance can be detached and reattached in
     * onRememberMeCancelled.
     */
    private val rememberMeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onRememberMeToggled(buttonView, isChecked)
    }

}
