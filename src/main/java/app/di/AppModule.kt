/*
 * Builds the app's shared dependencies by hand: coroutine dispatchers, encrypted preferences and
 * the wrappers layered on them, a notification manager, and two Retrofit API clients. Preferences
 * flow one way: provideEncryptedPrefs feeds provideAppSharedPref, whose wrapper feeds
 * provideAppRepository, whose store feeds provideAppService. The REST and SOAP providers build
 * identical OkHttp clients, differing only in cache directory, log prefix and converter. Each
 * provider call creates new instances.
 */
package app.di

import android.app.Application
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.dialogs.ServerConfig
import com.datadog.android.okhttp.DatadogInterceptor
import com.ixbedor.mobile30.api.DispatcherProvider
import com.ixbedor.mobile30.api.RestApiInterface
import com.ixbedor.mobile30.api.SoapApiInterface
import com.ixbedor.mobile30.base_classes.OFApplication
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.utils.AppLogger
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import notifications.OFNotificationManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import com.datadog.android.okhttp.DatadogEventListener
import com.datadog.android.okhttp.trace.TracingInterceptor
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import com.datadog.android.core.sampling.RateBasedSampler

object AppModule {

    /**
     * Maps each accessor onto the matching kotlinx.coroutines dispatcher.
     */
    class DefaultDispatcherProvider : DispatcherProvider {
        override fun getDefault(): CoroutineDispatcher = Dispatchers.Default
        override fun getIo(): CoroutineDispatcher = Dispatchers.IO
        override fun getMain(): CoroutineDispatcher = Dispatchers.Main
        override fun getUnconfined(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * Shared by both HTTP logger classes below and by the providers' debug lines.
     */
    private val logger: AppLogger = AppLogger(AppModule::class.java.simpleName)

    /**
     * Adds a fixed prefix to every SOAP log line so it can be told apart from REST traffic, which
     * AppHttpLogger passes through unchanged.
     */
    class SoapHttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            logger.networkLog("Soap-test {} $message")
        }
    }

    class AppHttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            logger.networkLog(message)
        }
    }

    fun provideAppRepository(app: Application, appSharedPref: AppSharedPref): AppDataStore =
        AppDataStore(app, appSharedPref)

    fun provideAppSharedPref(sharedPreferences: SharedPreferences): AppSharedPref =
        AppSharedPref(sharedPreferences, sharedPreferences.edit())

    /**
     * Key names use deterministic AES-SIV, so one key name always maps to the same stored name and
     * lookups still work, while values use AES-GCM.
     */
    fun provideEncryptedPrefs(app: Application): SharedPreferences {
        val masterKey = MasterKey.Builder(app)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        return EncryptedSharedPreferences.create(
            app,
            "optum_financial_shared_preferences",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun provideDispatcherProvider(): DispatcherProvider = DefaultDispatcherProvider()

    fun provideRestApi(app: Application): RestApiInterface {
        val file = File(app.cacheDir, "restApiClient")
        // The toLong() makes the product a Long: 12 * 1024 * 1024 = 12,582,912 bytes. Each client
        // gets its own directory because OkHttp caches must not share one.
        val cache = Cache(file, 12 * 1024 * 1024.toLong())
        val logging = HttpLoggingInterceptor(AppHttpLogger())
        logger.debug("network-log-enable::" + OFApplication.isReady())
        // Decided once per client: full headers and bodies are logged only if the application
        // reports ready when this runs.
        val logLevel = if (OFApplication.isReady()) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }


        val firstPartyHosts = listOf(ServerConfig.baseUrl.replace("https://", "").substringBefore("/"))
        // As a network interceptor the logger sees requests as sent on the wire, including
        // redirects, and is skipped for cache hits. Both tracing interceptors sample at 100
        // percent, so every request to the listed host is traced.
        val okhttpClient = OkHttpClient().newBuilder()
            .addNetworkInterceptor(logging.setLevel(logLevel))
            .addInterceptor(
                TracingInterceptor(
                    tracedHosts = firstPartyHosts,
                    traceSampler = RateBasedSampler(100f)
                )
            )
            .addInterceptor(
                DatadogInterceptor(
                    tracedHosts = firstPartyHosts,
                    traceSampler = RateBasedSampler(100f)
                )
            )
            .eventListenerFactory(DatadogEventListener.Factory())
            .cache(cache)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        // Retrofit requires the base URL to end in '/', otherwise build throws.
        val retrofit =
            Retrofit.Builder().baseUrl(ServerConfig.baseUrl).addConverterFactory(GsonConverterFactory.create())
            .client(okhttpClient).build()


        return retrofit.create<RestApiInterface>(RestApiInterface::class.java)
    }

    fun provideSoapApi(app: Application): SoapApiInterface {
        val file = File(app.cacheDir, "soapApiClient")
        val cache = Cache(file, 12 * 1024 * 1024.toLong())
        val logging = HttpLoggingInterceptor(SoapHttpLogger())
        logger.debug("network-log-enable::" + OFApplication.isReady())
        val logLevel = if (OFApplication.isReady()) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }

        val firstPartyHosts = listOf(ServerConfig.baseUrl.replace("https://", "").substringBefore("/"))
        val okhttpClient = OkHttpClient().newBuilder()
            .addNetworkInterceptor(logging.setLevel(logLevel))
            .addInterceptor(
                TracingInterceptor(
                    tracedHosts = firstPartyHosts,
                    traceSampler = RateBasedSampler(100f)
                )
            )
            .addInterceptor(
                DatadogInterceptor(
                    tracedHosts = firstPartyHosts,
                    traceSampler = RateBasedSampler(100f)
                )
            )
            .eventListenerFactory(DatadogEventListener.Factory())
            .cache(cache)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()

        // AnnotationStrategy honours @Convert annotations on the models, and the non-strict
        // factory ignores XML the models do not declare instead of failing.
        val serializer = AnnotationStrategy()
        val serializerSoap = Persister(serializer)
        val retrofit = Retrofit.Builder().baseUrl(ServerConfig.baseUrl)
            .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(serializerSoap)).client(okhttpClient).build()
        return retrofit.create<SoapApiInterface>(SoapApiInterface::class.java)
    }

    fun provideAppService(app: Application, appData: AppDataStore): OFNotificationManager = OFNotificationManager(app, appData)
}
