/*
 * Lazily builds one shared BitmapCounter, sized from the heap limit. maxPoolSize is fixed when the
 * object initialises. getBitmapPool uses double-checked locking on the volatile INSTANCE, so only
 * one counter is ever created.
 */
package bitmap.pool

import com.facebook.imagepipeline.memory.BitmapCounter

object BitmapPoolHolder {

    @Volatile
    private var INSTANCE: BitmapCounter? = null
    @JvmField
    val maxPoolSize: Int = computeMaxPoolSize()

    private var bucketSize: Int = 6 * 64



    @JvmStatic
    fun getBitmapPool(): BitmapCounter {
        if (INSTANCE == null) {
            synchronized(BitmapPoolHolder::class.java) {
                if (INSTANCE == null) {
                    INSTANCE = BitmapCounter(bucketSize, maxPoolSize)
                }
            }
        }
        return INSTANCE!!
    }

    private fun computeMaxPoolSize(): Int {

        // Capping at Int.MAX_VALUE stops toInt from wrapping on large heaps.
        val maxMemory = Math.min(Runtime.getRuntime().maxMemory(), Int.MAX_VALUE.toLong()).toInt()


        if (maxMemory > 16 * 1024 * 1024) {
            // Dividing before multiplying keeps the value within Int. A 256 MiB heap gives 192
            // MiB; a 16 MiB heap gives 8 MiB.
            return maxMemory / 4 * 3
        }
        return maxMemory / 2

    }

}
