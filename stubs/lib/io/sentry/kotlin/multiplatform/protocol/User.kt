// Stand-in for Sentry Kotlin Multiplatform's User (see ../Sentry.kt); converted to
// io.sentry.protocol.User when it is set.
package io.sentry.kotlin.multiplatform.protocol

class User {
    var id: String? = null
    var email: String? = null
    var username: String? = null
    var other: MutableMap<String, String>? = null

    internal fun toAndroid(): io.sentry.protocol.User = io.sentry.protocol.User().also { user ->
        user.id = id
        user.email = email
        user.username = username
        user.data = other?.toMap()
    }
}
