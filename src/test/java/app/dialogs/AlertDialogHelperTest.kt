/*
 * Checks the button wiring of AlertDialogHelper's show methods inside a Robolectric activity. Each
 * test calls a show method and takes the dialog it just opened from ShadowDialog's latest-dialog
 * record. It taps a button through click, which drains the main looper so work the tap posted
 * runs. It then asserts on a counter or a captured view, and on whether the dialog is still
 * showing.
 */
package app.dialogs

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.resources2.IdIds
import app.resources2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlertDialogHelperTest {
    /**
     * The theme is set on the activity before setup runs its lifecycle, so the views and dialogs
     * built from this activity use it.
     */
    private val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    /**
     * The cast fails if the most recently shown dialog is not an AppCompat AlertDialog, so call
     * this right after the show call under test.
     */
    private fun latest() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun click(dialog: AlertDialog, which: Int) {
        // getButton takes a DialogInterface constant such as BUTTON_POSITIVE. Idling the main
        // looper afterward runs any listener or dismiss work the click posted before the test
        // asserts.
        dialog.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun alertButtonRunsTheListener() {
        var ran = 0
        AlertDialogHelper.showAlertDialog(activity, null, "message") { ran++ }
        click(latest(), DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, ran)

        AlertDialogHelper.showAlertDialog(activity, "Remove", "Remove it?", "Remove", "Cancel") { ran++ }
        click(latest(), DialogInterface.BUTTON_NEGATIVE)
        // The second dialog was closed with its negative button, so the count stays at 1: the
        // listener runs only for the positive button.
        assertEquals(1, ran)
    }

    @Test
    fun confirmRunsTheActionWithTheButtonAndCancelDoesNot() {
        var clicked: View? = null
        AlertDialogHelper.showConfirmDialog(activity, "Title", "Sure?") { clicked = it }
        val dialog = latest()
        click(dialog, DialogInterface.BUTTON_POSITIVE)
        // The action receives the clicked button view itself, and the dialog is closed once it has
        // run.
        assertEquals(dialog.getButton(DialogInterface.BUTTON_POSITIVE), clicked)
        assertFalse(dialog.isShowing)

        clicked = null
        AlertDialogHelper.showCancelConfirmDialog(activity, null, "Leave?") { clicked = it }
        click(latest(), DialogInterface.BUTTON_NEGATIVE)
        // The negative button on the cancel-confirm variant leaves the captured view null, so the
        // action never ran.
        assertEquals(null, clicked)
    }

    @Test
    fun retryKeepsTheDialogUp() {
        var tries = 0
        AlertDialogHelper.showDialogWithRetry(activity, "Legal", "Agree?", "Agree", "Cancel") { tries++ }
        val dialog = latest()
        click(dialog, DialogInterface.BUTTON_POSITIVE)
        click(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals(2, tries)
        // Unlike the confirm dialog, two positive taps run the action twice and the dialog stays
        // up; only the negative button closes it.
        assertTrue(dialog.isShowing)
        click(dialog, DialogInterface.BUTTON_NEGATIVE)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun messageButtonRunsTheActionAndCloses() {
        var ran = false
        AlertDialogHelper.showMessageDialogWithButton(activity, null, "Cancel the form?") { ran = true }
        val dialog = latest()
        // This button is looked up by the id IdIds.okButton rather than through getButton, so the
        // looper is idled here by hand.
        dialog.findViewById<View>(IdIds.okButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
        assertFalse(dialog.isShowing)
    }
}
