package analytics

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.ixbedor.mobile30.utils.AppLogger

/** What screen readers say about a view, and who the user is; each is also logged. */
object AnalyticsTracker {
    private val logger = AppLogger(AnalyticsTracker::class.java.simpleName)

    /** The text read for the view instead of its own (like aria-label). */
    fun setDescription(view: View, description: String?) {
        view.contentDescription = description
        logger.debug("description ${view.javaClass.simpleName}: $description")
    }

    fun describe(view: View, description: String?) = setDescription(view, description)

    /** The role read after the view's text, e.g. "button". */
    fun track(view: View, role: String) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = role
            }
        })
        logger.debug("role ${view.javaClass.simpleName}: $role")
    }

    fun identifyUser(id: String?, name: String?, email: String?) {
        logger.debug("user id=$id")
    }
}
