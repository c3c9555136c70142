/*
 * Builds a settings screen out of five menu sections in one view binding. onCreateView inflates
 * the binding and calls loadUserData, which copies the employee, the selected employer, the
 * employee id and the session id from shared preferences into fields. It then calls one bind
 * method per section. Each bind method sets row texts and decides row visibility from the
 * employer's menu keys and the employer settings in appData. It also attaches click listeners that
 * start activities or open web pages. Those pages use URLs built from the stored session and
 * employee ids, so the fields must be filled before any bind method runs.
 */
package app.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialogs.AppUtils
import app.dialogs.SsoLinkBuilder
import app.resources2.R
import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts
import app.ui.binding.SectionPanelBinding
import com.ixbedor.mobile30.base_classes.OFApplication
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.dependents.activities.DependentsActivity
import com.ixbedor.mobile30.feature.document_center.DocumentCenterActivity
import com.ixbedor.mobile30.feature.eligible_scanner.activities.EligibleScannerActivity
import com.ixbedor.mobile30.feature.feedback.activities.FeedbackActivity
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.login_screen.models.Employee
import com.ixbedor.mobile30.feature.login_screen.models.Employer
import com.ixbedor.mobile30.feature.payment_cards.activities.PaymentCardsActivity
import com.ixbedor.mobile30.feature.personal_information.activities.PersonalInformationActivity
import com.ixbedor.mobile30.utils.AppLogger
import javax.inject.Inject

class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Hilt fills both injected fields before the view is created, so loadUserData can read them
     * from onCreateView.
     */
    @Inject
    lateinit var appData: AppDataStore

    @Inject
    lateinit var appSharedPref: AppSharedPref

    /**
     * This field is assigned in onCreateView. Every bind method reads it, so none of them may run
     * before inflation.
     */
    private lateinit var viewBinding: SectionPanelBinding
    /**
     * Keeps its initial value when the login response has no session id. Listeners read it at
     * click time, not at bind time.
     */
    private var sessionId: String = ""
    private var employee: Employee? = null
    private var employer: Employer? = null
    private var employeeId: String = ""
    private val logger = AppLogger(SettingsFragment::class.java.simpleName)

    /**
     * Overrides the base class hook with a screen view under the fixed name "SettingsScreen".
     */
    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview("SettingsScreen")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is not attached to the container here, because the fragment's root view is
        // attached by the fragment manager.
        viewBinding = SectionPanelBinding.inflate(inflater, container, false)

        loadUserData()

        return viewBinding.root
    }

    // ===========================================
    // region APP DATA
    // ===========================================

    private fun loadUserData(){

        // Fields are only overwritten when a value is present. A value from an earlier view of the
        // same fragment instance therefore survives if the stored one is now missing.
        appSharedPref.getHisdLoginResponse()?.employee?.let {
            employee = it
        }

        // employeeId is set only when the selected employer carries one. With no selected
        // employer, both employer and employeeId keep their previous values.
        appSharedPref.getSelectedEmployer()?.let {
            employer = it
            employer?.let { employerValue ->
                employerValue.employeeId?.let { id ->
                    employeeId = id
                }
            }
        }

        appSharedPref.getHisdLoginResponse()?.let {
            it.sessionId?.let { id ->
                sessionId = id
            }
        }

        // Runs after the fields above are set, because visibility decisions read employer at bind
        // time.
        bindExpenseMenu()
        bindAccountMenu()
        bindProfileMenu()
        bindSupportMenu()
        bindAppInfo()
    }

    // endregion

    // ===========================================
    // region TOP: EXPENSE MENU
    // ===========================================

    private fun bindExpenseMenu(){
        viewBinding.sectionBody.centerRow.sectionBody.text = getString(R.string.expense_scanner)
        viewBinding.sectionBody.bottomRow.sectionBody.text = getString(R.string.expense_resource)
        viewBinding.sectionBody.topRow.sectionBody.text = getString(R.string.expense_store)

        // Eligible Expense Scanner
        viewBinding.sectionBody.centerRow.sectionHeader.visibility = when (AppUtils.hasType7OrType9Account(
            ArrayList(appData.getAccounts().filterIsInstance<Accounts>()))){
            // Only a true result shows the scanner row. Accounts are first filtered to Accounts
            // instances and copied into an ArrayList before the check.
            true -> View.VISIBLE
            else -> View.GONE
        }

        // Event Listeners

        viewBinding.sectionBody.centerRow.sectionBody.setOnClickListener {
            startActivity(Intent(requireActivity(), EligibleScannerActivity::class.java))
        }

        // The help URL is built when the row is tapped, using whatever ids the fields hold at that
        // moment.
        viewBinding.sectionBody.bottomRow.sectionBody.setOnClickListener {
            val title = getString(R.string.expense_resource)
            val url =
                SsoLinkBuilder.buildHelpAndToolsUrl(sessionId = sessionId, employeeId = employeeId)
            openWebPage(title, url)
        }

        viewBinding.sectionBody.topRow.sectionBody.setOnClickListener {
            // Logs the external link before handing the same link to AppUtils.openExternalLink.
            logger.logExternalBrowserOpen("https://store.company.example/expense-eligibility/?utm_source=partner-bank&utm_medium=digital&utm_content=qme-post-login&utm_campaign=store-of-partner-banners-2022")
            AppUtils.openExternalLink(requireActivity(), "https://store.company.example/expense-eligibility/?utm_source=partner-bank&utm_medium=digital&utm_content=qme-post-login&utm_campaign=store-of-partner-banners-2022")
        }

    }

    // endregion

    // ===========================================
    // region ACCOUNT MENU
    // ===========================================

    private fun bindAccountMenu(){
        viewBinding.sectionHeader.first.sectionBody.text = getString(R.string.action_accounts)
        viewBinding.sectionHeader.lastItem.sectionBody.text = getString(R.string.action_payment_cards)
        viewBinding.sectionHeader.fourth.sectionBody.text = getString(R.string.action_document_center)
        viewBinding.sectionHeader.fifth.sectionBody.text = getString(R.string.action_contributions_center)
        viewBinding.sectionHeader.sixth.sectionBody.text = getString(R.string.action_investment_center)
        viewBinding.sectionHeader.second.sectionBody.text = getString(R.string.reg_commuter)

        // Payment Cards
        appData.getEmployerSettings()?.disablePaymentCardLink?.let { disabled ->
            viewBinding.sectionHeader.lastItem.sectionHeader.visibility = when (disabled){
                true -> View.GONE
                else -> View.VISIBLE
            }
        }

        // Menus
        employer?.let { employer ->
            employer.menus?.let { menus ->
                viewBinding.sectionHeader.fourth.sectionHeader.visibility = when (menus.contains("dctaxes")){
                    // Each menu row is shown only if its key is in the employer's menus. If the
                    // employer or its menus are null, these rows keep the layout's visibility.
                    true -> View.VISIBLE
                    else -> View.GONE
                }

                viewBinding.sectionHeader.fifth.sectionHeader.visibility = when (menus.contains("cncenter")){
                    true -> View.VISIBLE
                    else -> View.GONE
                }

                viewBinding.sectionHeader.sixth.sectionHeader.visibility = when (menus.contains("invest")){
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }

        // Commute
        viewBinding.sectionHeader.second.sectionHeader.visibility = when (appData.getWiredCommuteSettings()?.ssoLink){
            // Hides the commute row when ssoLink is null or blank. For example, a link of "  "
            // gives GONE, while any non-blank link gives VISIBLE.
            null -> View.GONE
            else -> when (appData.getWiredCommuteSettings()?.ssoLink?.isBlank()){
                true -> View.GONE
                else -> View.VISIBLE
            }
        }

        // Event Listeners

        viewBinding.sectionHeader.first.sectionBody.setOnClickListener {
            val title = getString(R.string.action_accounts)
            val url =
                SsoLinkBuilder.buildPrnbnkacctUrl(sessionId = sessionId, employeeId = employeeId)
            openWebPage(title, url)
        }

        viewBinding.sectionHeader.lastItem.sectionBody.setOnClickListener {
            startActivity(Intent(requireActivity(), PaymentCardsActivity::class.java))
        }

        viewBinding.sectionHeader.fourth.sectionBody.setOnClickListener{
            startActivity(Intent(requireActivity(), DocumentCenterActivity::class.java))
        }

        viewBinding.sectionHeader.fifth.sectionBody.setOnClickListener {
            val title = getString(R.string.action_contributions_center)
            val url =
                SsoLinkBuilder.buildContributionCenterUrl(sessionId = sessionId, employeeId = employeeId)
            openWebPage(title, url)
        }

        viewBinding.sectionHeader.sixth.sectionBody.setOnClickListener {
            val title = getString(R.string.action_investment_center)
            val url =
                SsoLinkBuilder.buildInvestmentCenterUrl(sessionId = sessionId, employeeId = employeeId)
            openWebPage(title, url)
        }

        viewBinding.sectionHeader.second.sectionBody.setOnClickListener {
            // Re-reads the commute settings on each tap and opens ssoLink as is, without
            // SsoLinkBuilder. When the link is null, the tap does nothing.
            appData.getWiredCommuteSettings()?.let { commute ->
                commute.ssoLink?.let { link ->
                    val title = getString(R.string.reg_commuter)
                    openWebPage(title, link)
                }
            }
        }

    }

    // endregion

    // ===========================================
    // region PROFILE MENUS
    // ===========================================

    private fun bindProfileMenu(){
        viewBinding.sectionFooter.fourth.sectionBody.text = getString(R.string.action_my_info)
        viewBinding.sectionFooter.first.sectionBody.text = getString(R.string.action_my_plan)
        viewBinding.sectionFooter.third.sectionBody.text = getString(R.string.action_my_dependents)
        viewBinding.sectionFooter.second.sectionBody.text = getString(R.string.action_communication_preferences)

        // Shows the first profile row only when the employer's menus contain "beneficiaries". With
        // no employer or menus, the layout's visibility stays.
        employer?.let {
            it.menus?.let { menus ->
                viewBinding.sectionFooter.first.sectionHeader.visibility =
                    when (menus.contains("beneficiaries")){
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
            }
        }

        // Communication Preferences
        viewBinding.sectionFooter.second.sectionHeader.visibility = View.GONE
        // The row was set to GONE just before this, so a null showCommunicationPreferences leaves
        // it hidden. Only true shows it.
        appData.getEmployerSettings()?.showCommunicationPreferences?.let { isShow ->
            viewBinding.sectionFooter.second.sectionHeader.visibility = when (isShow){
                true -> View.VISIBLE
                else -> View.GONE
            }
        }

        // Event Listeners
        viewBinding.sectionFooter.fourth.sectionBody.setOnClickListener {
            startActivity(Intent(requireActivity(), PersonalInformationActivity::class.java))
        }

        viewBinding.sectionFooter.first.sectionBody.setOnClickListener {
            // The row labelled with action_my_plan opens the URL from buildCycBeneficiariesUrl.
            val title = getString(R.string.action_my_plan)
            val url =
                SsoLinkBuilder.buildCycBeneficiariesUrl(sessionId = sessionId, employeeId = employeeId)
            openWebPage(title, url)
        }

        viewBinding.sectionFooter.third.sectionBody.setOnClickListener {
            val dependentsIntent = Intent(requireActivity(), DependentsActivity::class.java)
            // Passes the current screen name from OFApplication and a false DEPENDENTS_SELECTION
            // flag to DependentsActivity.
            dependentsIntent.putExtra(
                "PREVIOUS_SCREEN_NAME",
                OFApplication.currentScreenName
            )

            dependentsIntent.putExtra(
                "DEPENDENTS_SELECTION",
                false
            )
            startActivity(dependentsIntent)
        }

        viewBinding.sectionFooter.second.sectionBody.setOnClickListener {
            val title = getString(R.string.action_communication_preferences)
            val url =
                SsoLinkBuilder.buildCommunicationPreferencesUrl(sessionId = sessionId, employeeId = employeeId)
            openWebPage(title, url)
        }

    }

    // endregion

    // ===========================================
    // region APP MENU
    // ===========================================

    private fun bindAppInfo(){

        // The name is appended to whatever text the layout holds. This runs once per created view,
        // so each new view starts from the layout text. Without an employee loaded from the login
        // response, the layout text is left as it is.
        employee?.let { loadedEmployee ->
            viewBinding.sectionDetail.messageText.text = viewBinding.sectionDetail.messageText.text.toString() +
                    AppUtils.getEmployeeFullName(loadedEmployee)
        }

        // The version text from AppUtils replaces the button's layout text each time the view is
        // built.
        viewBinding.sectionDetail.firstButton.text = AppUtils.getAppVersionInfo(requireActivity())

        // Sends the user to sign-in through AppUtils.
        viewBinding.sectionDetail.actionButton.setOnClickListener {
            AppUtils.navigateToSignIn(requireActivity())
        }

    }

    // endregion

    // ===========================================
    // region SUPPORT MENU
    // ===========================================

    private fun bindSupportMenu(){

        viewBinding.sectionNote.thirdRowBinding.sectionBody.text = getString(R.string.action_rate_us)
        viewBinding.sectionNote.firstRowBinding.sectionBody.text = getString(R.string.action_about)
        viewBinding.sectionNote.fourthRowBinding.sectionBody.text = getString(R.string.action_privacy_policy)
        viewBinding.sectionNote.fifthRowBinding.sectionBody.text = getString(R.string.action_terms_of_service)
        viewBinding.sectionNote.secondRowBinding.sectionBody.text = getString(R.string.action_chat)

        // Chat is hidden when disableDisplayChat is true and shown when it is false. When it is
        // null, the layout's visibility stays.
        appData.getEmployerSettings()?.disableDisplayChat?.let {
            when (it){
                true -> viewBinding.sectionNote.secondRowBinding.sectionHeader.visibility = View.GONE
                else -> viewBinding.sectionNote.secondRowBinding.sectionHeader.visibility = View.VISIBLE
            }
        }

        // Event Listeners
        viewBinding.sectionNote.secondRowBinding.sectionBody.setOnClickListener {
            val title = getString(R.string.action_chat)
            val url =
                SsoLinkBuilder.buildMobileChatUrl(sessionId = sessionId, employeeId = employeeId)
            openWebPage(title, url)
        }

        viewBinding.sectionNote.thirdRowBinding.sectionBody.setOnClickListener {
            startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
        }

        viewBinding.sectionNote.fourthRowBinding.sectionBody.setOnClickListener {
            val title = getString(R.string.action_privacy_policy)
            // The privacy policy opens in the same in-app page view as the built URLs, with a
            // fixed URL.
            val url = "https://www.company.example/en/privacy-policy.html"
            openWebPage(title, url)
        }

        viewBinding.sectionNote.fifthRowBinding.sectionBody.setOnClickListener {
            val title = getString(R.string.action_terms_of_service)
            val url = "https://www.company.example/en/terms-of-use.html"
            openWebPage(title, url)
        }

        // The about row is shown only while appData.isReady is true when this section is bound.
        viewBinding.sectionNote.firstRowBinding.sectionHeader.visibility = when (appData.isReady){
            true -> View.VISIBLE
            else -> View.GONE
        }

        viewBinding.sectionNote.firstRowBinding.sectionBody.setOnClickListener {
            val title = getString(R.string.action_about)
            // Unlike the other built URLs, the profile URL gets only the session id.
            val url = SsoLinkBuilder.buildProfileUrl(sessionId = sessionId)
            openWebPage(title, url)
        }

        // The rate-us row is always hidden here, after its listener is set, whatever the settings
        // say.
        viewBinding.sectionNote.thirdRowBinding.sectionHeader.visibility = View.GONE
    }

    // endregion

    companion object {
        /**
         * Returns the simple class name, "SettingsFragment".
         */
        fun getTag() = SettingsFragment::class.java.simpleName
        /**
         * Creates the fragment with no arguments, since all data comes from injected stores in
         * onCreateView.
         */
        fun newInstance() = SettingsFragment()
    }
}
