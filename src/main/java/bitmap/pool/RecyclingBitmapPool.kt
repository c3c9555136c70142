/*
 * Creates a new bitmap for every request and recycles it on release, keeping none, so trim has
 * nothing to free.
 */
package bitmap.pool

import android.graphics.Bitmap
import com.facebook.common.memory.MemoryTrimType
import com.facebook.imagepipeline.memory.BitmapPool

class RecyclingBitmapPool : BitmapPool {
    override fun get(size: Int): Bitmap {
        // RGB_565 uses two bytes per pixel, so ceil(size/2) rows cover size bytes. For example, 7
        // gives 4 rows, which is 8 bytes.
        return Bitmap.createBitmap(1, Math.ceil(size / 2.0).toInt(), Bitmap.Config.RGB_565)
    }

    fun recycleBitmap(value: Bitmap) {
        value.recycle()
    }

    override fun trim(trimType: MemoryTrimType) {}

    override fun release(`object`: Bitmap) {
        recycleBitmap(`object` as Bitmap)
    }


}
