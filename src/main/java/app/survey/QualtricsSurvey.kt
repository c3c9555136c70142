/*
 * Runs a Qualtrics survey intercept. initializeQualtrics must run first so the SDK instance knows
 * the project. showSurveyIntercept then checks a per-employee timestamp in AppSharedPref, fills
 * SDK string properties from stored login and device data, and asks the SDK to evaluate the
 * intercept. The asynchronous SurveyCallback shows a confirmation dialog when targeting passes and
 * stamps the current time under the same employee key. The dialog opens only while OFApplication
 * reports not warned, and the callback sets that flag before showing it.
 */
package app.survey

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import app.dialogs.AppUtils
import app.resources2.R
import com.ixbedor.mobile30.base_classes.BaseActivity
import com.ixbedor.mobile30.base_classes.OFApplication
import com.ixbedor.mobile30.data.AppSharedPref
import com.qualtrics.digital.IQualtricsCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import dialogkit.ActiveDialog
import dialogkit.DialogAction as ButtonType
import java.util.Calendar

object QualtricsSurvey {
    private const val brandId = "YOUR_BRAND_ID"
    private const val projectId = "YOUR_PROJECT_ID"
    private const val surveyId = "YOUR_INTERCEPT_ID"

    fun initializeQualtrics(context: Context) {
        Qualtrics.instance().initializeProject(brandId, projectId, surveyId, context)
    }

    fun showSurveyIntercept(
        btnSurveyOverlay: RelativeLayout?,
        localContext: Context,
        pref: AppSharedPref
    ) {

        // Returns before any property is set when this employee saw the dialog within the last 30
        // days.
        if (wasShownRecently(pref)) {
            return
        }

        // Requires a selected employer with a non-null employeeId, since the !! throws
        // NullPointerException otherwise; the extracted value is also the preference key that
        // holds the last-shown timestamp.
        Qualtrics.instance().properties.setString(
            "qualtrics_uuid",
            AppUtils.extractValueFromKey(pref.getSelectedEmployer()?.employeeId!!)
        )
        // Name and email are set only when the stored login or employer data exists; otherwise
        // this call leaves those properties unset.
        pref.getHisdLoginResponse()?.let {
            it.employee?.let { it1 ->
                Qualtrics.instance().properties.setString("qualtrics_firstName", it1.firstName)
                Qualtrics.instance().properties.setString("qualtrics_lastName", it1.lastName)
            }
        }
        pref.getSelectedEmployer()?.let {
            it.email?.let {
                Qualtrics.instance().properties.setString("qualtrics_email", it)
            }
        }

        if (pref.isBiometricsAvailable()) {
            Qualtrics.instance().properties.setString("qualtrics_biometricsEnabled", "Yes")
        } else {
            Qualtrics.instance().properties.setString("qualtrics_biometricsEnabled", "No")
        }

        if (AppUtils.isWifiConnected(localContext)) {
            Qualtrics.instance().properties.setString("qualtrics_network", "Wifi")
        } else {
            Qualtrics.instance().properties.setString("qualtrics_network", "Non-Wifi")
        }
        Qualtrics.instance().properties.setString("qualtrics_appVersion", "6.10.0")
        Qualtrics.instance().properties.setString("qualtrics_deviceOSVersion", Build.VERSION.SDK_INT.toString())
        Qualtrics.instance().properties.setString(
            "qualtrics_deviceModel",
            AppUtils.getDeviceName()
        )
        Qualtrics.instance().properties.setString("LOB", "Example Benefits")

        // The SDK delivers the outcome later to SurveyCallback.run, which keeps the context for
        // building the dialog.
        Qualtrics.instance().evaluateIntercept(surveyId, SurveyCallback(localContext, btnSurveyOverlay, pref))
    }

    private class SurveyCallback(
        private val context: Context,
        private var btnSurveyOverlay: RelativeLayout?,
        private val pref: AppSharedPref,
    ) : IQualtricsCallback {
        /**
         * Does nothing when the result is null, when targeting did not pass, or when the warned
         * flag is already set.
         */
        override fun run(result: TargetingResult?) {
            if (result != null && result.passed()) {
                if (!OFApplication.isWarned()) {
                    // The overlay is hidden and the flag set before the dialog appears, so a
                    // second passing callback in the same process opens no second dialog.
                    btnSurveyOverlay?.visibility = View.GONE
                    OFApplication.setWarned(true)
                    // Stores the current time under the same key wasShownRecently reads, which
                    // starts the 30-day quiet period whether or not the user accepts.
                    pref.setLongValue(
                        AppUtils.extractValueFromKey(pref.getSelectedEmployer()?.employeeId!!),
                        Calendar.getInstance().timeInMillis
                    )
                    val builder = ActiveDialog.Builder(context)
                        .title(context.getString(R.string.survey_dialog_title_text))
                        .content(context.getString(R.string.survey_dialog_content_text))
                        .positiveText(context.getString(R.string.exit_ok))
                        .negativeText(context.getString(R.string.cancel))
                        .onPositive { qualtricsAlertDialog: ActiveDialog?, which: ButtonType ->
                            qualtricsAlertDialog?.dismiss()
                            // Impression and click are recorded only from the positive button; no
                            // negative handler is set, so cancelling records neither.
                            result.recordImpression()
                            result.recordClick()
                            // The result is stored in BaseActivity before updateSurveyOverlay
                            // runs, and the cast throws ClassCastException if the context is not a
                            // BaseActivity.
                            BaseActivity.setTargetingResult(result)
                            (context as BaseActivity).updateSurveyOverlay()
                        }
                    val dialog = builder.build()
                    // Both buttons keep the letter case of their string resources instead of being
                    // shown in capitals.
                    dialog.getActionButton(ButtonType.POSITIVE).setAllCapsCompat(false)
                    dialog.getActionButton(ButtonType.NEGATIVE).setAllCapsCompat(false)
                    dialog.show()
                }
            }
        }
    }

    /**
     * Reads the stored millisecond timestamp for the employee key and reports whether fewer than
     * 30 whole days have passed since then.
     */
    private fun wasShownRecently(pref: AppSharedPref): Boolean {
        val employeeId = pref.getSelectedEmployer()?.employeeId!!
        val lastShownTime = pref.getLongValue(AppUtils.extractValueFromKey(employeeId))
        val daysSinceLastShown = if (lastShownTime > 0) {
            // Integer division floors to whole days: 29.9 days gives 29, which still counts as
            // recent, while exactly 30 days gives 30 and allows the intercept again.
            val millisDiff = Calendar.getInstance().timeInMillis - lastShownTime
            (millisDiff / (1000L * 60 * 60 * 24))
        } else {
            // A stored value of zero or below counts as never shown, and this return leaves the
            // function directly from inside the if-expression.
            return false
        }
        // Shown within the last 30 days
        return if (daysSinceLastShown <= 29L) {
            true
        } else {
            pref.setLongValue(pref.getSelectedEmployer()?.employeeId.toString() + pref.getDeviceUuid(), Calendar.getInstance().timeInMillis)
            false
        }
    }
}
