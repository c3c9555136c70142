// Stand-in for the Datadog Android SDK's Configuration (not served here).
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite

class Configuration internal constructor(
    internal val env: String,
    internal val site: DatadogSite,
    internal val firstPartyHosts: List<String>
) {
    class Builder(private val clientToken: String, private val env: String) {
        private var site = DatadogSite.US1
        private var firstPartyHosts: List<String> = emptyList()

        fun useSite(site: DatadogSite): Builder = apply { this.site = site }

        fun setFirstPartyHosts(hosts: List<String>): Builder = apply { firstPartyHosts = hosts }

        /**
         * Drops clientToken, which the SDK's Configuration carries.
         */
        fun build(): Configuration = Configuration(env, site, firstPartyHosts)
    }
}
