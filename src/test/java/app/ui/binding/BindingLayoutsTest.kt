/*
 * Finds every compiled binding class in the build output directory and exercises it by reflection.
 * For each class it calls the static inflate with the fewest parameters. For bindings without
 * inflate, it calls bind on a view inflated from a layout name derived from the class name.
 * Exceptions are collected per class instead of stopping the loop, and the test passes only if
 * that list stays empty.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.facebook.drawee.backends.pipeline.Fresco
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every binding finds each of its views in its layout: a missing view or id throws. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    @Test
    fun everyBindingInflatesOrBindsItsLayout() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Fresco has to be initialized before inflating any layout that contains its drawee views.
        Fresco.initialize(app)
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, com.ixbedor.mobile30.R.style.AppTheme))
        // The path is relative to the working directory the tests run from. If it is not a
        // directory, list returns null and the !! below throws.
        val dir = File("target/classes/app/ui/binding")
        val failures = mutableListOf<String>()
        // Matches names like CardBinding.class and CardItemBinding4.class (one trailing digit
        // only); names with a $ before .class do not match.
        val names = dir.list()!!.filter { it.endsWith("Binding.class") || it.matches(Regex(".*Binding\\d\\.class")) }
        for (name in names.map { it.removeSuffix(".class") }) {
            val type = Class.forName("app.ui.binding.$name")
            try {
                // The overload with the fewest parameters is chosen, and its count decides the
                // call: inflater alone, inflater plus a parent, or inflater, null parent and no
                // attach.
                val inflate = type.methods.filter { it.name == "inflate" }.minByOrNull { it.parameterCount }
                when (inflate?.parameterCount) {
                    1 -> inflate.invoke(null, inflater)
                    2 -> inflate.invoke(null, inflater, android.widget.FrameLayout(app))
                    3 -> inflate.invoke(null, inflater, null, false)
                    else -> {
                        // For example, CardItemBinding4: removeSuffix leaves it as is, replace
                        // drops Binding to give CardItem4, the regex adds an underscore to give
                        // Card_Item4, and the result is include_card_item4.
                        val layout = "include_" + name.removeSuffix("Binding").replace("Binding", "").replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
                        // getIdentifier returns 0 for an unknown name, and inflating id 0 throws,
                        // which lands in failures.
                        val id = app.resources.getIdentifier(layout, "layout", app.packageName)
                        type.getMethod("bind", View::class.java).invoke(null, inflater.inflate(id, null))
                    }
                }
            } catch (e: Exception) {
                // Reflection wraps what the binding throws in InvocationTargetException, so the
                // cause holds the useful message.
                failures += "$name: ${(e.cause ?: e).message}"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
