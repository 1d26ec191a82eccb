package app.sync

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import api.graphql.SettingsInput
import app.apollo.AuthInterceptor
import app.apollo.BackgroundInterceptor
import app.apollo.CacheInterceptor
import app.apollo.UserAgentInterceptor
import app.core.Result
import app.datastore.DataStorePrefs
import app.graphql.fragment.MeFields
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.cache.normalized.ApolloStore
import com.apollographql.cache.normalized.FetchPolicy
import com.apollographql.cache.normalized.api.ConnectionMetadataGenerator
import com.apollographql.cache.normalized.memory.MemoryCacheFactory
import com.apollographql.cache.normalized.store
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import graphql.Pagination
import health.WeightSyncManager
import io.nacular.measured.units.Mass
import io.nacular.measured.units.Measure
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import okio.Path.Companion.toPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import paging.DurationFormatter
import paging.LocaleFormatter
import settings.SettingsProvider

/**
 * The data layer against the GraphQL stand-in server (tools/test.sh starts it; lina.baseUrl points at
 * it). The registrations are those of AppDiModule's coreModule for the data classes, with
 * MainApplication's stores; AppDiModule itself is not in the build yet (its view-model part).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataRepositoryTest {
    private lateinit var koin: Koin

    @Before
    fun startData() {
        val context = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob())
        koin = startKoin {
            androidContext(context)
            modules(module {
                single<CoroutineScope> { scope }
                single<Json> { Json { ignoreUnknownKeys = true } }
                single<AppConfig> { DefaultAppConfig(context) }
                single<DataStore<Preferences>> {
                    PreferenceDataStoreFactory.createWithPath(
                        produceFile = { context.filesDir.resolve("lina.preferences_pb").absolutePath.toPath() })
                }
                single<SettingsProvider> { DataStorePrefs(get()) }
                single<Settings>(named("secureSettings")) { SharedPreferencesSettings(context.getSharedPreferences("linaSec", 0)) }
                single<DurationFormatter> { LocaleFormatter(get(), get()) }
                single<Analytics> { SilentAnalytics }
                single<WeightSyncManager> { WeightSyncManager(get(), get(), get(), emptyList()) }
                single<ApolloClient> {
                    val store = ApolloStore(
                        MemoryCacheFactory(10 * 1024 * 1024),
                        metadataGenerator = ConnectionMetadataGenerator(Pagination.connectionTypes),
                        recordMerger = PaginationRecordMerger,
                    )
                    ApolloClient.Builder()
                        .serverUrl(get<AppConfig>().baseUrl + "graphql")
                        .store(store, writeToCacheAsynchronously = false)
                        .addInterceptor(UserAgentInterceptor(get()))
                        .addInterceptor(CacheInterceptor(store))
                        .addInterceptor(AuthInterceptor(get()))
                        .addInterceptor(BackgroundInterceptor(get()))
                        .build()
                }
                singleOf(::DataRepository)
                singleOf(::UserPreferences)
                single<TokenStore> { TokenStore(get(named("secureSettings")), get()) }
            })
        }.koin
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun signsInSavesARecordAndSettingsAndSurvivesAnExpiredAccessToken() = runBlocking {
        val repository = koin.get<DataRepository>()
        val tokens = koin.get<TokenStore>()

        assertTrue(repository.signInAnonymous().outcome() is Result.SuccessState)
        assertTrue(repository.loggedInFlow.value)

        val id = UUID.randomUUID()
        val date = LocalDate(2026, 12, 14)
        assertTrue(repository.addWeightRecord(id, date, Measure(80.5, Mass.kilograms), "first", emptyList()).outcome() is Result.SuccessState)
        val record = (repository.loadByDate(date, FetchPolicy.NetworkOnly).outcome() as Result.SuccessState).data.record!!
        assertEquals(id, record.id)
        assertEquals(80.5, record.recordFields.weight, 0.0)

        val settings = SettingsInput(unitWeight = Optional.present("lb"), age = Optional.present(41))
        assertTrue(repository.saveSettings(settings).outcome() is Result.SuccessState)

        val accessToken = tokens.accessToken
        post("test/expire-tokens")
        val me = (repository.fetchMe(FetchPolicy.NetworkOnly).outcome() as Result.SuccessState).data.me!!
        assertEquals("lb", me.meFields.unitWeight)
        assertEquals(41, me.meFields.age)
        assertNotEquals(accessToken, tokens.accessToken)
        assertTrue(repository.loggedInFlow.value)
    }

    @Test
    fun aRejectedRefreshTokenLogsTheUserOut() = runBlocking {
        val repository = koin.get<DataRepository>()
        val tokens = koin.get<TokenStore>()
        assertTrue(repository.signInAnonymous().outcome() is Result.SuccessState)

        tokens.refreshToken = "rt_never_issued"
        post("test/expire-tokens")

        assertTrue(repository.fetchMe(FetchPolicy.NetworkOnly).outcome() is Result.ErrorState)
        withTimeout(10_000) { repository.loggedInFlow.first { !it } }
        assertNull(tokens.refreshToken)
        assertNull(tokens.accessToken)
    }

    private suspend fun <T> Flow<Result<T>>.outcome(): Result<T> =
        withTimeout(30_000) { first { it is Result.SuccessState || it is Result.ErrorState } }

    private fun post(path: String) {
        val connection = URL(System.getProperty("lina.baseUrl") + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("{}".toByteArray()) }
        check(connection.responseCode == 200)
        connection.disconnect()
    }

    private object SilentAnalytics : Analytics {
        override fun setUserProperty(property: String, value: String) {}
        override fun trackEvent(event: AnalyticsEvent) {}
        override fun identify(user: MeFields?) {}
    }
}
