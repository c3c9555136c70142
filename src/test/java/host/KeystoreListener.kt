package host

import androidkeystore.AndroidKeyStoreProvider
import java.security.Security
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/** Gives every test the device's keystore (a stand-in), before any application is created. */
class KeystoreListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreProvider())
    }
}
