/*
 * Runs a device sign-in page in a WebView and turns its result into navigation. On creation the
 * activity registers a JavaScript object named loginObject, then loads a login URL built from the
 * stored device UUID. When a page whose URL contains "callback?" finishes loading, injected script
 * passes the text of the page's first script tag to processJSON, which forwards it to the view
 * model. The activity collects the view model's UI state: LoggedIn opens the employers list and
 * closes this screen, Error shows a dialog whose two callbacks both finish, and AuthFailed shows a
 * store-update dialog.
 */
package com.ixbedor.mobile30.feature.login_screen.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.dialogs.AlertDialogHelper as DialogUtils
import app.dialogs.SsoLinkBuilder
import app.dialogs.WebViewJsBridge
import app.login.HsidLoginViewModel
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.utils.AppLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shows the HSID login page in a WebView and hands the login result from the
 * callback page to [HsidLoginViewModel].
 */
@AndroidEntryPoint
class HSIDSignInActivity : Hilt_HSIDSignInActivity() {
	/**
	 * Hilt fills this during super.onCreate, so setupViews can read it only after that call.
	 */
	@Inject
	lateinit var appSharedPref: AppSharedPref
	private val viewModel: HsidLoginViewModel by viewModels()
	private var logger = AppLogger(HSIDSignInActivity::class.java.simpleName)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupViews()
		collectViewModelState()
	}

	override fun getScreenView() = DatdogScreenview("HSIDLoginScreen")

	override fun hideProgressBar() {
	}

	override fun isSurveyEnabled(): Boolean {
		return false
	}

	/**
	 * Registered before the login URL is loaded, since a WebView exposes an added interface only
	 * to pages loaded after it.
	 */
	@SuppressLint("JavascriptInterface")
	private fun addJavascriptBridge() {
		WebViewJsBridge.addInterface(webView, object {
			@JavascriptInterface
			fun processJSON(json: String?) {
				// Runs on the WebView's JavaScript thread, not the main thread, and json may be
				// null.
				viewModel.processLoginJson(json)
			}
		}, "loginObject")
	}

	override fun onPageFinished2(view: WebView?, url: String?) {
		super.onPageFinished2(view, url)
		// The callback page carries the login result in its first script tag
		if (url != null && url.contains("callback?", ignoreCase = true)) {
			// Calls the loginObject bridge registered in addJavascriptBridge.
			loadUrl("javascript:(function(){ loginObject.processJSON(document.getElementsByTagName('script')[0].innerHTML);})()")
		}
	}

	private fun collectViewModelState() {
		// lifecycleScope cancels this collection when the activity is destroyed.
		lifecycleScope.launch {
			viewModel.uiState.collect { state ->
				when (state) {
					is HsidLoginViewModel.LoginUiState.Error -> showErrorDialog()
					is HsidLoginViewModel.LoginUiState.LoggedIn -> openEmployersList()
					is HsidLoginViewModel.LoginUiState.AuthFailed -> DialogUtils.showStoreUpdateDialog(this@HSIDSignInActivity)
					else -> {}
				}
			}
		}
	}

	override fun showProgressBar() {
	}

	private fun openEmployersList() {
		startActivity(Intent(this, EmployersListActivity::class.java))
		// Finishing removes this screen from the back stack.
		finish()
	}

	private fun showErrorDialog() {
		DialogUtils.showTwoButtonDialog(
			this,
			null,
			null,
			{ finish() },
			{ finish() }
		)
	}

	private fun setupViews() {
		logger.logEvent("user arrived on login screen")
		addJavascriptBridge()
		loadUrl(SsoLinkBuilder.buildDeviceLoginUrl(appSharedPref.getDeviceUuid()))
	}
}
