package api.graphql

/**
 * Argument names repeat below: first, after, last and before appear nine times, id five times and
 * userId four. Each property has its own call chain, so a change meant for every copy must be made
 * in each one.
 */
abstract class QueryArguments {
    companion object {
        /**
         * The paging arguments first, after, last and before are always chained with c(true);
         * filter and the other names never are.
         */
        val filterArg = K4.o_2.a_2("filter").a()
        val firstArg = K4.o_2.a_2("first").c(true).a()
        val afterArg = K4.o_2.a_2("after").c(true).a()
        val lastArg = K4.o_2.a_2("last").c(true).a()
        val beforeArg = K4.o_2.a_2("before").c(true).a()

        val syncArg = K4.o_2.a_2("sync").a()
        /**
         * Only idArg and idArg2 add b(true); the later id arguments are built without it.
         */
        val idArg = K4.o_2.a_2("id").b(true).a()
        val dateArg = K4.o_2.a_2("date").a()
        val idArg2 = K4.o_2.a_2("id").b(true).a()
        val usernameArg = K4.o_2.a_2("username").a()
        val searchArg = K4.o_2.a_2("search").a()
        val chatArg = K4.o_2.a_2("chat").a()
        val recordIdArg = K4.o_2.a_2("recordId").a()

        /**
         * The second through ninth paging groups repeat the same four names with the same c(true)
         * setting.
         */
        val firstArg2 = K4.o_2.a_2("first").c(true).a()
        val afterArg2 = K4.o_2.a_2("after").c(true).a()
        val lastArg2 = K4.o_2.a_2("last").c(true).a()
        val beforeArg2 = K4.o_2.a_2("before").c(true).a()
        val recordIdArg2 = K4.o_2.a_2("recordId").a()
        val firstArg3 = K4.o_2.a_2("first").c(true).a()
        val afterArg3 = K4.o_2.a_2("after").c(true).a()
        val lastArg3 = K4.o_2.a_2("last").c(true).a()
        val beforeArg3 = K4.o_2.a_2("before").c(true).a()
        val usernameArg2 = K4.o_2.a_2("username").a()
        val userIdArg = K4.o_2.a_2("userId").a()
        val discoverArg = K4.o_2.a_2("discover").a()
        val firstArg4 = K4.o_2.a_2("first").c(true).a()
        val afterArg4 = K4.o_2.a_2("after").c(true).a()
        val lastArg4 = K4.o_2.a_2("last").c(true).a()
        val beforeArg4 = K4.o_2.a_2("before").c(true).a()
        val orderArg = K4.o_2.a_2("order").a()
        val filterArg2 = K4.o_2.a_2("filter").a()
        val firstArg5 = K4.o_2.a_2("first").c(true).a()
        val afterArg5 = K4.o_2.a_2("after").c(true).a()
        val lastArg5 = K4.o_2.a_2("last").c(true).a()
        val beforeArg5 = K4.o_2.a_2("before").c(true).a()
        val userIdArg2 = K4.o_2.a_2("userId").a()
        val firstArg6 = K4.o_2.a_2("first").c(true).a()
        val afterArg6 = K4.o_2.a_2("after").c(true).a()
        val lastArg6 = K4.o_2.a_2("last").c(true).a()
        val beforeArg6 = K4.o_2.a_2("before").c(true).a()
        val userIdArg3 = K4.o_2.a_2("userId").a()
        val firstArg7 = K4.o_2.a_2("first").c(true).a()
        val afterArg7 = K4.o_2.a_2("after").c(true).a()
        val lastArg7 = K4.o_2.a_2("last").c(true).a()
        val beforeArg7 = K4.o_2.a_2("before").c(true).a()
        val idArg3 = K4.o_2.a_2("id").a()
        val idArg4 = K4.o_2.a_2("id").a()
        val firstArg8 = K4.o_2.a_2("first").c(true).a()
        val afterArg8 = K4.o_2.a_2("after").c(true).a()
        val lastArg8 = K4.o_2.a_2("last").c(true).a()
        val beforeArg8 = K4.o_2.a_2("before").c(true).a()
        val unreadArg = K4.o_2.a_2("unread").a()
        val idArg5 = K4.o_2.a_2("id").a()
        val userIdArg4 = K4.o_2.a_2("userId").a()
        val chatIdArg = K4.o_2.a_2("chatId").a()
        val firstArg9 = K4.o_2.a_2("first").c(true).a()
        val afterArg9 = K4.o_2.a_2("after").c(true).a()
        val lastArg9 = K4.o_2.a_2("last").c(true).a()
        val beforeArg9 = K4.o_2.a_2("before").c(true).a()
        /**
         * The 18 field names are listed in alphabetical order.
         */
        val queryType = K4.U_2.a_2("Query").b(
            listOf(
                "achievementInstances",
                "buddies",
                "buddiesRecords",
                "buddyRequests",
                "chatMessages",
                "chats",
                "followers",
                "following",
                "habits",
                "notes",
                "notifications",
                "phases",
                "photos",
                "recordComments",
                "recordPhotos",
                "recordReactions",
                "records",
                "users"
            )
        ).a()
    }
}
