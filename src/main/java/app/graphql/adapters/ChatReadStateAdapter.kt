/*
 * Converts the Member returned by MarkChatAsReadMutation between JSON and the model: a typename, a
 * UUID id and a nullable lastReadAt instant. fromJson walks the keys of the current object and
 * sends each known name to its scalar adapter. It builds the Member only after that loop ends.
 * toJson writes the same three keys in the same order.
 */
package app.graphql.adapters

import app.graphql.MarkChatAsReadMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import app.apollo.DateAdapter
import app.apollo.uuidAdapter
import kotlinx.datetime.Instant
import java.util.UUID

object ChatReadStateAdapter : Adapter<MarkChatAsReadMutation.Member> {
  /**
   * The position of a name in this list is the index that selectName returns. The when branches in
   * fromJson depend on that order, so a new field must be appended here and given its own branch.
   */
  val fieldNames = listOf(
          "__typename",
          "id",
          "lastReadAt"
  )

  override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters
  ): MarkChatAsReadMutation.Member {
    var __typename: String? = null
    var id: UUID? = null
    var lastReadAt: Instant? = null
    while (true) {
      // Each branch simply reassigns its variable, so if a key appears twice, the later value
      // replaces the earlier one.
      when (reader.selectName(fieldNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        // lastReadAt is decoded with DateAdapter wrapped in nullable(), the same chain the writer
        // uses.
        2 -> lastReadAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // lastReadAt has no fallback, so a missing value stays null, while a missing __typename or id
    // goes to missingField.
    return MarkChatAsReadMutation.Member(
            __typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            lastReadAt = lastReadAt
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: MarkChatAsReadMutation.Member
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)

    // The lastReadAt key is always written. A null value becomes JSON null; the key is not left
    // out.
    writer.name("lastReadAt")
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.lastReadAt)
  }
}
