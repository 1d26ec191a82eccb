package app.graphql.adapters

import app.graphql.FetchBuddiesRecordsQuery
import app.apollo.UuidAdapters
import app.graphql.adapters2.KeyScalarAdapter

/**
 * Writes the FetchBuddiesRecordsQuery variables, every one of which is optional.
 */
object ChatPageVariablesWriter {

    fun writeVariables(
            writer: O4.g_2,
            value: FetchBuddiesRecordsQuery,
            customScalarAdapters: K4.A_2,
            withDefaults: Boolean
    ) {

        // A variable that is not K4.X_2.c_2 is left out entirely, with no key written for it.
        if (value.userId is K4.X_2.c_2) {
            writer.a0("userId")
            K4.b_2.e(K4.b_2.b(UuidAdapters.uuidAdapter)).d(writer, customScalarAdapters, value.userId)
        }

        if (value.discover is K4.X_2.c_2) {
            writer.a0("discover")
            K4.b_2.e(K4.b_2.l).d(writer, customScalarAdapters, value.discover)
        }

        if (value.first is K4.X_2.c_2) {
            writer.a0("first")
            // first and last share one adapter chain, as do after and before, so paired bounds are
            // encoded alike.
            K4.b_2.e(K4.b_2.b(K4.b_2.b)).d(writer, customScalarAdapters, value.first)
        }

        if (value.after is K4.X_2.c_2) {
            writer.a0("after")
            K4.b_2.e(K4.b_2.i).d(writer, customScalarAdapters, value.after)
        }

        if (value.last is K4.X_2.c_2) {
            writer.a0("last")
            K4.b_2.e(K4.b_2.b(K4.b_2.b)).d(writer, customScalarAdapters, value.last)
        }

        if (value.before is K4.X_2.c_2) {
            writer.a0("before")
            K4.b_2.e(K4.b_2.i).d(writer, customScalarAdapters, value.before)
        }

        if (value.order is K4.X_2.c_2) {
            writer.a0("order")
            // order is encoded through KeyScalarAdapter.
            K4.b_2.e(K4.b_2.b(KeyScalarAdapter)).d(writer, customScalarAdapters, value.order)
        }
    }
}
