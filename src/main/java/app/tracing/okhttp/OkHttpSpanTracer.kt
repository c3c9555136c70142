package app.tracing.okhttp

import okhttp3.Request
import okhttp3.Response
import io.opentracing.Span

/**
 * [SpanListener] that takes no action when a span finishes.
 */
class OkHttpSpanTracer : SpanListener {

    /**
     * Ignores the request, span, response and error, so finishing a span records nothing.
     */
    override fun onSpanFinished(request: Request, span: Span, response: Response?, error: Throwable?) {
    }
}
