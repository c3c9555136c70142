package installation

import android.os.Build

object InstallationChecks {

    /** True on the SDK's emulators (goldfish/ranchu hardware, generic or sdk builds). */
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
            Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.PRODUCT.startsWith("sdk") || Build.PRODUCT.contains("emulator")
}
