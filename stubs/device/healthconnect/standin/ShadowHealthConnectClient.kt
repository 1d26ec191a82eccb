// Stand-in for the device's Health Connect service under Robolectric (tests and tools/start.sh),
// which has none: the library's HealthConnectClient.getOrCreate hands out one
// InMemoryHealthConnectClient (stubs/lib) for the app's package, and the SDK reports available.
// robolectric.properties registers it; the app's own HealthConnect code runs unchanged.
package healthconnect.standin

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "androidx.health.connect.client.HealthConnectClient\$Companion", isInAndroidSdk = false)
class ShadowHealthConnectClient {

    @Implementation
    fun getSdkStatus(context: Context, providerPackageName: String): Int = HealthConnectClient.SDK_AVAILABLE

    @Implementation
    fun getOrCreate(context: Context, providerPackageName: String): HealthConnectClient = device(context)

    companion object {
        private var client: InMemoryHealthConnectClient? = null
        private var application: Context? = null

        /**
         * The device's Health Connect store: its records and the permissions the user granted. Each
         * application instance (each test) gets an empty one.
         */
        @JvmStatic
        fun device(context: Context): InMemoryHealthConnectClient {
            if (application !== context.applicationContext) {
                application = context.applicationContext
                client = InMemoryHealthConnectClient(context.packageName)
            }
            return client!!
        }
    }
}
