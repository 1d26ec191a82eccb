package app.graphql.adapters

import app.graphql.FetchRecordsQuery

object RecordsDataAdapter : K4.a_2<FetchRecordsQuery.Data> {
    
    /**
     * The only response field, matched as index 0 below.
     */
    val RESPONSE_NAMES = listOf("records")
    
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchRecordsQuery.Data {
        var records: FetchRecordsQuery.Records? = null

        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                // Any other index ends the loop. A missing records is passed by name to K4.f_2.a.
                0 -> records = K4.b_2.d(PagedListAdapter, false, 1, null)
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }

        return FetchRecordsQuery.Data(
            records = records ?: K4.f_2.a(reader, "records")
        )
    }
    
    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: FetchRecordsQuery.Data) {
        writer.a0("records")
        // This must match the read side's construction so that output reads back unchanged.
        K4.b_2.d(PagedListAdapter, false, 1, null).b(
            writer,
            customScalarAdapters,
            value.records
        )
    }
}
