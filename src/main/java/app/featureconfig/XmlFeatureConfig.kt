/*
 * Reads string key/value pairs from an XML resource once, at construction, and serves them through
 * typed getters that parse on each read. Each getter looks up the raw string and returns the
 * caller's default when the key is absent or the text does not parse.
 */
package app.featureconfig

import android.content.res.Resources
import app.resources2.FeatureConfigResourceIds
import com.ixbedor.mobile30.featureconfig.FeatureConfigProvider
import org.xmlpull.v1.XmlPullParser

class XmlFeatureConfig(resources: Resources) : FeatureConfigProvider {
    private val values: Map<String, String> = parseXml(resources)

    // Reads <key>/<value> pairs; a value without a preceding key is ignored.
    private fun parseXml(resources: Resources): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val parser = resources.getXml(FeatureConfigResourceIds.featureConfig)
        var eventType = parser.eventType
        var currentKey: String? = null

        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    when (parser.name) {
                        "key" -> currentKey = parser.nextText().trim()
                        "value" -> {
                            if (currentKey != null) {
                                val value = parser.nextText().trim()
                                // A repeated key overwrites the earlier entry, so the last pair in
                                // the document wins.
                                map[currentKey] = value
                            }
                            // Clearing the key here means a second value after one key is dropped
                            // rather than stored under it.
                            currentKey = null
                        }
                    }
                }
            }
            eventType = parser.next()
        }
        parser.close()
        return map
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        // Strict parsing accepts only exactly "true" or "false", so "1" or "True" yields the
        // default.
        return values[key]?.toBooleanStrictOrNull() ?: default
    }

    override fun getLong(key: String, default: Long): Long {
        return values[key]?.toLongOrNull() ?: default
    }

    override fun getDouble(key: String, default: Double): Double {
        return values[key]?.toDoubleOrNull() ?: default
    }

    override fun getString(key: String, fallback: String): String {
        return values[key] ?: fallback
    }
}
