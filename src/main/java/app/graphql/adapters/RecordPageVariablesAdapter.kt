package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.FetchRecordReactionsQuery

/**
 * The suppression covers the casts below, whose generic argument cannot be checked at runtime.
 */
@Suppress("unchecked_cast")
object RecordPageVariablesAdapter {
    fun writeVariables(
        writer: O4.g_2,
        value: FetchRecordReactionsQuery,
        customScalarAdapters: K4.A_2,
        withDefaults: Boolean,
    ) {
        // recordId is always written; the four paging keys below are not.
        writer.a0("recordId")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.recordId)
        // A key is written only when its value is a K4.X_2.c_2. Any other value leaves the key out
        // of the variables entirely.
        if (value.first is K4.X_2.c_2<*>) {
            writer.a0("first")
            K4.b_2.e(K4.b_2.b(K4.b_2.b))
                .d(writer, customScalarAdapters, value.first as K4.X_2.c_2<Int?>)
        }
        if (value.after is K4.X_2.c_2<*>) {
            writer.a0("after")
            K4.b_2.e(K4.b_2.i)
                .d(writer, customScalarAdapters, value.after as K4.X_2.c_2<String?>)
        }
        if (value.last is K4.X_2.c_2<*>) {
            writer.a0("last")
            K4.b_2.e(K4.b_2.b(K4.b_2.b))
                .d(writer, customScalarAdapters, value.last as K4.X_2.c_2<Int?>)
        }
        if (value.before is K4.X_2.c_2<*>) {
            writer.a0("before")
            K4.b_2.e(K4.b_2.i)
                .d(writer, customScalarAdapters, value.before as K4.X_2.c_2<String?>)
        }
    }
}
