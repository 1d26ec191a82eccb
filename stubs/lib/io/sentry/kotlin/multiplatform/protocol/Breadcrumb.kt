// Stand-in for Sentry Kotlin Multiplatform's Breadcrumb (see ../Sentry.kt); converted to
// io.sentry.Breadcrumb when it is added.
package io.sentry.kotlin.multiplatform.protocol

import io.sentry.kotlin.multiplatform.SentryLevel

class Breadcrumb {
    var type: String? = null
    var category: String? = null
    var message: String? = null
    var level: SentryLevel? = null
    var data: MutableMap<String, Any> = mutableMapOf()

    fun setData(key: String, value: Any) {
        data[key] = value
    }

    internal fun toAndroid(): io.sentry.Breadcrumb = io.sentry.Breadcrumb().also { crumb ->
        type?.let { crumb.type = it }
        category?.let { crumb.category = it }
        message?.let { crumb.message = it }
        level?.let { crumb.level = it.android }
        data.forEach { (key, value) -> crumb.setData(key, value) }
    }

    companion object {
        /** A navigation breadcrumb from one route to another, as io.sentry.Breadcrumb.navigation makes. */
        fun navigation(from: String, to: String): Breadcrumb = Breadcrumb().apply {
            type = "navigation"
            category = "navigation"
            setData("from", from)
            setData("to", to)
        }
    }
}
