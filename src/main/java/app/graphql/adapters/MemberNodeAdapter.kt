/*
 * Converts a reaction node of FetchRecordReactionsQuery between JSON and its Node class, which
 * pairs __typename and a UUID id with a block of fields read by RecordReactionAdapter2. fromJson
 * makes two passes over the same object. The first pass reads the two direct keys, and the second,
 * after a rewind, goes through the fragment adapter. The rewind needs a reader that can go back,
 * which EdgeAdapter3 supplies by wrapping this adapter with obj(true). writeValue emits the direct
 * keys first and lets the fragment adapter append its own keys to the same open object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchRecordReactionsQuery
import app.graphql.fragment.RecordReactionAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

/**
 * Reads a record reaction node.
 */
object MemberNodeAdapter: Adapter<FetchRecordReactionsQuery.Node> {
  val RESPONSE_NAMES = listOf("__typename", "id")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchRecordReactionsQuery.Node
  ) = writeValue(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchRecordReactionsQuery.Node  {
    var typename: String? = null
    var recordId: UUID? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // The id goes through uuidAdapter, so the JSON value ends up as a java.util.UUID rather
        // than a string.
        1 -> recordId = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read again from the start of the same object
    reader.rewind()
    val recordReactionFields = RecordReactionAdapter2.fromJson(reader, customScalarAdapters)

    // A missing id is reported under its JSON name, and the checks run after the fragment read.
    return FetchRecordReactionsQuery.Node(
      __typename = typename ?: missingField(reader, "__typename"),
      id = recordId ?: missingField(reader, "id"),
      recordReactionFields = recordReactionFields
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchRecordReactionsQuery.Node
  ){
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    RecordReactionAdapter2.toJson(writer, customScalarAdapters, value.recordReactionFields)
  }
}
