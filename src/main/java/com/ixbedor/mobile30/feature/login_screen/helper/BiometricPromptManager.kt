/*
 * Checks whether strong biometrics can be used, then shows the system biometric prompt bound to an
 * AES-GCM cipher from the Android keystore. Every outcome is reported as a BiometricResult on a
 * channel that callers read through resultFlow. authenticate drives the whole path: it calls
 * canAuthenticate, saves the availability flag, builds the prompt callback, and prepares the
 * cipher with a key from getOrCreateKey before starting the prompt. If the cipher cannot be made
 * or initialised, the stored key is deleted so that the next attempt generates a new one.
 */
package com.ixbedor.mobile30.feature.login_screen.helper

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.core.content.ContextCompat
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.utils.AppLogger
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class BiometricPromptManager(
    private val activity: AppCompatActivity,
    private val appSharedPref: AppSharedPref
) {
    /**
     * Created with the default rendezvous capacity, so trySend only succeeds when a collector is
     * already waiting; otherwise the result is dropped without suspending.
     */
    private val resultChannel = Channel<BiometricResult>()
    /**
     * receiveAsFlow shares the channel, so each result goes to only one collector even if several
     * are collecting.
     */
    val resultFlow = resultChannel.receiveAsFlow()

    private val logger = AppLogger(BiometricPromptManager::class.java.simpleName)
    private val keystoreProvider: String = "AndroidKeyStore"
    private val blockMode: String = KeyProperties.BLOCK_MODE_GCM
    private val encryptionPadding: String = KeyProperties.ENCRYPTION_PADDING_NONE
    private val keyAlgorithm: String = KeyProperties.KEY_ALGORITHM_AES
    private val keySize: Int = 256 //AES 256

    /**
     * Alias for Keystore
     */
    private val keyAlias = "KEY_BIOMETRIC"

    private val biometricManager = BiometricManager.from(activity)

    sealed interface BiometricResult {
        data object HardwareUnavailable : BiometricResult
        data object FeatureUnavailable : BiometricResult
        data object BiometricsReadyToUse : BiometricResult
        // Carries the system error text for errors other than a user cancel or the negative
        // button.
        data class AuthenticationError(val error: String) : BiometricResult
        data object AuthenticationNotSet : BiometricResult
        data object AuthenticationFailed : BiometricResult
        data object AuthenticationSuccess : BiometricResult
    }

    /**
     * Create and get cipher algorithm
     */
    private fun createCipher(): Cipher? {
        return try {
            // Builds the transformation string, here AES/GCM/NoPadding. A missing algorithm or
            // padding yields null instead of an exception.
            Cipher.getInstance("$keyAlgorithm/$blockMode/$encryptionPadding")
        } catch (exception: NoSuchAlgorithmException) {
            logger.error("Exception $exception")
            null
        } catch (exception: NoSuchPaddingException) {
            logger.error("Exception $exception")
            null
        }
    }

    /**
     * Removes the key under keyAlias so that getOrCreateKey makes a fresh one. Any keystore
     * failure is logged and ignored.
     */
    private fun deleteKey() {
        try {
            val keyStore = KeyStore.getInstance(keystoreProvider)
            keyStore.load(null)
            keyStore.deleteEntry(keyAlias)
        } catch (exception: KeyStoreException) {
            logger.error("Exception $exception")
        } catch (exception: CertificateException) {
            logger.error("Exception $exception")
        } catch (exception: IOException) {
            logger.error("Exception $exception")
        } catch (exception: NoSuchAlgorithmException) {
            logger.error("Exception $exception")
        }
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    /**
     * Looks the key up under keyName but generates it under keyAlias. authenticate passes
     * keyAlias, so both steps use the same entry there. Once a key exists, later calls return it
     * without generating a new one.
     */
    fun getOrCreateKey(keyName: String): SecretKey {
        val keyStore = KeyStore.getInstance(keystoreProvider)
        keyStore.load(null)
        // If Secretkey was previously created for that keyName, then grab and return it.
        val key = keyStore.getKey(keyName, null) as SecretKey?
        if (key != null) return key
        // if you reach here, then a new SecretKey is generated under keyAlias
        val purposes = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT

        val paramsBuilder = KeyGenParameterSpec.Builder(keyAlias, purposes)
        paramsBuilder.apply {
            setBlockModes(blockMode)
            setEncryptionPaddings(encryptionPadding)
            setKeySize(keySize)
            // Every cipher operation with this key needs a fresh biometric check, which is why
            // authenticate hands the cipher to the prompt as a CryptoObject.
            setUserAuthenticationRequired(true)
        }
        val keyGenParams = paramsBuilder.build()
        val keyGenerator =
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keystoreProvider)
        keyGenerator.init(keyGenParams)
        return keyGenerator.generateKey()
    }


    fun canAuthenticate(): Boolean {
        // Every status other than the three listed, including success and any other error code,
        // emits BiometricsReadyToUse and returns true. Each branch also pushes a result, so
        // calling this method on its own still informs collectors.
        return when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                resultChannel.trySend(BiometricResult.HardwareUnavailable)
                false
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                resultChannel.trySend(BiometricResult.AuthenticationNotSet)
                false
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                resultChannel.trySend(BiometricResult.FeatureUnavailable)
                false
            }
            else -> {
                resultChannel.trySend(BiometricResult.BiometricsReadyToUse)
                true
            }
        }
    }

    fun authenticate() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(ContextCompat.getString(activity, app.resources2.R.string.biometric_prompt_title))
            .setSubtitle(ContextCompat.getString(activity, app.resources2.R.string.biometric_prompt_subtitle))
            .setNegativeButtonText(
                Html.fromHtml(
                    ContextCompat.getString(
                        activity,
                        app.resources2.R.string.biometric_prompt_negative_button
                    ),
                    Html.FROM_HTML_MODE_LEGACY,
                    null,
                    null
                )
            )
            .setAllowedAuthenticators(
                BIOMETRIC_STRONG
            )
        val canAuth = canAuthenticate()
        // Availability is stored before the early return, so a false value is saved even when no
        // prompt appears.
        appSharedPref.setBiometricsAvailable(canAuth)
        if (!canAuth) {
            return
        }
        val biometricPrompt = BiometricPrompt(
            activity, object : AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Cancelling or tapping the negative button counts as AuthenticationFailed
                    // rather than an error. Other codes carry the system message.
                    if (errorCode == BiometricPrompt.ERROR_USER_CANCELED
                        || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
                    ) {
                        resultChannel.trySend(BiometricResult.AuthenticationFailed)
                    } else {
                        resultChannel.trySend(BiometricResult.AuthenticationError(errString.toString()))
                    }
                }

                // Called for a rejected attempt while the prompt stays open, so it may fire
                // several times before a success or an error.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    resultChannel.trySend(BiometricResult.AuthenticationFailed)
                }

                override fun onAuthenticationSucceeded(result: AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    resultChannel.trySend(BiometricResult.AuthenticationSuccess)
                }
            }
        )
        try {
            val cipher = createCipher()
            val secretKey = getOrCreateKey(keyAlias)
            if (cipher != null) {
                // Init needs the key to be usable. The keystore invalidates keys that require user
                // authentication when new biometrics are enrolled, and init then throws, which
                // lands in the catch below.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey)
                biometricPrompt.authenticate(promptInfo.build(), BiometricPrompt.CryptoObject(cipher))
            } else {
                deleteKey()
                resultChannel.trySend(BiometricResult.AuthenticationError("Error new finger print might hava added"))
            }
        } catch (exception: Exception) {
            logger.error(exception.toString())
            deleteKey()
            resultChannel.trySend(BiometricResult.AuthenticationError("Error new finger print might hava added"))
        }

    }

}
