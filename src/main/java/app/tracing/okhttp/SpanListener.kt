package app.tracing.okhttp

import io.opentracing.Span
import okhttp3.Request
import okhttp3.Response

/** Hears of each traced request's span when it finishes. */
interface SpanListener {
    fun onSpanFinished(request: Request, span: Span, response: Response?, error: Throwable?)
}
