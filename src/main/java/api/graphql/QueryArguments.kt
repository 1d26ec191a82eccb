/*
 * Builds, once when the class is first loaded, the argument definitions and the root Query object
 * type that Apollo's normalized cache reads when it stores and looks up query fields. Each val
 * comes from a builder chain that ends in build(). Each one carries isPagination(true),
 * isKey(true) or neither flag. Many vals share a GraphQL argument name, for example nine
 * definitions named "first", so only the val name and its numeric suffix tell them apart.
 * queryType names the Query fields whose results are kept inside the root record rather than
 * stored as records of their own.
 */
package api.graphql

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Abstract and holding only a companion object, so it cannot be instantiated directly; its members
 * are read as QueryArguments.firstArg, QueryArguments.queryType and so on.
 */
abstract class QueryArguments {
    companion object {
        /**
         * The paging arguments first, after, last and before are always chained with
         * isPagination(true); filter and the other names never are.
         */
        val filterArg = CompiledArgumentDefinition.Builder("filter").build()
        /**
         * In the Relay connection convention, first and after describe a forward window and last
         * and before a backward one. Flagging all four as paging lets the cache treat them as page
         * selectors rather than as part of what identifies the field.
         */
        val firstArg = CompiledArgumentDefinition.Builder("first").isPagination(true).build()
        val afterArg = CompiledArgumentDefinition.Builder("after").isPagination(true).build()
        val lastArg = CompiledArgumentDefinition.Builder("last").isPagination(true).build()
        val beforeArg = CompiledArgumentDefinition.Builder("before").isPagination(true).build()

        /**
         * syncArg, like the other definitions without a builder flag, keeps the builder's
         * defaults. Adding isKey(true) or isPagination(true) to one of them changes how the cache
         * treats that argument.
         */
        val syncArg = CompiledArgumentDefinition.Builder("sync").build()
        /**
         * Only idArg and idArg2 add isKey(true); the later id arguments are built without it.
         */
        val idArg = CompiledArgumentDefinition.Builder("id").isKey(true).build()
        val dateArg = CompiledArgumentDefinition.Builder("date").build()
        /**
         * idArg2 is built with the same name and flag as idArg, so the two are separate objects
         * with matching content. Whoever references one of them gets that exact instance.
         */
        val idArg2 = CompiledArgumentDefinition.Builder("id").isKey(true).build()
        val usernameArg = CompiledArgumentDefinition.Builder("username").build()
        val searchArg = CompiledArgumentDefinition.Builder("search").build()
        val chatArg = CompiledArgumentDefinition.Builder("chat").build()
        val recordIdArg = CompiledArgumentDefinition.Builder("recordId").build()

        /**
         * The second through ninth paging groups repeat the same four names with the same
         * isPagination(true) setting.
         */
        val firstArg2 = CompiledArgumentDefinition.Builder("first").isPagination(true).build()
        val afterArg2 = CompiledArgumentDefinition.Builder("after").isPagination(true).build()
        val lastArg2 = CompiledArgumentDefinition.Builder("last").isPagination(true).build()
        val beforeArg2 = CompiledArgumentDefinition.Builder("before").isPagination(true).build()
        /**
         * recordIdArg2 reuses an earlier name with no flag, as do usernameArg2, filterArg2 and
         * userIdArg2 through userIdArg4. Each is still its own object.
         */
        val recordIdArg2 = CompiledArgumentDefinition.Builder("recordId").build()
        val firstArg3 = CompiledArgumentDefinition.Builder("first").isPagination(true).build()
        val afterArg3 = CompiledArgumentDefinition.Builder("after").isPagination(true).build()
        val lastArg3 = CompiledArgumentDefinition.Builder("last").isPagination(true).build()
        val beforeArg3 = CompiledArgumentDefinition.Builder("before").isPagination(true).build()
        val usernameArg2 = CompiledArgumentDefinition.Builder("username").build()
        val userIdArg = CompiledArgumentDefinition.Builder("userId").build()
        val discoverArg = CompiledArgumentDefinition.Builder("discover").build()
        val firstArg4 = CompiledArgumentDefinition.Builder("first").isPagination(true).build()
        val afterArg4 = CompiledArgumentDefinition.Builder("after").isPagination(true).build()
        val lastArg4 = CompiledArgumentDefinition.Builder("last").isPagination(true).build()
        val beforeArg4 = CompiledArgumentDefinition.Builder("before").isPagination(true).build()
        /**
         * orderArg, discoverArg, unreadArg and chatIdArg sit between paging groups. Each val is
         * built on its own and refers to no other, so their order in the companion does not affect
         * their values.
         */
        val orderArg = CompiledArgumentDefinition.Builder("order").build()
        val filterArg2 = CompiledArgumentDefinition.Builder("filter").build()
        val firstArg5 = CompiledArgumentDefinition.Builder("first").isPagination(true).build()
        val afterArg5 = CompiledArgumentDefinition.Builder("after").isPagination(true).build()
        val lastArg5 = CompiledArgumentDefinition.Builder("last").isPagination(true).build()
        val beforeArg5 = CompiledArgumentDefinition.Builder("before").isPagination(true).build()
        val userIdArg2 = CompiledArgumentDefinition.Builder("userId").build()
        val firstArg6 = CompiledArgumentDefinition.Builder("first").isPagination(true).build()
        val afterArg6 = CompiledArgumentDefinition.Builder("after").isPagination(true).build()
        val lastArg6 = CompiledArgumentDefinition.Builder("last").isPagination(true).build()
        val beforeArg6 = CompiledArgumentDefinition.Builder("before").isPagination(true).build()
        val userIdArg3 = CompiledArgumentDefinition.Builder("userId").build()
        val firstArg7 = CompiledArgumentDefinition.Builder("first").isPagination(true).build()
        val afterArg7 = CompiledArgumentDefinition.Builder("after").isPagination(true).build()
        val lastArg7 = CompiledArgumentDefinition.Builder("last").isPagination(true).build()
        val beforeArg7 = CompiledArgumentDefinition.Builder("before").isPagination(true).build()
        /**
         * Without isKey(true), an argument named id here is not marked as identifying, even though
         * it has the same name as idArg.
         */
        val idArg3 = CompiledArgumentDefinition.Builder("id").build()
        val idArg4 = CompiledArgumentDefinition.Builder("id").build()
        val firstArg8 = CompiledArgumentDefinition.Builder("first").isPagination(true).build()
        val afterArg8 = CompiledArgumentDefinition.Builder("after").isPagination(true).build()
        val lastArg8 = CompiledArgumentDefinition.Builder("last").isPagination(true).build()
        val beforeArg8 = CompiledArgumentDefinition.Builder("before").isPagination(true).build()
        val unreadArg = CompiledArgumentDefinition.Builder("unread").build()
        val idArg5 = CompiledArgumentDefinition.Builder("id").build()
        val userIdArg4 = CompiledArgumentDefinition.Builder("userId").build()
        val chatIdArg = CompiledArgumentDefinition.Builder("chatId").build()
        val firstArg9 = CompiledArgumentDefinition.Builder("first").isPagination(true).build()
        val afterArg9 = CompiledArgumentDefinition.Builder("after").isPagination(true).build()
        val lastArg9 = CompiledArgumentDefinition.Builder("last").isPagination(true).build()
        val beforeArg9 = CompiledArgumentDefinition.Builder("before").isPagination(true).build()
        /**
         * Eighteen Query fields are listed as embedded. Their returned objects, such as the
         * connection returned by records(first: 10), are kept inside the Query root record instead
         * of under a cache key of their own. No keyFields are set for Query.
         */
        val queryType = ObjectType.Builder("Query").embeddedFields(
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
        ).build()
    }
}
