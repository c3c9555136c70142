/*
 * Adapts Firebase Remote Config to FeatureConfigProvider. refresh fetches and activates new values
 * and turns the Firebase task outcome into a Result, while the getters read whatever values are
 * active at that moment.
 */
package app.featureconfig

import com.ixbedor.mobile30.featureconfig.FeatureConfigProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

class RemoteConfigProvider(private val remoteConfig: FirebaseRemoteConfig) : FeatureConfigProvider {

    override fun refresh(onComplete: (Result<Unit>) -> Unit) {
        // A minimum fetch interval of 0 lets each refresh go to the server instead of reusing
        // recently fetched values.
        val settings = remoteConfigSettings { setMinimumFetchIntervalInSeconds(0L) }
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            onFetchComplete(onComplete, task)
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        remoteConfig.getBoolean(key)

    override fun getString(key: String, defaultValue: String): String =
        remoteConfig.getString(key)

    override fun getDouble(key: String, defaultValue: Double): Double =
        remoteConfig.getDouble(key)

    override fun getLong(key: String, defaultValue: Long): Long =
        remoteConfig.getLong(key)

    /**
     * A failed task with no exception still produces a failure Result, built from a generic
     * exception, so the callback always receives a Throwable on failure.
     */
    private fun onFetchComplete(onComplete: (Result<Unit>) -> Unit, task: Task<*>) {
        if (task.isSuccessful()) {
            onComplete(Result.success(Unit))
        } else {
            onComplete(Result.failure(task.exception ?: Exception("Firebase fetch failed")))
        }
    }
}
