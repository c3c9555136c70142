package suppression

import platform.PlatformSupport

// SDK level read reflectively; null when it cannot be determined or is not positive.
private object BuildVersion {
    val sdkInt: Int? = runCatching {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    }.getOrNull().takeIf { it != null && it > 0 }
}

internal abstract class SuppressingHandler : PlatformSupport() {

    private fun isSdkAtLeast(minSdk: Int): Boolean {
        val sdkInt = BuildVersion.sdkInt
        // An unknown SDK level, such as off Android or when reflection fails, counts as new
        // enough, so addSuppressed is called directly.
        return sdkInt == null || sdkInt >= minSdk
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed needs API level 19 on Android
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

}
