/*
 * Builds the Koin dependency graph. coreModule creates the shared coroutine scope, JSON codec,
 * Ktor HTTP client, an Apollo GraphQL client backed by a memory-then-SQL normalized cache, and the
 * Coil image loader. dataModule pulls in coreModule and adds repositories, managers, app-wide
 * singletons and per-screen view models. getDataModule hands the combined module to Koin startup.
 * initialize resolves from that running graph, so Koin must be started with this module first.
 */
package paging

import android.content.Context

import app.account.AccountViewModel
import app.account.AccountViewModel2
import app.account.BuddiesSettingsViewModel
import app.account.ChatListViewModel
import app.account.ConnectViewModel
import app.account.DeleteAccountViewModel
import app.account.DisplayNameViewModel
import app.account.EditProfileViewModel
import app.account.FaqViewModel
import app.account.FaqViewModel2
import app.account.LessonsViewModel
import app.account.MainViewModel
import app.account.ProfileSetupViewModel
import app.account.ReaderViewModel
import app.account.SettingsReportIssueViewModel
import librarytab.LibraryTabViewModel
import app.tracking.LessonOpenTracker
import app.account.RemindersViewModel
import app.account.SearchViewModel
import app.account.SignInViewModel
import app.account.SignInViewModel2
import app.account.UnitMassViewModel
import app.account.UnitsViewModel
import app.account.WelcomeViewModel
import app.presentation.NotificationsViewModel
import app.ui.AvatarViewModel

import app.apollo.AuthInterceptor
import app.apollo.BackgroundInterceptor
import app.apollo.CacheInterceptor
import app.apollo.UserAgentInterceptor

import app.home.chart.ShareViewModel
import app.home.chart.HomeTabViewModel
import app.home.chart.WeightEntryViewModel as WeightLogSheetViewModel

import app.screens.WeightEntryViewModel
import app.screens.WeightPlanViewModel

import app.sync.AppConfig
import app.sync.DataRepository
import app.sync.FeatureFlags
import app.data.ProductionFeatureFlags
import app.main.AppSettings
import lanrotix.LanroTixViewModel
import app.account.ProfileViewModel as FollowersListViewModel
import app.sync.ReminderSync
import app.sync.PaginationRecordMerger
import app.sync.TokenStore
import app.sync.UserPreferences

import app.account.BuddyViewModel
import lanrotix.PostDetailViewModel
import lanrotix.ReactionsViewModel
import lanrotix.PrivacyViewModel
import lanrotix.RecordDetailViewModel
import lanrotix.RecordViewModel
import lanrotix.UsernameViewModel

import app.account.ChatViewModel

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.memory.MemoryCache
import coil3.network.ktor3.KtorNetworkFetcherFactory
import coil3.util.DebugLogger
import coil3.util.Logger

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.interceptor.RetryOnErrorInterceptor
import com.apollographql.apollo.network.NetworkMonitor
import com.apollographql.cache.normalized.ApolloStore
import com.apollographql.cache.normalized.api.ConnectionMetadataGenerator
import com.apollographql.cache.normalized.memory.MemoryCacheFactory
import com.apollographql.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.cache.normalized.store
import com.russhwolf.settings.Settings

import editplan.EditPlanViewModel
import editplan.PlanEditorViewModel
import editplan.PlanEditorViewModel2
import editplan.PlanViewModel
import editplan.WeightGoalViewModel

import export.ExportManager

import graphql.Pagination

import health.WeightSyncManager

import importer.ImportManager

import io.ktor.client.HttpClient
import io.ktor.client.plugins.UserAgent

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import kotlinx.serialization.json.Json

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

import profile.ProfileViewModel

import notifications.BackupManager
import notifications.LinaNotificationManager

import app.plan.PlanViewModel as ReminderScheduler

import remote.FirebaseRemoteSource
import remote.RemoteSource

import widget.WidgetDataSource

import startup.StartupService

import stats.ReportFlowBuilder

/**
 * Centralized DI configuration for Ktor and Apollo.
 */
object AppDiModule : KoinComponent {

    /**
     * Definitions marked createdAtStart are built when Koin starts; the other singles are built
     * lazily on first resolution and then reused.
     */
    private val coreModule =
        module {
            // One application-wide scope shared by every consumer
            val appScope = CoroutineScope(SupervisorJob() + AppExceptionHandler(CoroutineExceptionHandler))
            // appScope is created once when this module block runs, not on first resolution, so
            // every get returns the same scope; SupervisorJob keeps one failed child coroutine
            // from cancelling its siblings.
            single<CoroutineScope> { appScope }

            // With ignoreUnknownKeys, decoding skips JSON fields the target class lacks instead of
            // throwing; TokenStore receives this same instance.
            single<Json> { Json { ignoreUnknownKeys = true } }

            // Eager creation means AppConfig must already be resolvable when Koin starts, or
            // startup throws.
            single<HttpClient>(createdAtStart = true) {
                HttpClient {
                    install(UserAgent) {
                        val appConfig = get<AppConfig>()
                        // The platform name is lowercased and then its first letter is
                        // capitalized, so versionName 2.1, versionCode 42 and platform ANDROID
                        // give "Fitapp/2.1(42) Android".
                        agent = "Fitapp/${appConfig.versionName}(${appConfig.versionCode}) " +
                            appConfig.platform.name.lowercase().capitalize()
                    }
                }
            }

            // Network state for Apollo's retries and offline checks
            single<NetworkMonitor> { NetworkMonitor(get<Context>()) }

            // Apollo Client
            single<ApolloClient> {
                // Reads check the 10 * 1024 * 1024 = 10,485,760-byte memory cache before the SQL
                // database file. Records of Pagination.connectionTypes get connection metadata,
                // and PaginationRecordMerger decides how incoming records combine with stored
                // ones. CacheInterceptor receives this same store instance.
                val apolloStore = ApolloStore(
                    MemoryCacheFactory(10 * 1024 * 1024).chain(SqlNormalizedCacheFactory("apollo_v0.0.4.db")),
                    metadataGenerator = ConnectionMetadataGenerator(Pagination.connectionTypes),
                    recordMerger = PaginationRecordMerger,
                )
                // The URL is plain concatenation, so baseUrl needs a trailing slash. With
                // writeToCacheAsynchronously false, the cache write finishes before the response
                // is emitted. failFastIfOffline uses NetworkMonitor to fail requests at once while
                // offline. Interceptors are added in the order listed.
                ApolloClient.Builder()
                    .serverUrl(get<AppConfig>().baseUrl + "graphql")
                    .store(apolloStore, writeToCacheAsynchronously = false)
                    .retryOnErrorInterceptor(RetryOnErrorInterceptor(get<NetworkMonitor>()))
                    .failFastIfOffline(true)
                    .addInterceptor(UserAgentInterceptor(get<AppConfig>()))
                    .addInterceptor(CacheInterceptor(apolloStore))
                    .addInterceptor(AuthInterceptor(get<TokenStore>()))
                    .addInterceptor(BackgroundInterceptor(get<CoroutineScope>()))
                    .build()
            }

            // Eager, so the loader and its singleton registration exist once Koin starts.
            single<ImageLoader>(createdAtStart = true) {
                val context = get<Context>()
                val imageLoader = ImageLoader.Builder(context)
                    .memoryCache { MemoryCache.Builder().maxSizeBytes(32L * 1024 * 1024).build() }
                    .components {
                        // Images are fetched through the shared HttpClient, so its User-Agent
                        // applies to image requests too.
                        add(KtorNetworkFetcherFactory(get<HttpClient>()))
                        add(WeightLogSheetViewModel.PhotoMapper())
                    }
                    .logger(DebugLogger(Logger.Level.Warn))
                    .build()
                // Registers this loader as the process-wide Coil singleton, so
                // SingletonImageLoader lookups return the same instance Koin hands out.
                SingletonImageLoader.setUnsafe(imageLoader)
                imageLoader
            }

            // singleOf resolves each constructor parameter by type from the graph; createdAtStart
            // builds the instance during Koin startup.
            singleOf(::DataRepository) { createdAtStart() }
            singleOf(::UserPreferences) { createdAtStart() }
            single<TokenStore> {
                // Settings is resolved under the qualifier secureSettings; if nothing is bound
                // under that qualifier, resolution throws.
                TokenStore(get<Settings>(named("secureSettings")), get<Json>())
            }
            singleOf(::StartupService) { createdAtStart() }
        }

    /**
     * Because of includes, loading dataModule also loads every coreModule definition.
     */
    private val dataModule = module {
        includes(coreModule)
        // Repositories
        single<RemoteSource> { FirebaseRemoteSource() }
        // FeatureFlags and ReminderSync are the only dataModule definitions built at startup; the
        // rest wait for first use.
        singleOf(::FeatureFlags) { createdAtStart() }
        singleOf(::ProductionFeatureFlags)
        singleOf(::AppSettings)
        singleOf(::ReminderSync) { createdAtStart() }

        // Managers
        singleOf(::ReminderScheduler)
        singleOf(::ImportManager)
        singleOf(::ExportManager)
        singleOf(::WidgetDataSource)
        singleOf(::WeightSyncManager)
        singleOf(::BackupManager)
        // One instance for the activity, which hands it the links, and the navigation root.
        singleOf(::DeepLinkViewModel)
        // The app-wide state and navigation events; every screen's view model shares it.
        singleOf(::UnitMassViewModel)
        singleOf(::LessonOpenTracker)

        // Buddies Chat
        singleOf(::LinaNotificationManager)

        // ViewModels
        viewModelOf(::WelcomeViewModel)
        // viewModelOf gives one instance per ViewModelStoreOwner, which survives configuration
        // changes; its constructor dependencies resolve from the singles above.
        viewModelOf(::SignInViewModel)
        viewModelOf(::SignInViewModel2)
        viewModelOf(::ConnectViewModel)
        viewModelOf(::DeleteAccountViewModel)
        viewModelOf(::MainViewModel)
        viewModelOf(::HomeTabViewModel)
        // The alias WeightLogSheetViewModel is app.home.chart.WeightEntryViewModel, distinct from
        // the app.screens WeightEntryViewModel bound below.
        viewModelOf(::WeightLogSheetViewModel)
        viewModelOf(::ShareViewModel)
        viewModelOf(::WeightPlanViewModel)
        viewModelOf(::BuddyViewModel)
        viewModelOf(::ProfileSetupViewModel)
        viewModelOf(::UsernameViewModel)
        viewModelOf(::PrivacyViewModel)
        viewModelOf(::PostDetailViewModel)
        viewModelOf(::LanroTixViewModel)
        // factoryOf builds a new ReportFlowBuilder on every get, with no sharing or caching.
        factoryOf(::ReportFlowBuilder)
        viewModelOf(::RecordDetailViewModel)
        viewModelOf(::RecordViewModel)
        viewModelOf(::ReactionsViewModel)
        viewModelOf(::UnitsViewModel)
        viewModelOf(::EditProfileViewModel)
        viewModelOf(::DisplayNameViewModel)
        viewModelOf(::AvatarViewModel)
        viewModelOf(::AccountViewModel2)
        viewModelOf(::ProfileViewModel)
        // The alias FollowersListViewModel is app.account.ProfileViewModel, a different type from
        // the profile.ProfileViewModel bound just above.
        viewModelOf(::FollowersListViewModel)
        viewModelOf(::RemindersViewModel)
        viewModelOf(::NotificationsViewModel)
        viewModelOf(::BuddiesSettingsViewModel)
        viewModelOf(::ChatViewModel)
        viewModelOf(::ChatListViewModel)
        viewModelOf(::EditPlanViewModel)
        viewModelOf(::PlanEditorViewModel)
        viewModelOf(::PlanEditorViewModel2)
        viewModelOf(::PlanViewModel)
        viewModelOf(::WeightGoalViewModel)
        viewModelOf(::AccountViewModel)
        viewModelOf(::WeightEntryViewModel)
        viewModelOf(::FaqViewModel)
        viewModelOf(::FaqViewModel2)
        viewModelOf(::LessonsViewModel)
        viewModelOf(::ReaderViewModel)
        viewModelOf(::SearchViewModel)
        viewModelOf(::LibraryTabViewModel)
        viewModelOf(::SettingsReportIssueViewModel)
    }

    /**
     * The returned module already carries coreModule, so passing it alone to Koin startup loads
     * both.
     */
    fun getDataModule(): Module = dataModule

    /**
     * Trigger singleton initializations
     */
    fun initialize() {
        // BackupManager is not eager, so this get constructs it if needed before initialize runs;
        // calling this before Koin starts throws.
        get<BackupManager>().initialize()
        val scope = get<CoroutineScope>()
        scope.launch { }
    }
}
