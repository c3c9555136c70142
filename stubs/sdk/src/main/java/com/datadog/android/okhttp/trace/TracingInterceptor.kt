// Stand-in for the Datadog Android SDK's OkHttp TracingInterceptor (dd-sdk-android-okhttp, not
// served here): adds the Datadog and W3C trace headers to requests to the traced hosts; no spans
// are sent anywhere.
package com.datadog.android.okhttp.trace

import com.datadog.android.core.sampling.RateBasedSampler
import com.datadog.android.core.sampling.Sampler
import kotlin.random.Random
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

open class TracingInterceptor(
    private val tracedHosts: List<String>,
    private val traceSampler: Sampler = RateBasedSampler(20f)
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!isTraced(request)) return chain.proceed(request)
        return chain.proceed(withTraceHeaders(request, traceSampler.sample()))
    }

    /** A request is traced when its host is one of the traced hosts or a subdomain of one. */
    protected fun isTraced(request: Request): Boolean {
        val host = request.url.host
        return tracedHosts.any { host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true) }
    }

    /**
     * A kept trace carries its ids and priority 1; a dropped one only priority 0, and a W3C
     * traceparent with the sampled flag cleared.
     */
    private fun withTraceHeaders(request: Request, sampled: Boolean): Request {
        val traceId = Random.nextLong(1, Long.MAX_VALUE)
        val spanId = Random.nextLong(1, Long.MAX_VALUE)
        val builder = request.newBuilder()
            .removeHeader(TRACE_ID).removeHeader(PARENT_ID)
            .header(SAMPLING_PRIORITY, if (sampled) "1" else "0")
            .header(TRACEPARENT, "00-%032x-%016x-%s".format(traceId, spanId, if (sampled) "01" else "00"))
        if (sampled) {
            builder.header(TRACE_ID, traceId.toString()).header(PARENT_ID, spanId.toString()).header(ORIGIN, "rum")
        }
        return builder.build()
    }

    companion object {
        const val TRACE_ID = "x-datadog-trace-id"
        const val PARENT_ID = "x-datadog-parent-id"
        const val SAMPLING_PRIORITY = "x-datadog-sampling-priority"
        const val ORIGIN = "x-datadog-origin"
        const val TRACEPARENT = "traceparent"
    }
}
