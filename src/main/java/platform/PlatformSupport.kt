package platform

import java.lang.reflect.Method
import random.DefaultRandomSource
import random.RandomSource

/**
 * Platform hooks for the default random source and for suppressed exceptions.
 */
internal abstract class PlatformSupport {

    open fun defaultRandom(): RandomSource = DefaultRandomSource()

    /**
     * Calls `Throwable.addSuppressed` through reflection when the runtime provides it,
     * otherwise does nothing.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * The method lookup runs once, on first access to this object, and is reused for every call.
     */
    private object ReflectionCache {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            // The match needs the name and a single Throwable parameter. A runtime without that
            // method yields null, which makes addSuppressed a no-op.
            addSuppressedMethod = methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
            getSuppressedMethod = methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
