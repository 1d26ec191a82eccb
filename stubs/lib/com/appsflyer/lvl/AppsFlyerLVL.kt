// Stand-in for AppsFlyer's licence-verification library (com.appsflyer:lvl), which no registry here
// serves; the AppsFlyer SDK calls it when it starts. It asks no licence server and always refuses:
// every check ends in onLvlFailure.
package com.appsflyer.lvl

import android.content.Context

object AppsFlyerLVL {

    /** What the SDK hands in to hear the outcome of a check. */
    @Suppress("ClassName")
    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)
        fun onLvlFailure(error: Exception?)
    }

    @JvmStatic
    fun checkLicense(nonce: Long, context: Context, listener: resultListener) {
        listener.onLvlFailure(IllegalStateException("no licence server"))
    }
}
