/*
 * Builds and shows the app's modal dialogs, plus a tooltip, a store link and a styled snackbar;
 * most methods create a fresh dialog and show it before returning. Three builders are used: the
 * ActiveDialog builder for titled confirm, option and session dialogs, ThemedAlertDialogBuilder
 * around inflated layouts whose buttons are wired after show, and AlertDialog.Builder for plain
 * alerts. Every View.OnClickListener passed in is invoked with a null view, so callers must not
 * read that argument. The object keeps no state but a logger; only the session dialog reads shared
 * state, the warning start time held by OFApplication.
 */
package app.dialogs

import alertbuilder.ThemedAlertDialogBuilder
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.resources.SnackbarIds
import app.resources2.ColorIds
import app.resources2.IdIds
import app.resources2.ImageIds
import app.resources2.LayoutIds
import app.resources2.R
import com.ixbedor.mobile30.base_classes.OFApplication
import com.ixbedor.mobile30.utils.AppLogger
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import dialogkit.ActiveDialog
import dialogkit.ActiveDialog.SingleButtonCallback
import dialogkit.DialogAction
import events.SessionEvent
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import notifications.OFNotificationManager

object AlertDialogHelper {
  /**
   * Tagged with the object's simple class name; written to only when no activity can handle a
   * store intent.
   */
  private val logger = AppLogger(AlertDialogHelper::class.java.simpleName)

  /**
   * Adapts an ActiveDialog positive callback to a View.OnClickListener by calling it with a null
   * view; dialog and which are accepted only to match the callback shape.
   */
  private fun onPositiveClicked(
    listener: View.OnClickListener?,
    dialog: ActiveDialog,
    which: DialogAction,
  ) {
    listener?.onClick(null)
  }

  /**
   * Same adapter as onPositiveClicked, used for the negative button of showPositiveNegativeDialog.
   */
  private fun onNegativeClicked(
    listener: View.OnClickListener?,
    dialog: ActiveDialog,
    which: DialogAction,
  ) {
    listener?.onClick(null)
  }

  /**
   * Single-button confirm dialog whose positive press is forwarded unchanged to callback; closing
   * is left to the dialog's own defaults.
   */
  fun showConfirmDialog(context: Context?, title: String?, content: String?, positiveText: String?, callback: SingleButtonCallback) {
    // If any argument is null the method returns without showing anything and without telling the
    // caller.
    if (context == null || content == null || positiveText == null || title == null) {
      return
    }
    val confirmDialog = ActiveDialog.Builder(context).title(title).content(content).positiveText(positiveText).onPositive(
      { dialog: ActiveDialog, which: DialogAction ->
        callback.onClick(dialog, which)
      }
    ).build()
    val dialogWindow = confirmDialog.window
    dialogWindow?.setBackgroundDrawableResource(ImageIds.dialogBackground)
    // Turning off all-caps on both buttons keeps the labels exactly as passed in.
    confirmDialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
    confirmDialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    confirmDialog.show()
  }

  /** Confirm/cancel; confirm runs rightButtonClicked with the button. A null title shows none. */
  fun showConfirmDialog(activity: Context, title: String?, message: String?, rightButtonClicked: ((View) -> Unit)? = null) {
    // The confirm and cancel labels come from string resources; cancel has no handler, so it only
    // closes the dialog.
    ActiveDialog.Builder(activity).title(title).content(message).positiveTextRes(R.string.confirmLabel).negativeTextRes(R.string.cancelLabel).onPositive { dialog, which ->
      rightButtonClicked?.invoke(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
    }.build().show()
  }

  /**
   * Pure alias of the two-button showConfirmDialog; onConfirm receives the positive button view.
   */
  fun showCancelConfirmDialog(context: Context, title: String?, message: String?, onConfirm: (View) -> Unit) =
    showConfirmDialog(context, title, message, onConfirm)

  /** The positive button runs onPositiveNoClose and leaves the dialog up, so it can be retried; the caller closes it once done. */
  fun showDialogWithRetry(context: Context, title: String?, message: String?, positiveText: String, negativeText: String, onPositiveNoClose: () -> Unit): ActiveDialog =
    ActiveDialog.Builder(context).title(title).content(message).positiveText(positiveText).negativeText(negativeText).autoDismiss(false).cancelable(false)
      .onPositive { dialog, which -> onPositiveNoClose() }.onNegative { dialog, which -> dialog.dismiss() }.build().apply { show() }

  /**
   * Confirm dialog with a fixed cancel label; the negative button just dismisses, and the positive
   * press goes to callback. Any null argument makes it return without showing anything.
   */
  fun showDialogWithNeutral(context: Context?, title: String?, content: String?, positiveText: String?, callback: SingleButtonCallback) {
    if (context == null || content == null || positiveText == null || title == null) {
      return
    }
    // Unlike the single-button showConfirmDialog, a negative label and dismiss handler are set
    // here.
    val infoDialog = ActiveDialog.Builder(context).title(title).content(content).positiveText(positiveText).negativeTextRes(R.string.cancelLabel).onNegative(
      { dialog: ActiveDialog, which: DialogAction ->
        dialog.dismiss()
      }
    ).onPositive({
      dialog: ActiveDialog, which: DialogAction ->
      callback.onClick(dialog, which)
    }).build()
    val infoWindow = infoDialog.window
    infoWindow?.setBackgroundDrawableResource(ImageIds.dialogBackground)
    infoDialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
    infoDialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    infoDialog.show()
  }

  /**
   * Shows the one-button message layout; the button runs listener and then closes the dialog.
   */
  fun showMessageDialog(context: Context, title: String? = null, message: String? = null, listener: View.OnClickListener? = null) {
    val dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialogMessage, null)
    val titleView = dialogView.findViewById<AppCompatTextView>(IdIds.titleText)
    val messageView = dialogView.findViewById<AppCompatTextView>(IdIds.messageText)
    // With no title the title view is removed from layout rather than left empty; with no message
    // the layout's own text stays.
    if (title == null) {
      titleView.visibility = View.GONE
    }
    title?.let {
      titleView.text = it
    }
    message?.let {
      messageView.setText(it)
    }
    val messageButton = dialogView.findViewById<MaterialButton>(IdIds.okButton)
    // Not cancelable, so back press and outside taps don't close it; the OK button is the only way
    // out.
    val messageDialog = ThemedAlertDialogBuilder(context).setView(dialogView).setCancelable(false).create()
    messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // A transparent window background lets the inflated layout draw its own shape instead of the
    // theme's box.
    messageDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    messageDialog.show()
    // Wired after show; listener runs before dismiss, so it still sees the dialog open.
    messageButton.setOnClickListener { v ->
      listener?.onClick(null)
      messageDialog.dismiss()
    }
  }

  /**
   * Same layout and flow as showMessageDialog, but the button label can be replaced; a null
   * buttonText keeps the layout's default.
   */
  fun showMessageDialogWithButton(context: Context, title: String?, message: String?, buttonText: String? = null, onYesClick: View.OnClickListener? = null) {
    val dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialogMessage, null)
    val titleView = dialogView.findViewById<AppCompatTextView>(IdIds.titleText)
    val messageView = dialogView.findViewById<AppCompatTextView>(IdIds.messageText)
    if (title == null) {
      titleView.visibility = View.GONE
    }
    title?.let {
      titleView.text = it
    }
    message?.let {
      messageView.setText(it)
    }

    val messageButton = dialogView.findViewById<MaterialButton>(IdIds.okButton)
    buttonText?.let {
      messageButton.text = it
    }
    val messageDialog = ThemedAlertDialogBuilder(context).setView(dialogView).setCancelable(false).create()
    messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    messageDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    messageDialog.show()
    messageButton.setOnClickListener {
      onYesClick?.onClick(null)
      messageDialog.dismiss()
    }
  }

  /**
   * Exit prompt with one button that ends the process; autoDismiss(false) and cancelable(false)
   * keep it on screen until that button is pressed.
   */
  fun showExitConfirmation(context: Context) {
    ActiveDialog.Builder(context).contentRes(R.string.exitMessage).positiveTextRes(R.string.exitLabel).autoDismiss(false).forceStacking(true).cancelable(false).onPositive { dialog, which ->
      System.exit(0)
    }.build().show()
  }

  /**
   * With showDialog true, shows a session-timeout dialog with a live countdown and returns it;
   * with false, shows a plain expired-session alert and returns null.
   */
  fun showSessionExpiryDialog(
    activity: Activity,
    showDialog: Boolean,
    ofNotificationManager: OFNotificationManager,
    action: () -> Unit,
  ): ActiveDialog? {
    if (showDialog) {
      // Continue closes the dialog and runs action; sign out posts a SessionEvent on the app event
      // bus, closes the dialog and goes to sign-in.
      val sessionExpiryDialog =
        ActiveDialog.Builder(activity).titleRes(R.string.sessionExpiryTitle).cancelable(false).canceledOnTouchOutside(false).customView(LayoutIds.dialogSessionTimer, false).positiveTextRes(R.string.continueSessionLabel).onPositive(
          { dialog: ActiveDialog, which: DialogAction ->
            dialog.dismiss()
            action()
          }
        ).negativeTextRes(R.string.signOutLabel).onNegative({ dialog: ActiveDialog, which: DialogAction ->
          OFApplication.eventBus().trySend(SessionEvent(false, true))
          dialog.dismiss()
          AppUtils.navigateToSignIn(activity)
        }).build()
      val positiveButton = sessionExpiryDialog.getActionButton(DialogAction.POSITIVE)
      val negativeButton = sessionExpiryDialog.getActionButton(DialogAction.NEGATIVE)
      positiveButton.setAllCaps(false)
      negativeButton.setAllCaps(false)
      val sessionWindow = sessionExpiryDialog.window!!
      sessionWindow.setBackgroundDrawableResource(ImageIds.dialogBackground)
      // The countdown text view lives in the custom layout passed to customView above;
      // checkNotNull fails fast if it is absent.
      val dialogContent = checkNotNull(sessionExpiryDialog.customView)
      val sessionTextView = dialogContent.findViewById<TextView>(IdIds.timerText)
      sessionTextView.setTypeface(null, Typeface.BOLD)
      val currentTime = System.currentTimeMillis()
      val expiryTime = OFApplication.sessionWarningStartTime().get()
      // remaining time of a two-minute countdown starting at the stored time
      val countDownTime = 120000 - (currentTime - expiryTime)
      // The timer starts only when the dialog is actually shown, not at build time, so
      // countDownTime is measured from the stored start. Example: 30000 ms already elapsed gives a
      // 90000 ms countdown.
      sessionExpiryDialog.setOnShowListener { dialog ->
        val countDownTimer = object : CountDownTimer(countDownTime, 1000L) {
          // At zero the dialog closes on its own without running action or signing out.
          override fun onFinish() {
            dialog.dismiss()
          }

          override fun onTick(millisUntilFinished: Long) {
            // Stops the timer once the dialog was closed by a button, so the view is not updated
            // after dismissal.
            if (!sessionExpiryDialog.isShowing) {
              cancel()
              return
            }
            // Example: 65000 ms left gives seconds 65, minutes 1, remainder 5, shown as 1:05;
            // 90000 ms gives 1:30.
            val seconds = millisUntilFinished / 1000
            val minutes = seconds / 60
            val remainder = (seconds % 60).toInt()
            // Pads single-digit seconds with a zero so the display stays in m:ss form.
            if (remainder < 10) {
              sessionTextView.text = "$minutes:0$remainder"
              return
            }
            sessionTextView.text = "$minutes:$remainder"
          }
        }
        countDownTimer.start()
      }

      sessionExpiryDialog.show()
      return sessionExpiryDialog
    } else {
      // The expired-session path clears notifications before returning the user to sign-in.
      showAlertDialog(activity, null, activity.getString(R.string.sessionExpiredMessage)) {
        ofNotificationManager.clearNotifications()
        AppUtils.navigateToSignIn(activity)
      }
      return null
    }
  }

  /**
   * One-button info dialog; autoDismiss is off, so the OK handler dismisses it explicitly.
   */
  fun showInfoDialog(context: Context) {
    ActiveDialog.Builder(context).contentRes(R.string.infoMessage).positiveTextRes(R.string.okLabel).autoDismiss(false).forceStacking(true).cancelable(false).onPositive { dialog, which ->
      dialog.dismiss()
    }.build().show()
  }

  /**
   * Not cancelable; its only button sends the user to the sign-in screen.
   */
  fun showRestartDialog(mContext: Context) {
    val title = mContext.getString(R.string.restartTitle)
    val message = mContext.getString(R.string.restartMessage)
    val button = mContext.getString(R.string.okLabel)
    val alertDialogBuilder = AlertDialog.Builder(mContext)
    alertDialogBuilder.setTitle(title)
    alertDialogBuilder.setCancelable(false)
    alertDialogBuilder.setMessage(message)
    alertDialogBuilder.setPositiveButton(button) { _: DialogInterface?, _: Int -> AppUtils.navigateToSignIn(mContext) }
    alertDialogBuilder.show()
  }

  /**
   * The close icon runs primaryListener and the OK button runs secondaryListener; each then
   * dismisses. Null title or message leaves the layout's text as is.
   */
  fun showTwoButtonDialog(
    context: Context,
    title: String? = null,
    message: String? = null,
    primaryListener: View.OnClickListener? = null,
    secondaryListener: View.OnClickListener? = null,
  ) {
    val view = LayoutInflater.from(context).inflate(LayoutIds.dialogTwoButton, null)

    val textTitle = view.findViewById<AppCompatTextView>(IdIds.titleText)
    val textMessage = view.findViewById<AppCompatTextView>(IdIds.messageText)
    title?.let {
      textTitle.text = it
    }
    message?.let {
      textMessage.text = it
    }
    val btnOk = view.findViewById<MaterialButton>(IdIds.okButton)
    val btnClose = view.findViewById<AppCompatImageButton>(IdIds.closeButton)

    // Same non-cancelable, title-less, transparent setup as the message dialogs.
    val dialog = ThemedAlertDialogBuilder(context)
      .setView(view)
      .setCancelable(false)
      .create()

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.show()

    btnClose.setOnClickListener {
      primaryListener?.onClick(null)
      dialog.dismiss()
    }

    btnOk.setOnClickListener {
      secondaryListener?.onClick(null)
      dialog.dismiss()
    }
  }

  /**
   * One-button alert whose button runs listener; the dialog is cancelable, so back press may close
   * it without running listener.
   */
  fun showAlertDialog(context: Context, title: String? = null, message: String? = null, listener: View.OnClickListener? = null) {
    val alertDialogBuilder = AlertDialog.Builder(context)
    alertDialogBuilder.setTitle(title)
    alertDialogBuilder.setMessage(message)
    alertDialogBuilder.setPositiveButton(context.getString(R.string.alertButtonLabel)) { dialog, which -> listener?.onClick(null) }
    alertDialogBuilder.show()
  }

  /** As above with two buttons; only the positive one runs the listener. */
  fun showAlertDialog(context: Context, title: String?, message: String?, positiveText: String, negativeText: String, listener: View.OnClickListener?) {
    // Passing null to the negative button means it only closes the dialog.
    AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(positiveText) { dialog, which -> listener?.onClick(null) }
      .setNegativeButton(negativeText, null).show()
  }

  /**
   * Error alerts reuse showAlertDialog with no listener.
   */
  fun showErrorDialog(context: Context, title: String?, errorMessage: String?) = showAlertDialog(context, title, errorMessage)

  /** Not cancelable, so the action always runs. */
  fun showAlertDialogWithAction(context: Context, title: String?, message: String?, onPositiveClick: View.OnClickListener? = null) {
    // The single button runs onPositiveClick, then the dialog closes.
    AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
      .setPositiveButton(context.getString(R.string.alertButtonLabel)) { dialog, which -> onPositiveClick?.onClick(null) }.show()
  }

  /**
   * Null title and content become empty strings, and null labels fall back to the confirm and
   * cancel resources; listener1 runs on the negative button, onConfirm on the positive.
   */
  fun showOptionsDialog(
    context: Context,
    title: String? = null,
    content: String? = null,
    positiveText: String? = null,
    negativeText: String? = null,
    onConfirm: View.OnClickListener? = null,
    listener1: View.OnClickListener? = null,
  ) {
    val alertDialogBuilder =
      ActiveDialog.Builder(context).title(title ?: "").content(content ?: "").positiveText(positiveText ?: context.getString(R.string.confirmLabel)).positiveColor(context.getColor(ColorIds.primary))
        .negativeText(negativeText ?: context.getString(R.string.cancelLabel)).onNegative { dialog, which ->
          listener1?.onClick(null)
        }.onPositive { dialog, which ->
          onConfirm?.onClick(null)
        }.build()

    // setAllCapsCompat(false) keeps the given label casing, as in the other ActiveDialog helpers.
    alertDialogBuilder.getActionButton(DialogAction.POSITIVE).setAllCapsCompat(false)
    alertDialogBuilder.getActionButton(DialogAction.NEGATIVE).setAllCapsCompat(false)
    alertDialogBuilder.show()

  }

  /**
   * Tooltip anchored to view with the app's tooltip colours; animation is off and the overlay is
   * transparent.
   */
  fun showTooltip(view: View, text: String) {
    val tooltip = SimpleTooltip.Builder(view.context).anchorView(view).text(text).backgroundColor(view.context.getColor(ColorIds.tooltipBackground)).arrowColor(view.context.getColor(
      ColorIds.tooltipBackground
    )).textColor(view.context.getColor(ColorIds.onPrimary)).gravity(80).animated(false).transparentOverlay(true).onDismissListener { toolTipView ->
      AnalyticsTracker.describe(view, "button, collapsed")
    }.build()

    tooltip.show()
  }

  /**
   * Two-button choice dialog built from its own layout; each button runs its listener and then
   * closes, and back press can't close it.
   */
  fun showChoiceDialog(
    mContext: Context,
    listener1: View.OnClickListener?,
    listener2: View.OnClickListener?,
  ) {

    //Inflate the dialog with custom view
    val view = LayoutInflater.from(mContext).inflate(LayoutIds.dialogChoice, null)

    val btnSave = view.findViewById<MaterialButton>(IdIds.confirmButton)
    val btnCancel = view.findViewById<MaterialButton>(IdIds.dismissButton)
    val mBuilder =
      ThemedAlertDialogBuilder(mContext).setView(view).setCancelable(false).create()
    mBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)
    mBuilder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    mBuilder.show()
    // run the first action and close
    btnSave.setOnClickListener {
      listener1?.onClick(null)
      mBuilder.dismiss()
    }
    // run the second action and close
    btnCancel.setOnClickListener {
      listener2?.onClick(null)
      mBuilder.dismiss()
    }
  }

  /**
   * Both choices finish the activity. The first one also tries to open the app's store listing and
   * only logs if no activity can handle the intent.
   */
  fun showStoreUpdateDialog(activity: AppCompatActivity) {
    showChoiceDialog(activity,
      { v ->
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage("com.android.vending")
        intent.data = Uri.parse("market://details?id=com.example.companionapp")
        try {
          activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
          logger.error("Exception $e")
        }
        // Runs even when the store intent failed, so the activity closes in both cases.
        activity.finish()
      },
      { v ->
        activity.finish()
      }
    )
  }

  /**
   * Opens the store listing for a fixed package id; an ActivityNotFoundException is logged and
   * swallowed, so the caller gets no signal.
   */
  fun openPlayStore(context: Context) {
    try {
      val intent = Intent(Intent.ACTION_VIEW)
      intent.setPackage("com.android.vending")
      intent.data = Uri.parse("market://details?id=com.example.benefitsapp")

      context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      logger.error("Exception $e")
    }
  }

  /**
   * Builds but doesn't show the snackbar; the caller must call show() on the result.
   */
  fun makeStyledSnackbar(view: FrameLayout, messageText: CharSequence?, duration: Int): Snackbar {
    val foregroundColor =
      ForegroundColorSpan(
        ContextCompat.getColor(
          view.context,
          android.R.color.white
        )
      )
    // The white span covers the whole text, from 0 to length.
    val styledText = SpannableStringBuilder(messageText).apply {
      setSpan(
        foregroundColor, 0, length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
      )
    }

    val snackbar = Snackbar.make(view, styledText, duration)
    val snackbarLayout = snackbar.view
    // Background uses the primary colour, and the text view is given the onPrimary colour.
    val snackBarBackground = ContextCompat.getColor(view.context, ColorIds.primary)
    snackbarLayout.setBackgroundColor(snackBarBackground)

    val snackbarTextView = snackbarLayout.findViewById<TextView>(SnackbarIds.snackbarText)
    val textColor = ContextCompat.getColor(view.context, ColorIds.onPrimary)

    snackbarTextView.setTextColor(textColor)
    // The cast holds only if Snackbar placed its view in a parent whose layout params are
    // FrameLayout.LayoutParams.
    val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
    // Zero margins and bottom gravity pin the bar flush to the bottom edge of that parent.
    params.setMargins(0, 0, 0, 0)
    params.gravity = Gravity.BOTTOM
    snackbarLayout.layoutParams = params
    return snackbar
  }

  /**
   * Confirm and decline dialog whose buttons call positiveListener or negativeListener through the
   * adapters at the top; title and message are forced non-null with !!.
   */
  fun showPositiveNegativeDialog(
    context: Context,
    title: String? = null,
    message: String? = null,
    positiveListener: View.OnClickListener? = null,
    negativeListener: View.OnClickListener? = null,
  ) {
    val alertDialogBuilder =
      ActiveDialog.Builder(context).title(title!!)
        .content(message!!).positiveText(context.getString(R.string.confirmLabel))
        .actionColor(context.getColor(ColorIds.primary))
        .negativeText(context.getString(R.string.declineLabel))
        .onNegative { dialog, which -> onNegativeClicked(negativeListener, dialog, which) }
        .onPositive { dialog, which -> onPositiveClicked(positiveListener, dialog, which) }
        .build()
    alertDialogBuilder.getActionButton(DialogAction.POSITIVE).setAllCapsCompat(false)
    alertDialogBuilder.getActionButton(DialogAction.NEGATIVE).setAllCapsCompat(false)
    alertDialogBuilder.show()
  }
}
