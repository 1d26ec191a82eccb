package app.graphql.adapters

import app.graphql.FetchNotificationsQuery

/**
 * Top-level data with one field, notifications, read and written through ConnectionAdapter.
 */
object NotificationsDataAdapter : K4.a_2<FetchNotificationsQuery.Data> {

    /**
     * notifications
     */
    val RESPONSE_NAMES = listOf(
    "notifications"
    )

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchNotificationsQuery.Data {
        var notifications: FetchNotificationsQuery.Notifications? = null
        loop@ while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> notifications = K4.b_2.c(ConnectionAdapter).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return FetchNotificationsQuery.Data(
        notifications = notifications ?: K4.f_2.a(reader, "notifications")
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: FetchNotificationsQuery.Data) {
            writer.a0("notifications")
        K4.b_2.c(ConnectionAdapter).b(writer, customScalarAdapters, value.notifications)
        }
    }
