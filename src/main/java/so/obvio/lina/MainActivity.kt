/*
 * Hosts the Compose app and turns incoming intents into navigation. onCreate attaches the activity
 * to ActivityRegistry, initializes BackupManager and sets the themed content. handleIntent then
 * reads the current intent, once on first creation and again from onNewIntent. It restores a
 * screen stack and hands view links and shared text to DeepLinkViewModel. Permission results come
 * back through two launchers registered at construction.
 */
package so.obvio.lina

import kotlinx.coroutines.CompletableDeferred
import io.ktor.http.URLBuilder
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.health.connect.client.PermissionController
import app.account.Screen
import app.compose.App as AppContent
import app.compose.toStringMap
import app.ui.theme.LinaTheme
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import notifications.BackupManager
import org.koin.android.ext.android.inject
import paging.DeepLinkViewModel
import startup.ActivityRegistry

class MainActivity : ComponentActivity() {

    /**
     * Completed with the permissionLauncher result; a caller must assign a fresh deferred before
     * each launch, because a deferred completes only once and later results are dropped.
     */
    var permissionCallback: CompletableDeferred<Boolean>? = null

    private val json: Json by inject()
    private val screenRepository: BackupManager by inject()
    private val linkHandler: DeepLinkViewModel by inject()
    /**
     * Reads the activity's intent property, so onNewIntent must call setIntent first. A category
     * extra takes precedence over the JSON screens list, and a malformed list makes
     * decodeFromString throw. The view and send branches are independent of the restore, so one
     * intent can trigger several actions.
     */
    private fun handleIntent() {
        val category = intent.getStringExtra("category")
        val additionalData = intent.extras?.toStringMap() ?: emptyMap()
        val categoryMap = category?.let {
            notifications.BackupManager.categoryScreens(it, additionalData)
        }
        val serializedScreens = intent.extras?.getString("screens")?.let {
            json.run {
                this.decodeFromString(
                    ListSerializer(Screen.serializer()),
                    it,
                )
            }
        }
        val screens = categoryMap ?: serializedScreens
        screens?.let {
            screenRepository.restoreScreens(it)
        }
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            val url = URLBuilder(
                intent.data!!.toString()
            ).build()
            linkHandler.handleUrl(url)
        }
        if (intent.action == Intent.ACTION_SEND && intent.type == "text/plain") {
            val chatId = intent.getStringExtra(Intent.EXTRA_SHORTCUT_ID)
            val message = intent.getStringExtra(Intent.EXTRA_TEXT)
            // A shared text opens a direct message only when both the shortcut id and the text are
            // present; otherwise it is ignored.
            if (chatId != null && message != null) {
                linkHandler.openDirectMessage(chatId, message)
            }
        }
    }

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        this.notifyPermissionResult(isGranted)
    }

    /**
     * Passed as the dark-mode check of SystemBarStyle.auto, so returning false makes the status
     * bar use its light-theme style whatever the system setting.
     */
    private fun isLightSystemBars(
        resources: Resources
    ): Boolean {
        return false
    }

    private fun notifyPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            permissionCallback?.complete(true)
        } else {
            permissionCallback?.complete(false)
        }
    }

    /**
     * Health Connect contract whose callback receives the set of permissions that were granted.
     */
    private val permissionContract = PermissionController.createRequestPermissionResultContract()
    val multiPermissionLauncher = registerForActivityResult(
        permissionContract
    ) { granted: Set<String> ->
        this.onPermissionsGranted(granted)
    }

    private fun onPermissionsGranted(permissions: Set<String>) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registry attach and repository initialization come before setContent, so both are done
        // before composition or intent handling starts.
        ActivityRegistry.attach(this)
        screenRepository.initialize()

        this.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
            ) { resources ->
                isLightSystemBars(resources)
            }
        )
        setContent {
            LinaTheme() {
                AppContent()
                // This runs once when the content first enters composition; a recreated activity
                // has already handled its intent.
                if (savedInstanceState == null) {
                    LaunchedEffect(Unit) {
                        handleIntent()
                    }
                }
            }
        }
    }

    /**
     * The activity is single-task, so a link or notification that reaches it while it runs comes
     * here instead of onCreate; it is handled the same way.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent()
    }

}
