/*
 * Sets up the Android process: it tracks the live MainActivity through lifecycle callbacks, and
 * onCreate builds a Koin module of storage, analytics, health sync, reminder, notification and
 * store bindings. Log writers and Sentry are set up before startKoin runs, so singletons built
 * eagerly at start already find logging and error reporting set up. After Koin starts,
 * CrossPlatformUtils.start() and AppDiModule.initialize() run in that order, and Sentry's app
 * start measurement is closed last. Each factory in the companion takes its dependencies from the
 * Koin scope by type.
 */
package so.obvio.lina

import analytics.Analytics
import analytics.AppsFlyerAnalytics
import analytics.CombinedAnalytics
import analytics.DeviceInfo
import analytics.FirebaseAnalytics2
import analytics.MixpanelAnalytics
import analytics.PostHogAnalytics
import analytics.SentryAnalytics
import analytics.SmartlookAnalytics
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.datastore.DataStorePrefs
import app.screens.HealthSyncViewModel
import app.sync.AppConfig
import app.sync.DefaultAppConfig
import app.sync.RemindersService
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import health.HealthConnect
import health.WeightSyncManager
import io.sentry.android.core.performance.AppStartMetrics
import io.sentry.android.replay.maskAllImages
import io.sentry.android.replay.maskAllText
import io.sentry.kotlin.multiplatform.Sentry
import kotlinx.datetime.LocalDate
import logging.Log2
import co.touchlab.kermit.Severity
import logging.PlatformLogWriter
import notifications.NotificationDispatcher
import notifications.NotificationService
import okio.Path.Companion.toPath
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.binds
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import paging.AppDiModule
import paging.CrossPlatformUtils
import paging.DurationFormatter
import paging.LocaleFormatter
import paging.NativeActions
import paging.SentryLogger
import settings.SettingsProvider
import so.obvio.lina.data.RemindersServiceAndroid
import so.obvio.lina.data.RemindersServiceAndroid.WeighInReminderWorker
import store.StoreClient
import store.StoreClientFactory
import java.util.Locale
import kotlin.reflect.typeOf

class MainApplication : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * Holds the most recently created MainActivity, or null once that instance is destroyed; other
     * activity types are ignored, so callers must handle null.
     */
    var currentActivity: MainActivity? = null

    init {
        // Registering in init puts the callbacks in place before onCreate and before any activity
        // is created.
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is MainActivity) {
            currentActivity = activity
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // If the destroyed activity is not the tracked one, the reference stays, so a newer
        // MainActivity is not lost.
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onCreate() {
        // Mark the start of application creation for Sentry's app start measurement.
        AppStartMetrics.onApplicationCreate(this)

        super.onCreate()
        // A single instance serves both the Sentry options and the AppConfig binding, so both read
        // the same environment.
        val appConfig = DefaultAppConfig(applicationContext)

        val koinModule = module {
            single<DataStore<Preferences>> {
                // Declared as a single, so only one DataStore is ever opened on this file;
                // DataStore does not allow two active instances for the same file.
                PreferenceDataStoreFactory.createWithPath(
                    produceFile = {
                        androidContext().filesDir.resolve("lina.preferences_pb").absolutePath.toPath()
                    }
                )
            }
            single<SettingsProvider> { provideUserPreferences(this) }
            // Consumers must ask for this qualifier; a plain Settings lookup does not resolve to
            // this encrypted store.
            single<Settings>(named("secureSettings")) { provideSecureStorage(this) }
            single<DurationFormatter> { provideStorage(this) }

            // One MixpanelAnalytics instance serves both as DeviceInfo and inside the combined
            // analytics list.
            singleOf(::MixpanelAnalytics) bind DeviceInfo::class

            // createdAtStart builds every analytics back end as soon as Koin starts, not on first
            // injection.
            single<Analytics>(createdAtStart = true) { provideSyncPipeline(this) }

            singleOf(::HealthConnect)

            single<WeightSyncManager> { provideSessionController(this) }

            single<AppConfig> { appConfig }

            singleOf(::NativeActions) { binds(listOf(CrossPlatformUtils::class)) }

            //// platform dependencies
            singleOf(::RemindersServiceAndroid) { binds(listOf(RemindersService::class)) }

            // Created eagerly and also resolvable as NotificationService, sharing the one
            // instance.
            singleOf(::NotificationDispatcher) { createdAtStart() } bind NotificationService::class

            single<StoreClient> { provideStoreClient(this) }

            viewModelOf(::HealthSyncViewModel)

            // Worker creation only goes through Koin because workManagerFactory() is installed at
            // start-up.
            workerOf(::WeighInReminderWorker)
        }

        Log2.setLogWriters(PlatformLogWriter(), SentryLogger())

        Sentry.initWithPlatformOptions { options ->
            options.dsn = "https://examplePublicKey@o0.ingest.sentry.io/0"

            // Root locale keeps lowercasing independent of the device language, so the environment
            // tag is the same everywhere.
            options.environment = appConfig.environment
                .name
                .lowercase(Locale.ROOT)

            options.tracesSampleRate = if (appConfig.environment.isDevelopment) {
                0.0 // No trace sampling in development
            } else {
                0.1 // 10% trace sampling in any other environment
            }
            options.profilesSampleRate = if (appConfig.environment.isDevelopment) {
                0.0 // No profile sampling in development
            } else {
                0.1 // 10% profile sampling in any other environment
            }

            // Session Replay sampling, given in percent by remote config
            val firebase = Firebase
            // Reads whatever remote config values are active at this moment; a percentage of 25
            // becomes a rate of 25 / 100.0 = 0.25, and dividing by a Double avoids integer
            // division to 0.
            val sessionSamplePercent: Long =
                firebase.remoteConfig.getValue("sentry_session_sampling").asLong()
            val errorSamplePercent: Long =
                firebase.remoteConfig.getValue("sentry_error_sampling").asLong()
            options.experimental.sessionReplay.sessionSampleRate = sessionSamplePercent / 100.0
            options.experimental.sessionReplay.onErrorSampleRate = errorSamplePercent / 100.0
            // Text and images are masked in every replay, whatever the sample rates are.
            options.experimental.sessionReplay.maskAllText = true
            options.experimental.sessionReplay.maskAllImages = true
            options.isAttachScreenshot = false
            options.isAttachViewHierarchy = true
        }

        // Warm up typeOf once at start-up
        val warmupMessage = "Warmup typeOf: ${typeOf<LocalDate>()}"
        val logger = Log2
        val tag = logger.tag
        // The message string is built either way, so typeOf runs even when Debug logs are filtered
        // out; the check only skips writing.
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.processLog(Severity.Debug, tag, null, warmupMessage)
        }

        // Start Koin DI
        startKoin {
            androidLogger()
            androidContext(this@MainApplication)
            workManagerFactory()
            // Koin gets the shared data module and this module together; start() is called on the
            // returned Koin instance, after every createdAtStart single exists.
            modules(AppDiModule.getDataModule(), koinModule)
        }.koin.get<CrossPlatformUtils>().start()

        // Runs after Koin has started, so anything it resolves from Koin is available.
        AppDiModule.initialize()

        // Mark the end of application creation for Sentry's app start measurement.
        AppStartMetrics.onApplicationPostCreate(this)
    }

    companion object {
        /**
         * The three untyped get() calls are resolved from WeightSyncManager's parameter types; the
         * list passes HealthConnect as its only source.
         */
        private fun provideSessionController(scope: Scope): WeightSyncManager =
            WeightSyncManager(
                scope.get(),
                scope.get(),
                scope.get(),
                listOf(
                    scope.get<HealthConnect>()
                )
            )

        private fun provideUserPreferences(scope: Scope): SettingsProvider =
            DataStorePrefs(scope.get())

        /**
         * Returns settings backed by encrypted shared preferences named "linaSec", using an AES256
         * GCM master key.
         */
        private fun provideSecureStorage(scope: Scope): Settings {
            fun openEncryptedSharedPreferences(): SharedPreferences {
                return EncryptedSharedPreferences.create(
                    scope.androidContext(),
                    "linaSec",
                    MasterKey.Builder(scope.androidContext())
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            }

            // If opening fails, the file is wiped and opened once more; if that second attempt
            // also throws, the exception leaves the Koin factory.
            val sharedPreferences = try {
                openEncryptedSharedPreferences()
            } catch (e: Exception) {
                // The stored data cannot be decrypted anymore, so start over with empty preferences
                Log2.error("SecureStorage", e) { "Keystore exception, clearing EncryptedSharedPreferences" }
                // Clears the same named file through plain SharedPreferences, and commit writes
                // synchronously, so the file is empty before it is reopened and all previously
                // stored secure values are lost.
                scope.androidContext()
                    .getSharedPreferences("linaSec", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .commit()
                openEncryptedSharedPreferences()
            }

            return SharedPreferencesSettings(sharedPreferences)
        }

        private fun provideStorage(scope: Scope): DurationFormatter {
            // Both constructor arguments are resolved from the scope by LocaleFormatter's
            // parameter types.
            return LocaleFormatter(
                scope.get(),
                scope.get())
        }

        private fun provideStoreClient(scope: Scope): StoreClient {
            // Passes the Context that Koin registered through androidContext().
            return StoreClientFactory.create(scope.get<Context>())
        }

        /**
         * Resolves the shared MixpanelAnalytics singleton, while the other back ends are built
         * anew here with dependencies taken from the scope.
         */
        private fun provideSyncPipeline(scope: Scope): Analytics {
            val mixpanelAnalytics = scope.get<MixpanelAnalytics>()
            val analyticsList = listOf(
                FirebaseAnalytics2(),
                SentryAnalytics(),
                mixpanelAnalytics,
                AppsFlyerAnalytics(
                    scope.get(),
                    scope.get()
                ),
                SmartlookAnalytics(
                    scope.get(),
                    scope.get(),
                ),
                PostHogAnalytics(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            )
            // Wraps the list so one Analytics binding covers all six back ends in the order
            // listed.
            return CombinedAnalytics(analyticsList)
        }
    }
}
