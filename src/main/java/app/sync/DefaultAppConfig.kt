package app.sync

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.ui.graphics.Color
import app.core.WeightUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's settings on this machine. The backend address is the Java system property
 * `lina.baseUrl` when set (a "/" is added when missing), else the GraphQL stand-in server's default
 * address; `lina.environment` (development, staging, production) picks the environment, development
 * by default. Version name and code come from the installed package.
 */
class DefaultAppConfig(private val context: Context) : AppConfig, KoinComponent {

    override val baseUrl: String =
        (System.getProperty("lina.baseUrl")?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL)
            .let { if (it.endsWith("/")) it else "$it/" }

    override val environment: Environment =
        System.getProperty("lina.environment")
            ?.let { name -> Environment.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } }
            ?: Environment.DEVELOPMENT

    override val platform: Platform = Platform.ANDROID

    private val packageInfo = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    override val versionName: String = packageInfo?.versionName ?: "1.0.0"

    override val versionCode: Int = packageInfo?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode.toInt() else @Suppress("DEPRECATION") it.versionCode
    } ?: 1

    override val buildNumber: Int = versionCode

    override val isDebugLog: Boolean = environment.isDevelopment

    override val mixpanelToken: String? = "lina-mixpanel-token"
    override val posthogKey: String? = "lina-posthog-key"
    override val appsFlyerKey: String? = "lina-appsflyer-key"
    override val smartlookKey: String? = "lina-smartlook-key"

    override val attributionOptions: List<String> = listOf(
        "instagram",
        "facebook",
        "tiktok",
        "youtube",
        "search",
        "app_store",
        "friend",
        "other",
    )

    // The units kept in the phone's preferences (the locale's while none is stored).
    private val preferences: UserPreferences by inject()
    override val units: String get() = preferences.unitHeightStringFlow.value.toString()
    override val unitWeight: WeightUnit get() = preferences.unitWeightStringFlow.value

    override val fontScale: Float
        get() = context.resources.configuration.fontScale

    override fun envColor(): Color = when (environment) {
        Environment.DEVELOPMENT -> Color(0xFFE5484D)
        Environment.STAGING -> Color(0xFFF5A524)
        Environment.PRODUCTION -> Color(0xFF1BB8E7)
    }

    companion object {
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8787/"
    }
}
