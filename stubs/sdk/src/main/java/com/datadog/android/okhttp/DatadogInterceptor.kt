// Stand-in for the Datadog Android SDK's OkHttp DatadogInterceptor and DatadogEventListener
// (dd-sdk-android-okhttp, not served here): traces like TracingInterceptor and writes each traced
// request as a RUM resource to android.util.Log; the event listener records nothing.
package com.datadog.android.okhttp

import com.datadog.android.Datadog
import com.datadog.android.core.sampling.RateBasedSampler
import com.datadog.android.core.sampling.Sampler
import com.datadog.android.okhttp.trace.TracingInterceptor
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.Response

class DatadogInterceptor(
    tracedHosts: List<String>,
    traceSampler: Sampler = RateBasedSampler(20f)
) : TracingInterceptor(tracedHosts, traceSampler) {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = super.intercept(chain)
        if (isTraced(chain.request())) {
            Datadog.log("RUM resource ${chain.request().method} ${chain.request().url} -> ${response.code}")
        }
        return response
    }
}

object DatadogEventListener {
    class Factory : EventListener.Factory {
        override fun create(call: Call): EventListener = EventListener.NONE
    }
}
