/*
 * Creates a bitmap per request and records it in an identity set until recycleBitmap removes and
 * recycles it. The set therefore holds only bitmaps handed out and not yet released.
 */
package bitmap.pool

import android.graphics.Bitmap
import com.facebook.common.memory.MemoryTrimType
import com.facebook.imagepipeline.memory.BitmapPool
import com.facebook.common.internal.Sets

class TrackingBitmapPool : BitmapPool {
    /**
     * Identity membership tracks each bitmap instance separately, whatever its contents.
     */
    private val bitmaps: MutableSet<Bitmap> = Sets.newIdentityHashSet()
    override fun get(size: Int): Bitmap {
        // One pixel wide in RGB_565, so 2 bytes per row. A size of 5 gives 3 rows.
        val bitmap: Bitmap = Bitmap.createBitmap(1, Math.ceil(size / 2.0).toInt(), Bitmap.Config.RGB_565)
        bitmaps.add(bitmap)
        return bitmap
    }

    fun recycleBitmap(value: Bitmap) {
        // A bitmap not in the set is still recycled; removing it is a no-op.
        bitmaps.remove(value)
        value.recycle()
    }

    override fun trim(trimType: MemoryTrimType) {}

    override fun release(`object`: Bitmap) {
        recycleBitmap(`object` as Bitmap)
    }


}
