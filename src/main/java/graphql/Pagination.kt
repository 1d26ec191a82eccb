package graphql

/**
 * The schema's connection types whose pages the app loads one after another (generated with the
 * operations): the cache keeps the pages of one connection field together as one list.
 */
object Pagination {
    val connectionTypes: Set<String> = setOf(
        "RecordsConnection",
        "BuddiesRecordsConnection",
        "RecordReactionsConnection",
        "RecordCommentsConnection",
        "UsersConnection",
        "NotificationConnection",
        "ChatsConnection",
        "ChatMessagesConnection",
    )
}
