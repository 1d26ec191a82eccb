package analytics

import android.os.Build

/**
 * What the app tells about the device it runs on, e.g. to the remote flag source. The Mixpanel
 * service is bound as this type.
 */
interface DeviceInfo {
    val deviceModel: String get() = Build.MODEL ?: ""
    val osVersion: String get() = Build.VERSION.RELEASE ?: ""
}
