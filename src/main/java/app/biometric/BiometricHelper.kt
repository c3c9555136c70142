package app.biometric

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager

/** What the device offers for signing in without a password. */
class BiometricHelper(private val context: Context) {

    private fun hasFeature(feature: String) = context.packageManager.hasSystemFeature(feature)

    fun hasFingerprint(): Boolean = hasFeature(PackageManager.FEATURE_FINGERPRINT)

    fun hasFaceUnlock(): Boolean = hasFeature(PackageManager.FEATURE_FACE)

    fun hasIris(): Boolean = hasFeature(PackageManager.FEATURE_IRIS)

    /** A PIN, pattern or password is set. */
    fun hasScreenLock(): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)?.isDeviceSecure == true
}
