/*
 * Creates the image pipeline's animated-image factory through reflection, so the app still runs
 * when the animation implementation is not on the classpath. createAnimatedFactory looks up the
 * implementation class by name, calls its eight-argument constructor with the caller's values and
 * returns the instance. Any failure yields null, which callers take as no animated support. The
 * loadAttempted flag gates the lookup.
 */
package app.image.animated

import com.facebook.imagepipeline.animated.factory.AnimatedFactory
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.common.executors.SerialExecutorService
import com.facebook.imagepipeline.core.ExecutorSupplier
import com.facebook.imagepipeline.memory.PoolFactory
import java.util.concurrent.ExecutorService

object AnimatedFactoryLoader {

    @Suppress("LongParameterList")
    @JvmStatic
    fun createAnimatedFactory(
        bitmapFactory: PlatformBitmapFactory,
        executorSupplier: ExecutorSupplier,
        poolFactory: PoolFactory,
        useAnimatedWebpDecoderOnly: Boolean,
        useCachelessRendering: Boolean,
        webpErrorLogging: Int,
        gifErrorLogging: Int,
        frescoExecutor: ExecutorService
    ): AnimatedFactory? {
        if (!loadAttempted) {
            try {
                // The implementation is looked up by reflection since it may not be on the classpath
                val factoryClass = Class.forName("com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl")
                // getConstructor needs the exact parameter types: primitive boolean and int, and
                // SerialExecutorService last, so frescoExecutor must be a SerialExecutorService at
                // runtime or newInstance throws and null is returned.
                val factory = factoryClass.getConstructor(
                    PlatformBitmapFactory::class.java,
                    ExecutorSupplier::class.java,
                    PoolFactory::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    SerialExecutorService::class.java
                ).newInstance(
                    bitmapFactory,
                    executorSupplier,
                    poolFactory,
                    useAnimatedWebpDecoderOnly,
                    useCachelessRendering,
                    webpErrorLogging,
                    gifErrorLogging,
                    frescoExecutor
                ) as AnimatedFactory
                return factory
            } catch (e: Throwable) {
                // Any failure leaves animated support disabled
            }
        }
        // Reached when the lookup throws or when loadAttempted is true.
        return null
    }

    /**
     * When true, createAnimatedFactory returns null without trying the lookup.
     */
    private var loadAttempted = false
}
