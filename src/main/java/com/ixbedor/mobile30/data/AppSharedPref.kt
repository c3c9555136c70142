/*
 * Wraps one SharedPreferences and its Editor, storing flags, longs, strings and Gson-encoded
 * objects under fixed keys. Objects go in as JSON through putObject and come back through
 * getObject with a target class. The typed getters return null, false or -1 when a read fails, and
 * every write is logged and swallowed if it throws. On construction it loads the device UUID, or
 * creates and stores one.
 */
package com.ixbedor.mobile30.data

import android.content.SharedPreferences
import com.ixbedor.mobile30.feature.login_screen.models.Employer
import com.ixbedor.mobile30.feature.login_screen.models.HisdLoginResponse
import com.ixbedor.mobile30.feature.login_screen.models.HsidLoginResponse
import com.ixbedor.mobile30.utils.AppLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID

class AppSharedPref(private val preferences: SharedPreferences, private val editor: SharedPreferences.Editor) {

  private val logger = AppLogger(AppSharedPref::class.java.simpleName)

  private var deviceUuid: String? = null
  private val appTourStatusKey = "appTourStatus"

  /**
   * A UUID is created only when none is stored or the stored one is blank, so the id stays the
   * same across launches until the preferences are cleared.
   */
  init {
    deviceUuid = getString("DEVICE_INSTALLATION_UNIQUE_UUID_CONSTANT_KEY")
    if (deviceUuid.isNullOrBlank()) {
      deviceUuid = UUID.randomUUID().toString()
      putString("DEVICE_INSTALLATION_UNIQUE_UUID_CONSTANT_KEY", deviceUuid!!)
    }
  }

  fun isAppTourShown(): Boolean = getBoolean(appTourStatusKey)
  fun setAppTourShown() = putBoolean(appTourStatusKey, true)

  fun isBiometricsAvailable(): Boolean = getBoolean("device_biometrics_availability")

  fun isBiometricsConsented(): Boolean = getBoolean("USER_BIOMETRICS_CONSENT_KEY")

  /**
   * deviceUuid is always set by init, so the non-null assertion holds after construction.
   */
  fun getDeviceUuid(): String = deviceUuid!!

  fun getHisdLoginResponse(): HisdLoginResponse? =
    getObject("HSID_LOGIN_RESPONSE_KEY", HisdLoginResponse::class.java) as? HisdLoginResponse

  fun getLongValue(key: String): Long = getLong(key)

  fun getMultiUserObject(): HsidLoginResponse? =
    getObject("MULTI_USER_OBJECT_KEY", HsidLoginResponse::class.java) as? HsidLoginResponse

  fun getSelectedEmployer(): Employer? =
    getObject("SELECTED_EMPLOYER_KEY", Employer::class.java) as? Employer

  /**
   * Returns "" when no login response is stored or its token is null.
   */
  fun getTouchIdToken(): String =
    (getObject("HSID_LOGIN_RESPONSE_KEY", HisdLoginResponse::class.java) as? HisdLoginResponse)?.touchIdToken.orEmpty()

  fun isWireCommuteStatus(): Boolean = getBoolean("USER_WIRE_COMMUTE_STATUS_KEY6.10.0")

  fun setBiometricsAvailable(available: Boolean) = putBoolean("device_biometrics_availability", available)

  fun setBiometricsConsent(value: Boolean) = putBoolean("USER_BIOMETRICS_CONSENT_KEY", value)

  fun setHisdLoginResponse(loginResponse: HisdLoginResponse) =
    putObject("HSID_LOGIN_RESPONSE_KEY", loginResponse)

  fun setLongValue(key: String, value: Long) = putLong(key, value)

  fun setMultiUserObject(multiUserObjects: HsidLoginResponse) =
    putObject("MULTI_USER_OBJECT_KEY", multiUserObjects)

  fun setSelectedEmployer(employer: Employer?) {
    employer?.let { putObject("SELECTED_EMPLOYER_KEY", it) }
  }

  fun setWireCommuteStatus() = putBoolean("USER_WIRE_COMMUTE_STATUS_KEY6.10.0", true)

  fun getBoolean(key: String): Boolean {
    try {
      return preferences.getBoolean(key, false)
    } catch (e: Exception) {
      logger.error("Exception $e")
      return false
    }
  }

  /**
   * Parses the given JSON text, not a stored key, into a list; bad JSON returns null.
   */
  fun getHsidUserList(jsonString: String): ArrayList<HisdLoginResponse>? {
    try {
      val type = object : TypeToken<ArrayList<HisdLoginResponse?>?>() {}.type
      return Gson().fromJson<ArrayList<HisdLoginResponse>?>(jsonString, type)
    } catch (e: Exception) {
      logger.error("Exception $e")
      return null
    }
  }

  fun getLong(key: String): Long {
    try {
      // A key that was never written reads as -1.
      return preferences.getLong(key, -1)
    } catch (e: Exception) {
      logger.error("Exception $e")
      return -1
    }
  }

  fun getObject(key: String, valueType: Class<*>): Any? {
    try {
      // A missing key becomes the text "null" through toString, which Gson parses to null, so
      // callers get null instead of an exception.
      val json = preferences.getString(key, null).toString()
      @Suppress("UNCHECKED_CAST")
      return Gson().fromJson(json, valueType)
    } catch (e: Exception) {
      logger.error("Exception $e")
      return null
    }
  }

  fun getString(key: String): String? {
    try {
      return preferences.getString(key, null)
    } catch (e: Exception) {
      logger.error("Exception $e")
      return null
    }
  }

  /**
   * All writes share one Editor; apply updates the in-memory values at once and writes to disk in
   * the background, with no result.
   */
  fun putBoolean(key: String, value: Boolean) {
    try {
      editor.putBoolean(key, value)
      editor.apply()
    } catch (e: Exception) {
      logger.error("Exception $e")
    }
  }

  fun putLong(key: String, value: Long) {
    try {
      editor.putLong(key, value)
      editor.apply()
    } catch (e: Exception) {
      logger.error("Exception $e")
    }
  }

  fun putObject(key: String, value: Any?) {
    try {
      // A null value is stored as the JSON text "null".
      editor.putString(key, Gson().toJson(value))
      editor.apply()
    } catch (e: Exception) {
      logger.error("Exception $e")
    }
  }

  fun putString(key: String, value: String) {
    try {
      editor.putString(key, value)
      editor.apply()
    } catch (e: Exception) {
      logger.error("Exception $e")
    }
  }
}
