/*
 * Gives every screen fragment shared helpers that pass navigation, progress, status-bar and
 * bottom-nav requests to the host activity through BaseFragmentListener, and reports each screen
 * to Datadog RUM while it is in the foreground. The host is captured in onAttach, so the
 * forwarding helpers work only after the fragment is attached. onResume starts a RUM view keyed by
 * the fragment and onPause stops it. Subclasses supply the view name and attributes through
 * getScreenView.
 */
package com.ixbedor.mobile30.base_classes

import android.content.Context
import androidx.fragment.app.Fragment
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.datadog.android.rum.GlobalRumMonitor

abstract class BaseFragment : Fragment() {

    /**
     * Set in onAttach. Any helper that reads it before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseFragmentListener: BaseFragmentListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement BaseFragmentListener, otherwise this cast throws
        // ClassCastException during attach.
        baseFragmentListener = context as BaseFragmentListener
    }

    protected fun setStatusBarColor(color: Int) {
        baseFragmentListener.changeStatusBarColor(color)
    }

    protected fun closeActivity() {
        requireActivity().finish()
    }

    protected fun openCommonWebView(title: String, url: String) {
        baseFragmentListener.gotoCommonWebViewScreen(title, url)
    }

    protected fun openTransactionsScreen() {
        baseFragmentListener.loadTransactionsScreen()
    }

    protected fun handleBackPress() {
        baseFragmentListener.fragmentBackPress()
    }

    /**
     * Open so that subclasses can change how progress is shown. The aliases below call these
     * overridable versions, so an override reaches them too.
     */
    protected open fun showProgressBar() {
        baseFragmentListener.showProgressBar()
    }

    protected open fun hideProgressBar() {
        baseFragmentListener.hideProgressBar()
    }

    protected fun setBottomNavVisible(visible: Boolean) {
        baseFragmentListener.shouldShowBottomNav(visible)
    }

    // The names the screens call these helpers by.
    protected fun showProgress() = showProgressBar()
    protected fun hideProgress() = hideProgressBar()
    protected fun showProgressBar2() = showProgressBar()
    protected fun hideProgressBar2() = hideProgressBar()
    protected fun navigateBack() = handleBackPress()
    protected fun goBack() = handleBackPress()
    protected fun leaveScreen() = handleBackPress()
    protected fun openUrl(title: String, url: String) = openCommonWebView(title, url)
    protected fun openWebPage(title: String, url: String) = openCommonWebView(title, url)
    protected fun openTransactions() = openTransactionsScreen()
    protected fun closeFlow() = closeActivity()
    protected fun exitFlow() = closeActivity()

    /**
     * The default is true (back enabled).
     */
    open fun isBackEnabled(): Boolean = true

    /**
     * Supplies the RUM view name and attributes. An empty screenName turns tracking off for the
     * screen.
     */
    abstract fun getScreenView(): DatdogScreenview

    override fun onPause() {
        super.onPause()
        trackScreenExit()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    /**
     * getScreenView is called again for each read, up to three times per call.
     */
    fun trackScreenView() {
        // trackScreenView and trackScreenExit use the same empty-name check, so an untracked
        // screen never stops a view it did not start.
        if (getScreenView().screenName.isNotEmpty()) {
            GlobalRumMonitor.get().startView(
                this,
                getScreenView().screenName,
                getScreenView().attributes
            )
        }
    }

    fun trackScreenExit() {
        if (getScreenView().screenName.isNotEmpty()) {
            // The fragment instance is the view key, matching the key passed to startView.
            GlobalRumMonitor.get().stopView(
                this, emptyMap()
            )
        }
    }

    /**
     * Implemented by the host activity. This class itself calls every method here except
     * getImagesFromFileSystemOrCameraInit.
     */
    interface BaseFragmentListener {
        fun fragmentBackPress()
        fun showProgressBar()
        fun hideProgressBar()
        fun changeStatusBarColor(color: Int)
        fun gotoCommonWebViewScreen(title: String, webviewUrl: String)
        fun loadTransactionsScreen()
        fun shouldShowBottomNav(show: Boolean)
        fun getImagesFromFileSystemOrCameraInit(
            allowPdf: Boolean,
            allowPictures: Boolean,
            allowMultiple: Boolean
        )
    }
}
