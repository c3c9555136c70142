/*
 * Runs the launch screen's decision path. It can first let the user pick a server environment,
 * then checks Google Play services and starts both a feature-config refresh and a 5-second timer;
 * whichever finishes first drives navigation. Navigation either shows a forced update dialog or
 * checks Play age signals, then routes to maintenance or sign-in. The AtomicBoolean
 * refreshInProgress is the shared gate: only the first caller of startNavigationFlow gets through,
 * and the later of the refresh callback and the timer does nothing. Loaded-state flags in appData
 * choose each branch.
 */
package com.ixbedor.mobile30.feature.splash_screen.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsCompanion
import dialogkit.ActiveDialog
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils
import app.dialogs.ServerConfig
import app.dialogs.SsoLinkBuilder
import app.featureconfig.AppConfigApplier
import app.featureconfig.FeatureFlags
import app.resources2.R
import app.ui.binding.SimpleLinearBinding
import com.ixbedor.mobile30.api.DispatcherProvider
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.login_screen.activities.SignInOptionsActivity
import com.ixbedor.mobile30.feature.maintenance.MaintenanceActivity
import com.ixbedor.mobile30.utils.AppLogger
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashScreenActivity : SplashScreenActivityBase() {

    /**
     * Supplies the loaded-state flags that pick each branch: settings for the update dialog,
     * accounts for age signals and payees for the destination screen. It also supplies the three
     * ids passed to the update dialog.
     */
    @Inject
    lateinit var appData: AppDataStore

    @Inject
    lateinit var dispatchers: DispatcherProvider

    private val logger = AppLogger(SplashScreenActivity::class.java.simpleName)

    /**
     * Set by the first caller of startNavigationFlow and never reset, so navigation runs at most
     * once per activity instance; a recreated activity starts again with false.
     */
    private val refreshInProgress = AtomicBoolean(false)

    private lateinit var binding: SimpleLinearBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Inflate layout using ViewBinding
        binding = SimpleLinearBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppUtils.clearUploadDocuments(this)
        // Edge-to-edge lets content draw behind the status and navigation bars, so the view with
        // id constraint is padded by the system bar insets; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.constraint)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // When environment selection is on, startSplash waits until the user taps an environment;
        // the dialog cannot be cancelled, so a tap is the only way forward.
        if (ServerConfig.isEnvironmentSelectionEnabled) {
            showOptionsDialog()
            return
        }

        startSplash()
    }

    /**
     * Builds a non-cancellable dialog with one bold, tappable row per configured environment.
     * Tapping a row stores that environment in ServerConfig.environment, dismisses the dialog and
     * only then calls startSplash.
     */
    private fun showOptionsDialog() {
        val environments = ServerConfig.environments
        val density = resources.displayMetrics.density

        val container = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }

        val dialog = ActiveDialog.Builder(this)
            .title(HtmlCompat.fromHtml("<b>${getString(R.string.select_environment)}</b>", HtmlCompat.FROM_HTML_MODE_LEGACY))
            .customView(container, false)
            .cancelable(false)
            .build()

        // The 24dp value becomes each row's left and right padding and the 16dp value its top and
        // bottom, since setPadding takes left, top, right, bottom; at density 2.0 these are 48px
        // and 32px.
        val paddingTop = (24 * density).toInt()
        val paddingSide = (16 * density).toInt()
        val typedValue = TypedValue()
        // Resolves the theme's selectableItemBackground so each row shows the standard touch
        // feedback; only its resource id is used.
        this.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        val rippleId = typedValue.resourceId

        environments.forEachIndexed { index, env ->
            container.addView(TextView(this).apply {
                text = env.name
                setTypeface(typeface, Typeface.BOLD)
                textSize = 16f
                setPadding(paddingTop, paddingSide, paddingTop, paddingSide)
                setBackgroundResource(rippleId)
                setOnClickListener {
                    ServerConfig.environment = env
                    dialog.dismiss()
                    startSplash()
                }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

            // Dividers go only between rows: with three environments, indexes 0 and 1 each get one
            // and index 2, the last, gets none.
            if (index < environments.lastIndex) {
                container.addView(View(this).apply {
                    setBackgroundColor(0xffe0e0e0.toInt())
                }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 * density).toInt()))
            }
        }

        dialog.show()
    }

    private fun startSplash() {
        // If Play services are not usable, no refresh or timer is started, so the activity stays
        // on the splash with at most the Play services dialog showing. Otherwise the refresh and
        // the timer race to call startNavigationFlow.
        if (checkPlayServices()){
            refreshFeatureConfig(this, appData)

            lifecycleScope.launch {
                // This is the timeout: if the refresh has not won within 5 seconds, navigation
                // proceeds with false and applies whatever config is present. lifecycleScope
                // cancels this coroutine if the activity is destroyed first.
                delay(5000.milliseconds)
                startNavigationFlow(false)
            }
        }
    }

    /** Deduplicates the API (success) and the timeout (5s) paths. */
    private fun startNavigationFlow(forceUpdateRequired: Boolean) {
        // Only the first caller flips false to true. For example, a refresh callback at 2s wins
        // and the timer's call at 5s finds true and returns. A refresh landing after 5s still runs
        // its own AppConfigApplier.apply, but its navigation call is dropped.
        if (refreshInProgress.compareAndSet(false, true)) {
            lifecycleScope.launch(dispatchers.main) {
                // With true, the refresh callback has already applied the config, so only the
                // timeout and failure paths apply it here.
                if (!forceUpdateRequired) {
                    AppConfigApplier.apply(this@SplashScreenActivity, appData)
                }

                logger.debug("Proceeding to next step: checkUpdate=$forceUpdateRequired, forceUpdateRequired=${appData.isSettingsLoaded()}")
                // The update dialog needs both a successful refresh and loaded settings; every
                // other combination goes on to the age signals step.
                if (forceUpdateRequired && appData.isSettingsLoaded()) {
                    showUpdateDialog()
                } else {
                    checkForAgeSignals()
                }
            }
        }
    }

    /** Requests the age signals from Google Play when enabled, otherwise moves on to the next screen. */
    private fun checkForAgeSignals() {
        // The age signals request is made only when accounts are loaded; otherwise the user goes
        // straight to openNextScreen.
        if (appData.isAccountsLoaded()) {
            val ageSignalsManager: AgeSignalsManager = AgeSignalsManagerFactory.create(applicationContext)
            requestAgeSignals(ageSignalsManager)
        } else {
            openNextScreen()
        }
    }

    /** Fetches the age verification signal from Google Play. */
    private fun requestAgeSignals(ageSignalsManager: AgeSignalsManager) {
        // A result is routed by its user status. A failure is logged and still opens the next
        // screen, so an error in this call never stalls the splash.
        ageSignalsManager.checkAgeSignals(AgeSignalsRequest.builder().build())
            .addOnSuccessListener { result -> handleAgeSignalsResult(result) }
            .addOnFailureListener { e -> handleAgeSignalsError(e) }
    }

    /**
     * Routes the user according to the user status of the age signals result from Google Play.
     */
    private fun handleAgeSignalsResult(result: AgeSignalsResult) {
        val installId = result.installId()
        logger.debug("Age Signals Install ID: $installId")

        logger.debug("Age Signals User Status: ${result.userStatus()}")

        // Statuses 4, 3 and 2 show a dialog and never call openNextScreen, so those users stay on
        // this screen. Statuses 0, 1 and 5, null and any other value proceed to the next screen.
        when (result.userStatus()) {
            4 -> {
                logger.debug("User is UNKNOWN, show a dialog asking them to visit PlayStore to verify age")
                val dialogTitle = getString(R.string.age_verification_title)
                val okButtonText = getString(R.string.age_verification_button)

                // The button dismisses the dialog and opens the Play Store through DialogUtils;
                // nothing here moves on to the next screen.
                DialogUtils.showConfirmDialog(this@SplashScreenActivity, dialogTitle, getString(R.string.age_verification_message), okButtonText) { dialog, _ ->
                    dialog.dismiss()
                    DialogUtils.openPlayStore(this@SplashScreenActivity)
                }
            }
            3 -> {
                logger.debug("User is SUPERVISED_APPROVAL_DENIED, show a dialog asking them to ask for parental permission")
                val dialogTitle = getString(R.string.approval_denied_title)
                val okButtonText = getString(R.string.approval_denied_button)

                // Statuses 3 and 2 share the parental approval message and both send the user to
                // the SSO base URL, which openLink opens only if its scheme is https.
                DialogUtils.showDialogWithNeutral(this@SplashScreenActivity, dialogTitle, getString(R.string.parental_approval_message), okButtonText) { dialog, _ ->
                    dialog.dismiss()
                    openLink(SsoLinkBuilder.getBaseUrl())
                }
            }
            2 -> {
                logger.debug("User is SUPERVISED_APPROVAL_PENDING, show a dialog explaining that permission approval is pending")
                val dialogTitle = getString(R.string.approval_pending_title)
                val okButtonText = getString(R.string.approval_pending_button)

                DialogUtils.showDialogWithNeutral(this@SplashScreenActivity, dialogTitle, getString(R.string.parental_approval_message), okButtonText) { dialog, _ ->
                    dialog.dismiss()
                    openLink(SsoLinkBuilder.getBaseUrl())
                }
            }
            1 -> {
                logger.debug("User is SUPERVISED (Minor with parental consent), let them on their way")
                openNextScreen()
            }
            0 -> {
                logger.debug("User is VERIFIED, let them on their way")
                openNextScreen()
            }
            null -> {
                logger.debug("User status is NULL, they may not be in a region that requires this. Let them on their way")
                openNextScreen()
            }
            5 -> {
                logger.debug("User is DECLARED, let them on their way")
                openNextScreen()
            }
            else -> {
                logger.debug("Other status, proceed with login")
                openNextScreen()
            }
        }
    }

    /**
     * Checks whether Google Play Services are available and up-to-date.
     * Displays a dialog to the user if the problem can be resolved by the user.
     *
     * @return True if Google Play Services are available and the app can proceed.
     */
    private fun checkPlayServices(): Boolean {
        try {
            val apiAvailability = GoogleApiAvailability.getInstance()
            val resultCode = apiAvailability.isGooglePlayServicesAvailable(this)
            // Any result other than SUCCESS returns false. A dialog appears only for errors Play
            // services reports as user-resolvable, and its OK button just dismisses it without
            // retrying.
            if (resultCode != com.google.android.gms.common.ConnectionResult.SUCCESS) {
                if (apiAvailability.isUserResolvableError(resultCode)) {
                    ActiveDialog.Builder(this)
                        .title(getString(R.string.play_services_error))
                        .customView(R.layout.dialog_play_services, false)
                        .positiveText(android.R.string.ok)
                        .onPositive { dialog, _ -> dialog.dismiss() }
                        .build().show()
                }
                return false
            }
            return true
        } catch (e: Exception) {
            logger.error("Exception $e")
            return false
        }
    }

    private fun openNextScreen() {
        // Both branches finish this activity, so Back cannot return to the splash. The maintenance
        // route also clears the whole task with NEW_TASK, CLEAR_TOP and CLEAR_TASK, leaving
        // MaintenanceActivity as its only screen.
        if (appData.isPayeesLoaded()) {
            val intent = Intent(this@SplashScreenActivity, MaintenanceActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            finish()
        } else {
            startActivity(Intent(this@SplashScreenActivity, SignInOptionsActivity::class.java))
            finish()
        }
    }

    /**
     * Directs the user to update the application from the Play Store.
     */
    private fun showUpdateDialog() {
        // The three ids from appData are passed to the dialog helper. The button handler opens
        // this app's page in the Play Store app and then ends the process with System.exit, so
        // there is no path from this dialog back into the app.
        DialogUtils.showMessageDialogWithButton(
            this@SplashScreenActivity,
            appData.getPrimaryId(),
            appData.getSecondaryId(),
            appData.getTertiaryId()
        ) {
            val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                setPackage("com.android.vending")
                data = "market://details?id=com.ixbedor.mobile30".toUri()
            }
            startActivity(marketIntent)
            @Suppress("DEPRECATION")
            System.exit(0)
        }
    }

    /**
     * Opens only URLs whose scheme is https, compared case-insensitively; a null scheme or any
     * other scheme, such as http, is logged and ignored. A RuntimeException from parsing or from
     * starting the activity, such as no app able to view the link, is caught and logged.
     */
    fun openLink(url: String) {
        try {
            val uri = url.toUri()

            val scheme = uri?.scheme
            if (scheme.equals("https", ignoreCase = true)) {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
                return
            } else {
                logger.error("LivePerson | onLinkClicked | blocked opening link with unsafe or missing scheme: $url")
                return
            }
        } catch (ex: RuntimeException) {
            logger.error("LivePerson | onLinkClicked | exception while opening link: $url $ex")
        }
    }

    /** Refreshes the feature configuration. */
    fun refreshFeatureConfig(context: Context, appData: AppDataStore) {
        // On success the config is applied here, then navigation is requested with true so an
        // update dialog can follow. On failure, navigation is requested with false so the
        // coroutine applies the config instead. Either call is ignored if the 5-second timer has
        // already won.
        logger.debug("Refreshing feature configuration")

        FeatureFlags.refresh { result ->
            if (result.isSuccess) {
                logger.debug("Feature config refresh succeeded")
                AppConfigApplier.apply(context, appData)
                startNavigationFlow(forceUpdateRequired = true)
            }

            result.exceptionOrNull()?.let {
                logger.error("Feature config refresh failed: ${it.stackTraceToString()}")
                startNavigationFlow(forceUpdateRequired = false)
            }
        }
    }

    private fun handleAgeSignalsError(e: Exception) {
        // Any failure of the age signals request lets the user through rather than blocking
        // launch.
        logger.error("Exception $e")
        openNextScreen()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startView in onResume, so the analytics view spans only the time the splash
        // is in the foreground.
        AnalyticsCompanion.getAnalytics().stopView(this, emptyMap())
    }

    override fun onResume() {
        super.onResume()
        AnalyticsCompanion.getAnalytics().startView(this, "SplashScreen", emptyMap())
    }
}
