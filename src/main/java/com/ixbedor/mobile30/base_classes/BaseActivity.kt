package com.ixbedor.mobile30.base_classes

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixbedor.mobile30.R
import com.ixbedor.mobile30.feature.claims_screen.activities.ClaimsActivity
import com.ixbedor.mobile30.feature.common_webview_screen.CommonWebViewActivity
import com.ixbedor.mobile30.feature.dashboard_scn.activities.DashboardActivity
import com.ixbedor.mobile30.feature.login_screen.activities.HSIDSignInActivity
import com.ixbedor.mobile30.feature.login_screen.activities.SignInOptionsActivity
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payments_screen.activities.PaymentsActivity
import com.ixbedor.mobile30.feature.settings_screen.activities.SettingsActivity
import com.ixbedor.mobile30.feature.transactions_screen.TransactionsActivity
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.utils.AppLogger
import com.ixbedor.mobile30.utils.PermissionUtil
import com.google.android.material.navigation.NavigationBarView
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import analytics.AnalyticsCompanion
import network.ConnectivityChecker
import app.ui.binding.BottomNavBinding
import dialogkit.ActiveDialog
import events.SessionEvent
import app.dialogs.AlertDialogHelper
import app.dialogs.AppUtils
import app.dialogs.LoadingDialogs
import notifications.OFNotificationManager

/**
 * The BaseActivity class is an abstract class that implements the [BaseFragment.BaseFragmentListener] and [BaseFullScreenDialogFragment.BaseFragmentListener] interfaces. It is the base class for all activities in the application.
 * It provides a structure for common functionality and UI elements across the app.
 *
 * Key Responsibilities:
 * - Manages navigation between different screens using a bottom navigation view.
 * - Handles user interactions such as button clicks and permission requests.
 * - Displays progress bars and dialogs to provide feedback to the user.
 * - Integrates with analytics and logging services to track user behavior and debug issues.
 * - Handles the fragment back stack on back navigation.
 * - Manages survey-related functionality through the Qualtrics SDK.
 */
@AndroidEntryPoint
abstract class BaseActivity : BaseHiltActivity(), BaseFragment.BaseFragmentListener,
    BaseFullScreenDialogFragment.BaseFragmentListener {

    /**
     * Lazily created [BaseViewModel] of this activity.
     */
    private val viewModel: BaseViewModel by viewModels()

    /**
     * Logger instance for debugging and logging purposes.
     */
    private var logger = AppLogger(BaseActivity::class.java.simpleName)

    /**
     * Manager for handling notifications within the app.
     */
    @Inject
    open lateinit var ofNotificationManager: OFNotificationManager

    /**
     * View binding for the base layout holding the content and the bottom navigation bar.
     */
    private lateinit var viewBinding: BottomNavBinding

    /**
     * Whether the activity is currently stopped.
     */
    var isStopped = false
    private val listener =
        NavigationBarView.OnItemSelectedListener { item: MenuItem -> onNavItemSelected(this, item) }

    /**
     * An empty screenName turns off screen-view tracking for that activity.
     */
    abstract fun getScreenView(): DatdogScreenview

    /**
     * Subclasses return false to keep the survey button hidden.
     */
    open fun isSurveyEnabled(): Boolean {
        return true;
    }

    /**
     * Returns the view associated with the activity's content.
     */
    protected open val activityContent: FrameLayout
        get() = viewBinding.activityContent

    /**
     * This is read in setupViews. It is reached through setContentView, which runs after
     * super.onCreate has injected the field. Calling setContentView before super.onCreate leaves
     * it uninitialised.
     */
    @Inject
    lateinit var appData: AppDataStore

    /**
     * Sets the content view of the activity to the provided layout resource and initializes data binding.
     *
     * @param layoutResID The resource ID of the layout to inflate.
     * This method:
     * - Inflates the provided layout into the custom binding.
     * - Calls the superclass implementation to set the root view.
     * - Sets up the views and configurations required for the activity.
     */
    override fun setContentView(layoutResID: Int) {
        // Every layout is nested inside the bottom-nav frame. Each call builds a new binding and
        // runs setupViews again, which adds a further back callback each time.
        viewBinding = BottomNavBinding.inflate(layoutInflater)
        layoutInflater.inflate(layoutResID, viewBinding.activityContent, true)
        super.setContentView(viewBinding.root)
        setupViews()
    }

    /**
     * Sets the provided view as the content view of the activity and initializes data binding.
     *
     * @param view The view to set as the content view.
     * This method:
     * - Inflates the provided view into the custom binding.
     * - Calls the superclass implementation to set the root view.
     * - Sets up the views and configurations required for the activity.
     */
    override fun setContentView(view: View?) {
        viewBinding = BottomNavBinding.inflate(layoutInflater)
        viewBinding.activityContent.addView(view)
        super.setContentView(viewBinding.root)
        setupViews()
    }

    /**
     * Called when the activity is created. Initializes UI components and sets up event handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Subclasses that call setContentView again replace this default layout and rebuild the
        // binding.
        setContentView(R.layout.activity_dashboard)
        // With isFromInit true this only registers the result launchers. AndroidX requires
        // registration before the activity reaches STARTED, so it happens in onCreate.
        getImagesFromFileSystemOrCameraInit(true, false, false);
        registerLogoutReceiver()
    }

    override fun onResume() {
        super.onResume()
        updateBottomNavVisibility()
        updateSurveyOverlay()
        // Tracking starts only for a non-empty screen name, and onPause stops it under the same
        // check, so starts and stops stay paired.
        if (getScreenView().screenName.isNotEmpty()) {
            val tracker = AnalyticsCompanion.getTracker();
            tracker.trackScreenView(
                this,
                getScreenView().screenName,
                getScreenView().attributes
            );
        }
        OFApplication.sessionId = javaClass.name
    }

    override fun onPause() {
        super.onPause()
        if (getScreenView().screenName.isNotEmpty()) {
            AnalyticsCompanion.getTracker().stopScreenView(this, emptyMap())
        }
    }

    /**
     * Shows or hides the bottom navigation bar according to the activity's visibility preferences.
     */
    protected fun updateBottomNavVisibility() {
        // This runs on every resume, so it overrides an earlier shouldShowBottomNav(false).
        viewBinding.bottomNav.visibility = if (hasBottomNav()) View.VISIBLE else View.GONE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only results for request code 2222 go to PermissionUtil. Every other code falls through
        // to the default handling.
        if (requestCode == 2222) {
            PermissionUtil.onRequestPermissionsResult(
                this, permissions, grantResults, activityContent, ::userGrantedPermissions
            )
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Checks if the bottom navigation view should be shown based on the activity's visibility preferences.
     * @return `true` if the bottom navigation view should be shown, `false` otherwise.
     */
    protected open fun hasBottomNav(): Boolean {
        return false
    }


    protected open fun userGrantedPermissions(grantedPermission: PermissionUtil.Permissions) {
        viewModel.handlePermissionGranted(grantedPermission)
    }

    /**
     * Every key or touch event on the activity counts as session activity through
     * sendUserInteractionEvent.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        sendUserInteractionEvent()
    }

    /**
     * Sets up the views of the activity, including window insets and bottom navigation.
     */
    private fun setupViews() {
        changeStatusBarColor(R.color.dark_blue)
        //Hide payment menu item according to flags
        if (appData.getEmployerSettings()?.disableReimburseMyself != null &&
            appData.getEmployerSettings()?.disablePayProvider != null
        ) {
            if (appData.getEmployerSettings()?.disableReimburseMyself!! &&
                appData.getEmployerSettings()?.disablePayProvider!!
            ) {
                viewBinding.bottomNav.menu.findItem(R.id.nav_payment).isVisible = false
            }
        }

        setupBottomNav()
        registerBackCallback()
        setupSurveyButton()
    }

    private fun setupSurveyButton() {
        viewBinding.menuButton.setOnClickListener { v: View -> onSurveyButtonClicked(this, v) }
    }

    /**
     * Handles back navigation for the activity or fragments.
     * Pops the fragment stack if necessary and decides whether to finish the activity.
     */
    private fun registerBackCallback() {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            /**
             * Handles the back button press event.
             * Does nothing if the top fragment disables back navigation.
             * If the fragment stack is not empty, it removes the top fragment and does not finish the activity.
             * If the fragment stack is empty, it disables the callback and finishes the activity.
             */
            override fun handleOnBackPressed() {
                val topFrag: Fragment?
                topFrag = supportFragmentManager.findFragmentById(R.id.frame)
                // Returning here still consumes the press, because the callback stays enabled, so
                // back does nothing on such a fragment.
                if (topFrag is BaseFragment && !topFrag.isBackEnabled()) return
                if (isEnabled) {
                    // Disabling the callback before finishing keeps a second press from reaching
                    // this handler again.
                    if (handleBackStack()) {
                        isEnabled = false
                        finish()
                    }
                }
            }
        }
        // Tied to this activity's lifecycle, so the dispatcher drops the callback on destroy.
        onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun setupBottomNav() {
        // The listener is detached while the current item is selected by code, so the programmatic
        // selection does not go through onNavItemSelected. It is attached again afterwards.
        viewBinding.bottomNav.setOnItemSelectedListener(null)
        if (this is DashboardActivity) {
            viewBinding.bottomNav.selectedItemId = R.id.nav_dashboard
        } else if (this is TransactionsActivity) {
            viewBinding.bottomNav.selectedItemId = R.id.nav_transactions
        } else if (this is PaymentsActivity) {
            viewBinding.bottomNav.selectedItemId = R.id.nav_payment
        } else if (this is ClaimsActivity) {
            viewBinding.bottomNav.selectedItemId = R.id.nav_claims
        } else if (this is SettingsActivity) {
            viewBinding.bottomNav.selectedItemId = R.id.nav_settings
        }
        viewBinding.bottomNav.setOnItemSelectedListener(listener)
    }

    override fun showProgressBar() {
        // Any earlier loading dialog is dismissed first, so progressDialog refers to only one
        // dialog at a time.
        if (progressDialog != null) {
            progressDialog?.dismiss()
        }
        progressDialog = LoadingDialogs.showLoadingDialog(this)
    }

    override fun hideProgressBar() {
        LoadingDialogs.dismissDialog(progressDialog)
    }

    override fun loadTransactionsScreen() {
        val bottomNavigationView: NavigationBarView = viewBinding.bottomNav
        // Clicking the item view sends it through the same listener as a user tap.
        val menuItemView = bottomNavigationView.findViewById<View>(R.id.nav_transactions)
        // Trigger the click on the Transactions icon
        menuItemView.performClick()
    }

    override fun shouldShowBottomNav(show: Boolean) {
        viewBinding.bottomNav.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * This runs the registered back callbacks, the same as a system back press.
     */
    fun dispatchBackPress() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun overrideActivityTransition(overrideType: Int, enterAnim: Int, exitAnim: Int) {
        // The requested animations are always replaced with 0, so overridden transitions run with
        // no animation.
        super.overrideActivityTransition(overrideType, 0, 0)
    }

    override fun changeStatusBarColor(statusBarColor: Int) {
        // Make the activity layout extend behind the status bar
        WindowCompat.setDecorFitsSystemWindows(window, false)
        /*
         * Pad the content for the status bar and the navigation bar
         * to avoid overlapping with them
         */
        window.decorView.setOnApplyWindowInsetsListener { view: View, insets: WindowInsets ->
            applyWindowInsets(this, statusBarColor, view, insets)
        }
        // Get the window insets controller to customize system bars
        val windowInsetsController = window.insetsController
        windowInsetsController?.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    }

    /**
     * Checks how many entries there are in the fragment back stack and pops the back stack if there are entries.
     * @return `true` if the back stack is empty, `false` otherwise.
     */
    protected open fun handleBackStack(): Boolean {
        // Returns true only when there is nothing to pop. In that case the back callback finishes
        // the activity.
        return if (supportFragmentManager.backStackEntryCount == 0) {
            true
        } else {
            supportFragmentManager.popBackStack()
            false
        }
    }

    override fun onStart() {
        super.onStart()
        // isStopped decides whether the receiver shows a dialog immediately or defers it to
        // onStart.
        isStopped = false
        dispatchPendingLogoutWarnings()
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    /**
     * Broadcast receiver for handling logout warnings may update the popup dialog.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // String?.equals returns false on a null action, so an intent without an action
            // matches no branch.
            if (intent?.action.equals("com.ixbedor.mobile30.utils.PRE_LOGOUT_WARN_ACTION")) {
                logger.error("logout msg received PRE_LOGOUT_WARN_KEY $isStopped")
                // A warning that arrives while the activity is stopped is stored and shown from
                // onStart. The other flag is cleared so that only the latest warning is kept.
                if (!isStopped) {
                    pendingDialog = AlertDialogHelper.showSessionExpiryDialog(
                        this@BaseActivity, true, ofNotificationManager,
                        this@BaseActivity::sendUserInteractionEvent
                    )
                } else {
                    postLogoutPending = false
                    preLogoutPending = true;
                }
            }
            if (intent?.action.equals("com.ixbedor.mobile30.utils.POST_LOGOUT_WARN_ACTION")) {
                logger.error("logout msg received POST_LOGOUT_WARN_KEY $isStopped")
                if (!isStopped) {
                    pendingDialog = AlertDialogHelper.showSessionExpiryDialog(
                        this@BaseActivity, false, ofNotificationManager,
                        this@BaseActivity::sendUserInteractionEvent
                    )
                } else {
                    preLogoutPending = false
                    postLogoutPending = true;
                    // While stopped, a post-logout warning also goes to the notification manager,
                    // but only on Android 13 and later when POST_NOTIFICATIONS has been granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(
                            this@BaseActivity, Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        ofNotificationManager.onNotificationsAllowed();
                    }
                }
            }
            if (intent?.action.equals("com.ixbedor.mobile30.utils.LOGOUT_PUSH_NOTIFICATION_ACTION")) {
                logger.error("logout msg received POST_LOGOUT_WARN_KEY $isStopped")
                pendingDialog = AlertDialogHelper.showSessionExpiryDialog(
                    this@BaseActivity, false, ofNotificationManager,
                    this@BaseActivity::sendUserInteractionEvent
                )
            }
        }
    }

    /**
     * Resets the pending logout warnings and registers the receiver for logout warnings.
     */
    private fun registerLogoutReceiver() {
        // The pending flags start cleared for each new activity instance.
        preLogoutPending = false
        postLogoutPending = false
        val instFilter = IntentFilter()
        instFilter.addAction("com.ixbedor.mobile30.utils.PRE_LOGOUT_WARN_ACTION")
        instFilter.addAction("com.ixbedor.mobile30.utils.POST_LOGOUT_WARN_ACTION")
        instFilter.addAction("com.ixbedor.mobile30.utils.LOGOUT_PUSH_NOTIFICATION_ACTION")
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, instFilter)
        // Creating a screen counts as user activity.
        sendUserInteractionEvent()
        // The sign-in screens set isActive to false, which stops sendUserInteractionEvent from
        // emitting.
        if (this is SignInOptionsActivity || this is HSIDSignInActivity) {
            OFApplication.isActive = false
        }
    }

    /**
     * No session event is emitted on the sign-in screens, while an expiry dialog is showing, after
     * a post-logout warning is pending, or while OFApplication.isActive is false.
     */
    private fun sendUserInteractionEvent() {
        if (this is SignInOptionsActivity || this is HSIDSignInActivity) {
            return
        }
        if (pendingDialog != null && pendingDialog!!.isShowing) return;
        if (!postLogoutPending) {
            if (OFApplication.isActive) OFApplication.timerEvents.trySend(
                SessionEvent(true, false)
            )
        }
    }

    /**
     * Shows the logout warnings that were received while the activity was stopped.
     */
    private fun dispatchPendingLogoutWarnings() {
        // The receiver always clears the opposite flag, so at most one of these blocks runs. Both
        // flags are reset before the dialog is shown.
        if (preLogoutPending) {
            preLogoutPending = false
            postLogoutPending = false
            pendingDialog = AlertDialogHelper.showSessionExpiryDialog(
                this, true, ofNotificationManager, ::sendUserInteractionEvent
            )
        }
        if (postLogoutPending) {
            preLogoutPending = false
            postLogoutPending = false
            pendingDialog = AlertDialogHelper.showSessionExpiryDialog(
                this, false, ofNotificationManager, ::sendUserInteractionEvent
            )
        }
    }

    var preLogoutPending: Boolean = false;
    var postLogoutPending: Boolean = false
    var pendingDialog: ActiveDialog? = null;


    /**
     * The receiver is registered in onCreate and removed only here, so it stays registered while
     * the activity is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager
            .getInstance(this)
            .unregisterReceiver(receiver)
    }

    /**
     * Unlike the back callback, this ignores isBackEnabled and finishes as soon as the stack is
     * empty.
     */
    override fun fragmentBackPress() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * Companion state is shared by every BaseActivity, so the survey result and the caption
         * flag carry over between screens.
         */
        private var targetingResult: TargetingResult? = null;
        /**
         * Once set, this is never reset, so the caption appears only the first time an overlay is
         * shown in the process.
         */
        private var overlayShown = false


        fun setTargetingResult(result: TargetingResult?) {
            targetingResult = result;
        }

        /**
         * Handles navigation item selections from the bottom navigation view.
         * Navigates to the selected section of the app.
         *
         * @param activity The current activity context.
         * @param item The selected menu item.
         * @return always `false`.
         */
        private fun onNavItemSelected(activity: BaseActivity, item: MenuItem): Boolean {
            // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target in the task and
            // removes the activities above it. NO_ANIMATION suppresses the transition.
            val flags: Int =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
            if (item.itemId == R.id.nav_dashboard) {
                if (activity !is DashboardActivity) {
                    val intent = Intent(activity, DashboardActivity::class.java)
                    intent.flags = flags
                    activity.startActivity(intent)
                }
            } else if (item.itemId == R.id.nav_transactions) {
                if (activity !is TransactionsActivity) {
                    val intent = Intent(activity, TransactionsActivity::class.java)
                    intent.flags = flags
                    activity.startActivity(intent)
                }
            } else if (item.itemId == R.id.nav_payment) {
                if (activity !is PaymentsActivity) {
                    val intent = Intent(activity, PaymentsActivity::class.java)
                    intent.flags = flags
                    activity.startActivity(intent)
                }
            } else if (item.itemId == R.id.nav_claims) {
                if (activity !is ClaimsActivity) {
                    val intent = Intent(activity, ClaimsActivity::class.java)
                    intent.flags = flags
                    activity.startActivity(intent)
                }
            } else if (item.itemId == R.id.nav_settings) {
                if (activity !is SettingsActivity) {
                    val intent = Intent(activity, SettingsActivity::class.java)
                    intent.flags = flags
                    activity.startActivity(intent)
                }
            }
            // Returning false leaves the tapped item unselected in this activity. The highlighted
            // item comes from setupBottomNav in whichever activity is shown.
            return false
        }

        /**
         * Applies window inset listeners to adjust padding for system bars (status bar and bottom navigation bar).
         *
         * @param activity The current activity.
         * @param color The resource ID of the color to set as the background for the status bar.
         * @param view The view to which the insets will be applied.
         * @param insets The current window insets.
         * @return The consumed window insets to signal that they have been handled.
         */
        private fun applyWindowInsets(
            activity: BaseActivity, color: Int, view: View, insets: WindowInsets
        ): WindowInsets {
            // Content is padded by the status bar height at the top and the navigation bar height
            // at the bottom. This is needed because decor fitting was turned off, so the content
            // would otherwise draw under both bars.
            val statusInsets = insets.getInsets(WindowInsets.Type.statusBars())
            val bottomInsets = insets.getInsets(WindowInsets.Type.navigationBars())
            activity.viewBinding.activityContent.rootView.setPadding(
                0, statusInsets.top, 0, bottomInsets.bottom
            )
            // The decor view's background shows through the padded status bar area, giving the
            // status bar its color.
            view.setBackgroundColor(ContextCompat.getColor(activity, color))
            // Consuming the insets stops them from being passed on to child views.
            return WindowInsets.CONSUMED
        }

        /**
         * A null uri means nothing was picked.
         */
        private fun onPhotoPicked(
            activity: BaseActivity,
            uri: Uri?
        ) {
            if (uri != null) {
                activity.viewModel.uploadFile(uri)
                activity.logger.debug(uri.toString())
            } else {
                Toast.makeText(activity, "Nothing selected", Toast.LENGTH_LONG).show()
            }
        }

        private fun onDocumentPicked(
            activity: BaseActivity,
            uri: Uri?
        ) {
            if (uri != null) {
                activity.viewModel.uploadFile(uri)
                activity.logger.debug(uri.toString())
            } else {
                Toast.makeText(activity, "Nothing selected", Toast.LENGTH_LONG).show()
            }
        }

        /**
         * pendingPhotoUri is set before the camera launch. It is cleared only on failure, so after
         * a success the last URI stays in place.
         */
        private fun onPhotoCaptured(
            activity: BaseActivity,
            success: Boolean
        ) {
            if (success) {
                // The image was saved into the given Uri -> do something with it
                if (activity.pendingPhotoUri != null) {
                    activity.viewModel.uploadFile(activity.pendingPhotoUri!!)
                } else {
                    Toast.makeText(activity, "Nothing selected", Toast.LENGTH_LONG).show()
                }
                activity.logger.debug(activity.pendingPhotoUri.toString())
            } else {
                // If the image capture failed, reset the pending URI.
                activity.pendingPhotoUri = null
                Toast.makeText(activity, "Nothing Captured", Toast.LENGTH_LONG).show()
            }
        }

        private fun onSurveyButtonClicked(activity: BaseActivity, view: View) {
            // The targeting result is used once. It is cleared before refreshing, so the button
            // row is hidden again.
            if (targetingResult != null) {
                Qualtrics.instance().displayTarget(activity, targetingResult!!.surveyUrl);
                targetingResult = null;
                activity.updateSurveyOverlay();
            }
        }
    }

    /**
     * The survey button is shown only when a targeting result is waiting and the screen allows
     * surveys.
     */
    fun updateSurveyOverlay() {
        if (targetingResult != null && isSurveyEnabled()) {
            viewBinding.buttonRow.visibility = View.VISIBLE
            viewBinding.buttonRow.bringToFront();
            if (!overlayShown) {
                overlayShown = true;
                viewBinding.caption.visibility = View.VISIBLE;
                // The caption hides itself 5000 ms after it is shown.
                viewBinding.caption.postDelayed({ hideOverlayDelayed(this) }, 5000)
            } else {
                viewBinding.caption.visibility = View.GONE;
            }
        } else {
            viewBinding.buttonRow.visibility = View.GONE
        }
    }

    private fun hideOverlayDelayed(baseActivity: BaseActivity) {
        baseActivity.viewBinding.caption.visibility = View.GONE;
    }


    private lateinit var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var multipleDocumentLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var imageCaptureLauncher: ActivityResultLauncher<Uri>
    private var pendingPhotoUri: Uri? = null
    protected open var progressDialog: Dialog? = null

    /**
     * isFromInit registers the launchers. Otherwise the flags choose the camera, then the document
     * picker, then the image-only photo picker, in that order of precedence.
     */
    override fun getImagesFromFileSystemOrCameraInit(
        isFromInit: Boolean, isFromCamera: Boolean, isFromFile: Boolean
    ) {
        if (isFromInit) {
            photoPickerLauncher = registerForActivityResult(
                ActivityResultContracts.PickVisualMedia()
            ) { uri: Uri? -> onPhotoPicked(this, uri) }
            multipleDocumentLauncher = registerForActivityResult(
                ActivityResultContracts.OpenDocument()
            ) { uri: Uri? -> onDocumentPicked(this, uri) }
            imageCaptureLauncher = registerForActivityResult(
                ActivityResultContracts.TakePicture()
            ) { success: Boolean -> onPhotoCaptured(this, success) }
        }
        if (!isFromInit) {
            if (isFromCamera) {
                try {
                    // If creating the URI or launching the camera throws, the error is only logged
                    // and no picker opens.
                    pendingPhotoUri = AppUtils.createTimestampUploadUri(this)
                    logger.debug("photoUri: $pendingPhotoUri")
                    // Launch the camera, for a full-sized photo to be saved into `uri`
                    imageCaptureLauncher.launch(pendingPhotoUri!!)
                } catch (e: Exception) {
                    logger.error("Error : $e")
                }
            } else {
                // OpenDocument takes a MIME-type array and returns a single Uri.
                val mimeTypes =
                    arrayOf("image/jpg", "image/jpeg", "image/png", "application/pdf")
                if (isFromFile) {
                    multipleDocumentLauncher.launch(mimeTypes)
                } else {
                    photoPickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }
            }
        }
    }

    override fun gotoCommonWebViewScreen(title: String, url: String) {
        // Without a connection the web view is not opened and an info dialog is shown instead.
        if (ConnectivityChecker.isConnected(this)) {
            val intent = Intent(this, CommonWebViewActivity::class.java)
            intent.putExtra("PAGE_TITLE", title)
            intent.putExtra("URL_PARAM", url)
            startActivity(intent)
        } else {
            AlertDialogHelper.showInfoDialog(this)
        }
    }
}
