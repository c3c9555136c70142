// Stand-in for the Datadog Android SDK's Trace feature (not served here): the tracer is
// OpenTracing's no-op tracer.
package com.datadog.android.trace

import com.datadog.android.Datadog
import io.opentracing.Tracer
import io.opentracing.noop.NoopTracerFactory

object Trace {
    @JvmStatic
    fun enable(traceConfiguration: TraceConfiguration) {
        Datadog.log("Trace enabled")
    }
}

class TraceConfiguration internal constructor() {
    class Builder {
        fun build(): TraceConfiguration = TraceConfiguration()
    }
}

class AndroidTracer private constructor(tracer: Tracer) : Tracer by tracer {
    class Builder {
        fun build(): AndroidTracer = AndroidTracer(NoopTracerFactory.create())
    }
}
