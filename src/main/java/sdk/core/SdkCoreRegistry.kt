/*
 * Keeps SdkCore instances by name, and maps a null name to DEFAULT_SDK_CORE_NAME for both lookup
 * and registration.
 */
package sdk.core

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.SdkCore

internal class SdkCoreRegistry(private val internalLogger: InternalLogger) {
    private val sdkCores = mutableMapOf<String, SdkCore>()
    fun getSdkCore(name: String?): SdkCore? {
        val key = name ?: DEFAULT_SDK_CORE_NAME
        return sdkCores[key]
    }

    fun registerSdkCore(
        name: String?,
        sdkCore: SdkCore
    ) {
        val key = name ?: DEFAULT_SDK_CORE_NAME
        // The first registration under a key wins. A later one with the same key is logged as a
        // user-facing warning and dropped, and looking up an unregistered name returns null.
        if (sdkCores.containsKey(key)) {
            internalLogger.log(
                level = InternalLogger.Level.WARN,
                target = InternalLogger.Target.USER,
                messageBuilder = { "An SdkCode with name $key has already been registered." }
            )

            return
        }

        sdkCores[key] = sdkCore
    }

    companion object {
        internal const val DEFAULT_SDK_CORE_NAME = "_dd.sdk_core.default"
    }
}
