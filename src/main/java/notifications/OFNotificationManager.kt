package notifications

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import app.resources2.R
import com.ixbedor.mobile30.data.AppDataStore

/**
 * Posts the session-expired notification when the session ends while the app is in the background,
 * and clears it.
 */
class OFNotificationManager(private val app: Application, private val appData: AppDataStore) {

    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Creates the notification channel; the sign-in screen calls this before asking to notify. */
    fun initialize() {
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, app.getString(R.string.sessionExpiryTitle), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    /**
     * Called once notifications are allowed: tapping the notification opens the app again.
     */
    fun onNotificationsAllowed() {
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, app.getString(R.string.sessionExpiryTitle), NotificationManager.IMPORTANCE_DEFAULT)
        )
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val notification = NotificationCompat.Builder(app, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_alert)
            .setContentTitle(app.getString(R.string.sessionExpiryTitle))
            .setAutoCancel(true)
            .setContentIntent(launch?.let { PendingIntent.getActivity(app, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    fun clearNotifications() {
        manager.cancelAll()
    }

    private companion object {
        const val CHANNEL_ID = "session"
        const val NOTIFICATION_ID = 1
    }
}
