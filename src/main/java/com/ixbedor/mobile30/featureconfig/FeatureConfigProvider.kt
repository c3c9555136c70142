package com.ixbedor.mobile30.featureconfig

/**
 * A source of feature-config values. Every member has a default, so a provider overrides only
 * what it serves: reads return the caller's default, refresh completes at once.
 */
interface FeatureConfigProvider {
    fun refresh(onComplete: (Result<Unit>) -> Unit) = onComplete(Result.success(Unit))

    fun identify(contextKey: String) {}

    fun resetContext() {}

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = defaultValue

    fun getString(key: String, defaultValue: String): String = defaultValue

    fun getDouble(key: String, defaultValue: Double): Double = defaultValue

    fun getLong(key: String, defaultValue: Long): Long = defaultValue

    fun close() {}
}
