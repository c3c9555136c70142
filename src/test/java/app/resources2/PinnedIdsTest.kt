package app.resources2

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A numeric id the code holds by value names its resource (res/values/public.xml pins it). */
@RunWith(RobolectricTestRunner::class)
class PinnedIdsTest {
    @Test
    fun layoutBIsTheStateArrayThatPayeeEditReads() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertEquals(R.array.ecertify_state_array, LayoutIds.layoutB)
        assertTrue(context.resources.getStringArray(LayoutIds.layoutB).isNotEmpty())
    }
}
